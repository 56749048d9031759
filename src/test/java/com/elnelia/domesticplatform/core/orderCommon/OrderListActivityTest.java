/*
 * Drives the my-orders screen through Robolectric against the test server. Each test creates
 * orders in a given state with the OrderTestKit helpers, opens OrderListActivity on a chosen page,
 * waits for that page's fragment to list rows, presses row buttons and then reads the order's
 * status back from the server. open builds the activity from an "index" extra, and tab reaches a
 * page's fragment through the pager adapter. firstRow blocks until that fragment's presenter holds
 * at least one order before handing over the row view. setUp resets app state before each test so
 * no order or session carries over between tests.
 */
package com.elnelia.domesticplatform.core.orderCommon;

import static com.elnelia.domesticplatform.core.OrderTestKit.book;
import static com.elnelia.domesticplatform.core.OrderTestKit.paidOrder;
import static com.elnelia.domesticplatform.core.OrderTestKit.placeOrder;
import static com.elnelia.domesticplatform.core.OrderTestKit.serve;
import static com.elnelia.domesticplatform.core.OrderTestKit.status;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static com.elnelia.domesticplatform.core.TestKit.addAddress;
import static com.elnelia.domesticplatform.core.TestKit.confirmDialog;
import static com.elnelia.domesticplatform.core.TestKit.dialogText;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.row;
import static com.elnelia.domesticplatform.core.TestKit.screen;
import static com.elnelia.domesticplatform.core.TestKit.shows;
import static com.elnelia.domesticplatform.core.TestKit.signIn;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.orderCommon.detail.OrderDetailActivity;
import com.elnelia.domesticplatform.core.orderCommon.fg.OrderItemFragment;
import com.elnelia.domesticplatform.core.reply.create.OrderReplyActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.MyViewPagerAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My orders: six tabs paging the user's orders by status, each row's buttons by status.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @Before
    public void setUp() {
        TestKit.freshStart();
    }

    /**
     * The "index" extra is one above the page that shows, as the currentItem assertions and the
     * tab indices used after each call show: open(1) lands on page 0, open(2) on page 1 and
     * open(3) on page 2.
     */
    private OrderListActivity open(int index) {
        return Robolectric.buildActivity(OrderListActivity.class,
                new Intent().putExtra("index", index)).setup().get();
    }

    /**
     * Reaches the fragment at page i through the adapter rather than the view tree, so a test can
     * poll its presenter and recycler view without first finding the page on screen.
     */
    private static OrderItemFragment tab(OrderListActivity activity, int i) {
        return (OrderItemFragment) ((MyViewPagerAdapter) activity.viewPager.getAdapter()).getItem(i);
    }

    /** Waits for the tab's first row and gives it. */
    private static View firstRow(OrderItemFragment tab) {
        // The presenter is checked for null first because it only exists once the fragment is set
        // up. The order list fills in asynchronously after the load returns, so reading row 0 any
        // earlier would find no view.
        waitUntil("the tab lists an order", () -> tab.presenter != null && tab.presenter.viewModel.getOrders().size() > 0);
        return row(tab.recyclerView, 0);
    }

    @Test
    public void unpaidOrderShowsInToPayAndCancels() {
        String token = signIn();
        String orderNo = placeOrder(token, addAddress(token), "1");
        OrderListActivity activity = open(1);
        assertEquals("我的订单", activity.titleText.getText().toString());
        assertEquals(6, activity.viewPager.getAdapter().getCount());
        assertEquals(0, activity.viewPager.getCurrentItem());

        // Page 0 lists an order that was placed but not paid; its row offers the pay button and
        // shows the service name.
        View row = firstRow(tab(activity, 0));
        assertTrue(shows(row, "去支付"));
        assertTrue(shows(row, "服务名称：日常保洁"));
        // Cancelling asks for confirmation first. Only after confirmDialog does the row leave the
        // list, and the server then reports the order's status as "0".
        row.findViewById(R.id.cancel).performClick();
        assertEquals("是否取消此次订单？", dialogText());
        confirmDialog();
        waitUntil("the row goes", () -> tab(activity, 0).presenter.viewModel.getOrders().isEmpty());
        assertEquals("0", status(token, orderNo));
    }

    @Test
    public void rowOpensItsDetail() {
        String token = signIn();
        placeOrder(token, addAddress(token), "2");
        OrderListActivity activity = open(1);
        // Clicking the row body starts the detail screen with type 1 and the order serialised into
        // "obj", which is why that extra contains the service name.
        firstRow(tab(activity, 0)).performClick();
        Intent next = nextStarted(activity);
        assertEquals(OrderDetailActivity.class.getName(), screen(next));
        assertEquals(1, next.getIntExtra("type", -1));
        assertTrue(next.getStringExtra("obj").contains("日常保洁"));
    }

    @Test
    public void bookedRowCancelsTheBooking() {
        String token = signIn();
        String orderNo = paidOrder(token, addAddress(token));
        book(token, orderNo);
        // A paid and booked order sits on page 1. Its row shows the booked-time block (llTime),
        // and its cancel button cancels the booking, after which the server reports "3".
        OrderListActivity activity = open(2);
        assertEquals(1, activity.viewPager.getCurrentItem());
        View row = firstRow(tab(activity, 1));
        assertTrue(row.findViewById(R.id.llTime).getVisibility() == View.VISIBLE);
        row.findViewById(R.id.cancel).performClick();
        assertEquals("是否取消预约？", dialogText());
        confirmDialog();
        waitUntil("the row goes", () -> tab(activity, 1).presenter.viewModel.getOrders().isEmpty());
        assertEquals("3", status(token, orderNo));
    }

    @Test
    public void inServiceRowConfirmsDoneAndDoneRowOpensReview() {
        String token = signIn();
        String orderNo = paidOrder(token, addAddress(token));
        String taskId = book(token, orderNo);
        // Moves the booked task to a served state so the order appears on page 2 with a
        // confirm-done button.
        serve(taskId, 2);

        OrderListActivity activity = open(3);
        View row = firstRow(tab(activity, 2));
        assertTrue(shows(row, "确认完成"));
        // On page 2 the fix button confirms completion; the row then leaves the page and the
        // status reads "14".
        row.findViewById(R.id.fix).performClick();
        waitUntil("the row goes", () -> tab(activity, 2).presenter.viewModel.getOrders().isEmpty());
        assertEquals("14", status(token, orderNo));

        // The same order then shows on page 3. There the fix button carries the review text, no
        // cancel text shows, and a click opens the reply screen with the task id that book
        // returned.
        activity.viewPager.setCurrentItem(3);
        View done = firstRow(tab(activity, 3));
        assertTrue(shows(done, "去评价"));
        assertFalse(shows(done, "取消"));
        done.findViewById(R.id.fix).performClick();
        Intent next = nextStarted(activity);
        assertEquals(OrderReplyActivity.class.getName(), screen(next));
        assertEquals(taskId, next.getStringExtra("taskId"));
    }

    @Test
    public void emptyTabSaysNoOrders() {
        signIn();
        OrderListActivity activity = open(5);
        OrderItemFragment cancelled = tab(activity, 4);
        // With no orders, page 4 shows its empty text in place of rows. The fragment's view is
        // null-checked because it exists only once the page is created.
        waitUntil("the empty view shows", () -> cancelled.getView() != null && shows(cancelled.getView(), "没有订单"));
    }

    @Test
    public void paidRowNotYetBookedShowsItsServiceUnderAll() {
        String token = signIn();
        paidOrder(token, addAddress(token));
        OrderListActivity activity = open(1);
        // A paid order that was never booked shows on page 5 with its service name.
        activity.viewPager.setCurrentItem(5);
        assertTrue(shows(firstRow(tab(activity, 5)), "服务名称：日常保洁"));
    }

    @Test
    public void aFailedLoadGivesTheListBack() {
        signIn();
        // Inside offline the server is unreachable, so the load fails. The test only requires the
        // loading text to leave page 0 rather than stay up.
        TestKit.offline(() -> {
            OrderItemFragment toPay = tab(open(1), 0);
            waitUntil("the loading view gives way to the list", () -> !shows(toPay.getView(), "加载中..."));
        });
    }
}
