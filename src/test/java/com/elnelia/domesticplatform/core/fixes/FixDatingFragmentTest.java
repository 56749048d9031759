/*
 * Drives the booking tab of MainActivity under Robolectric against the test server: signed out,
 * signed in with orders seeded through OrderTestKit, offline, and after recreation. The tab's
 * presenter holds two page fragments, the orders still to book and the booked ones, and the tests
 * reach each page's view model through it to wait for its load. A booking runs across two screens:
 * a row starts FixDatingDetailActivity, and the test builds that activity from the very intent,
 * picks a date and submits. It then reads the order back from the server to check its status,
 * remarks and date.
 */
package com.elnelia.domesticplatform.core.fixes;

import static com.elnelia.domesticplatform.core.OrderTestKit.order;
import static com.elnelia.domesticplatform.core.OrderTestKit.paidOrder;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static com.elnelia.domesticplatform.core.TestKit.addAddress;
import static com.elnelia.domesticplatform.core.TestKit.confirmDialog;
import static com.elnelia.domesticplatform.core.TestKit.dialogText;
import static com.elnelia.domesticplatform.core.TestKit.idle;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.row;
import static com.elnelia.domesticplatform.core.TestKit.screen;
import static com.elnelia.domesticplatform.core.TestKit.shows;
import static com.elnelia.domesticplatform.core.TestKit.signIn;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.OrderTestKit;
import com.elnelia.domesticplatform.core.MainActivity;
import com.elnelia.domesticplatform.core.fixes.detail.FixDatingDetailActivity;
import com.elnelia.domesticplatform.core.fixes.fg.negtive.FixesNegtiveFragment;
import com.elnelia.domesticplatform.core.fixes.fg.postive.FixesPostiveFragment;
import com.elnelia.domesticplatform.core.login.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The booking tab: signed out, the empty state and the sign-in dialog; signed in, the orders to book,
 * booking a time for one, and the booked ones.
 */
@RunWith(RobolectricTestRunner.class)
public class FixDatingFragmentTest {

    /**
     * Every test starts from reset state with the first-run agreement marked as agreed.
     */
    @Before
    public void setUp() {
        TestKit.freshStart();
        TestKit.agreed();
    }

    /**
     * Switches MainActivity to the booking tab through its bottom navigation item and returns the
     * fragment at index 2 of the activity's fragment list.
     */
    private static FixDatingFragment showTab(MainActivity main) {
        main.bottomNavigationView.findViewById(R.id.menu_shopping_cart).performClick();
        idle();
        // Index 2 must hold a FixDatingFragment or the cast throws.
        return (FixDatingFragment) main.fragments.get(2);
    }

    /**
     * Signed out, the title shows, the pager is not in the view tree, and a dialog asks to sign
     * in; confirming it starts LoginActivity.
     */
    @Test
    public void signedOutShowsEmptyAndAsksToSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FixDatingFragment tab = showTab(main);
        assertEquals(View.VISIBLE, tab.titleNameText.getVisibility());
        // The pager counts as absent if it has no parent or if its parent is itself detached.
        assertTrue(tab.viewPager.getParent() == null || ((View) tab.viewPager.getParent()).getParent() == null);
        assertEquals("您还没有登录", dialogText());
        confirmDialog();
        assertEquals(LoginActivity.class.getName(), screen(nextStarted(main)));
    }

    @Test
    public void bookingMovesTheOrderToBooked() {
        String token = signIn();
        // Pays an order for a fresh address, giving one order to book.
        String orderNo = paidOrder(token, addAddress(token));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        FixDatingFragment tab = showTab(controller.get());
        // Two pages, to book and booked, opening on the first.
        assertEquals(2, tab.viewPager.getAdapter().getCount());
        assertEquals(0, tab.viewPager.getCurrentItem());
        FixesNegtiveFragment toBook = tab.presenter.negativeFragment;
        waitUntil("the paid order is listed to book", () -> toBook.presenter.viewModel.getOrders().size() == 1);
        View row = row(toBook.recyclerView, 0);
        assertTrue(shows(row, "服务名称：日常保洁"));

        // The row's book button starts the booking page with the row's index as "position".
        row.findViewById(R.id.fiexBtn).performClick();
        Intent next = nextStarted(controller.get());
        assertEquals(FixDatingDetailActivity.class.getName(), screen(next));
        assertEquals(0, next.getIntExtra("position", -1));

        // Pauses the main screen as the booking page comes to the front; it is resumed only after
        // the booking, before the booked list is awaited.
        controller.pause();
        FixDatingDetailActivity booking = Robolectric.buildActivity(FixDatingDetailActivity.class, next).setup().get();
        idle();
        assertEquals("日常保洁", booking.headNameText.getText().toString());
        assertEquals("90㎡以下", booking.productValueText.getText().toString());
        // Tapping the time field opens a date picker dialog, fetched as the latest dialog.
        booking.text4Value.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Finishing accepts the picker's current date, written to the field as yyyy-MM-dd.
        picker.findViewById(R.id.tvFinish).performClick();
        assertFalse(picker.isShowing());
        assertTrue(booking.text4Value.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        booking.text5Value.setText("下午来");
        idle();
        // Submitting books the order and closes the page with result code 200, and a success toast
        // shows.
        booking.findViewById(R.id.pay_order_btn).performClick();
        waitUntil("the booking is made", booking::isFinishing);
        assertEquals(200, shadowOf(booking).getResultCode());
        assertTrue(TestKit.waitForToast("预约成功"));
        JsonObject o = order(token, orderNo);
        // Status 5 is a booked order; a paid order not yet booked is 3, as
        // FixDatingDetailActivityTest checks.
        assertEquals("5", o.get("status").getAsString());
        assertEquals("下午来", o.get("remarks").getAsString());
        // Only the start of subscribeDate is compared, so any time part the server adds does not
        // matter.
        assertTrue(o.get("subscribeDate").getAsString().startsWith(booking.text4Value.getText().toString()));
        // The tab has already moved to the booked page while the main screen is still paused.
        assertEquals(1, tab.viewPager.getCurrentItem());

        controller.resume();
        FixesPostiveFragment booked = tab.presenter.positiveFragment;
        waitUntil("the booked list shows it", () -> booked.presenter.viewModel.getOrders().size() == 1);
        assertEquals(orderNo, booked.presenter.viewModel.getOrders().get(0).getOrderNo());
    }

    /**
     * A paid VIP order is listed to book, and each of its services has its own book button that
     * starts the booking page for that order.
     */
    @Test
    public void vipRowBooksOneOfItsServices() {
        String token = signIn();
        String vipNo = OrderTestKit.buyMember(token, addAddress(token));
        // Marks the VIP order paid on the test server; the single order in the other tests is paid
        // through paidOrder instead.
        TestKit.server().markPaid(vipNo);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FixesNegtiveFragment toBook = showTab(main).presenter.negativeFragment;
        waitUntil("the VIP order is listed", () -> toBook.presenter.viewModel.getOrders().size() == 1);
        View row = row(toBook.recyclerView, 0);
        assertTrue(shows(row, "服务名称：月卡"));
        // The VIP's services form a nested list inside the order row, laid out by the same row
        // helper.
        androidx.recyclerview.widget.RecyclerView serves = row.findViewById(R.id.rv_menu);
        View serve = row(serves, 0);
        serve.findViewById(R.id.btn_order).performClick();
        Intent next = nextStarted(main);
        assertEquals(FixDatingDetailActivity.class.getName(), screen(next));
        assertEquals(0, next.getIntExtra("position", -1));
        assertTrue(next.getStringExtra("obj").contains(vipNo));
    }

    /**
     * A booked order shows its timer on the booked page, and cancelling it after the confirm
     * dialog removes the row and returns the order to status 3.
     */
    @Test
    public void bookedRowCancels() {
        String token = signIn();
        String orderNo = paidOrder(token, addAddress(token));
        // Books the order on the server before the screen opens, so it is on the booked page's
        // list from the first load.
        OrderTestKit.book(token, orderNo);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FixDatingFragment tab = showTab(main);
        // The booked page is the second pager page.
        tab.viewPager.setCurrentItem(1);
        FixesPostiveFragment booked = tab.presenter.positiveFragment;
        // The booked page's presenter can still be null until the pager has created its fragment,
        // hence the null check inside the wait.
        waitUntil("the booked order is listed", () -> booked.presenter != null && booked.presenter.viewModel.getOrders().size() == 1);
        View row = row(booked.recyclerView, 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.timer_layout).getVisibility());
        row.findViewById(R.id.nv_order_btn).performClick();
        assertEquals("您确定要取消预约吗", dialogText());
        confirmDialog();
        waitUntil("the row goes", () -> booked.presenter.viewModel.getOrders().isEmpty());
        assertEquals("3", order(token, orderNo).get("status").getAsString());
    }

    /**
     * Offline, both pages' loads fail, and each page must stop showing its loading text.
     */
    @Test
    public void aFailedLoadGivesBothListsBack() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity was started online; only showing the tab happens offline, so it is the
        // pages' first loads that fail.
        TestKit.offline(() -> {
            FixDatingFragment tab = showTab(main);
            FixesNegtiveFragment toBook = tab.presenter.negativeFragment;
            FixesPostiveFragment booked = tab.presenter.positiveFragment;
            // The presenters are checked first: a page not yet created has none, and its loading
            // text cannot be judged before then.
            waitUntil("both lists show again", () -> toBook.presenter != null && booked.presenter != null
                    && !shows(toBook.getView(), "加载中...") && !shows(booked.getView(), "加载中..."));
        });
    }

    /**
     * After the activity is recreated, the restored booking tab's presenter still holds both
     * pages, each added to a fragment manager.
     */
    @Test
    public void aRecreatedTabHoldsThePagesItShows() {
        signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        showTab(controller.get());
        // Recreating replaces the activity, so the tab is found again among the new activity's
        // fragments instead of using the old reference.
        controller.recreate();
        idle();
        FixDatingFragment restored = null;
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof FixDatingFragment) restored = (FixDatingFragment) f;
        }
        // restored stays null, and this throws, if no FixDatingFragment was restored.
        assertTrue(restored.presenter.negativeFragment.isAdded());
        assertTrue(restored.presenter.positiveFragment.isAdded());
    }
}
