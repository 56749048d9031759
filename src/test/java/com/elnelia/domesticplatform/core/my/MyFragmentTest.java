/*
 * Tests the My tab of MainActivity. showTab taps the menu_me item and returns main.myFragment,
 * whose presenter puts either the customer page (userView, userViewHolder) or the store page
 * (buyerView, buyerViewHolder) as child 0 of contentView. The page chosen depends on the account:
 * an ordinary user, a signed-out visitor, a store owner made by joinStore, or the seeded staff
 * member. The tests tap shortcuts and check the screens they start, the join-store dialog, the
 * switch that closes the store on the server, and the userSwitchType preference.
 */
package com.elnelia.domesticplatform.core.my;

import static com.elnelia.domesticplatform.core.TestKit.call;
import static com.elnelia.domesticplatform.core.TestKit.confirmDialog;
import static com.elnelia.domesticplatform.core.TestKit.dialogText;
import static com.elnelia.domesticplatform.core.TestKit.idle;
import static com.elnelia.domesticplatform.core.TestKit.joinStore;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.screen;
import static com.elnelia.domesticplatform.core.TestKit.signIn;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.MainActivity;
import com.elnelia.domesticplatform.core.address.AddressListActivity;
import com.elnelia.domesticplatform.core.login.LoginActivity;
import com.elnelia.domesticplatform.core.message.MessageListActivity;
import com.elnelia.domesticplatform.core.my.profit.ProfitActivity;
import com.elnelia.domesticplatform.core.orderCommon.OrderListActivity;
import com.elnelia.domesticplatform.core.store.check.StoreCheckActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The My tab: the customer page (user, shortcuts, switch to the store page) and the store page.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    /**
     * agreed() runs here because every test builds MainActivity.
     */
    @Before
    public void setUp() {
        TestKit.freshStart();
        TestKit.agreed();
    }

    /**
     * idle() lets the fragment switch finish before myFragment is read.
     */
    private static MyFragment showTab(MainActivity main) {
        main.bottomNavigationView.findViewById(R.id.menu_me).performClick();
        idle();
        return main.myFragment;
    }

    @Test
    public void customerPageShowsTheUserAndOpensShortcuts() {
        String token = signIn();
        // The nickname changes only on the server after sign-in. The page first shows the stored
        // "测试用户", and only the later profile fetch brings "小张" into userInfo.
        call("app/userCenter/updateUser", "{\"nickname\":\"小张\"}", token);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment my = showTab(main);
        MyPresenter.ViewHolder2 page = my.presenter.userViewHolder;
        // assertSame on child 0 shows which of the two pages the presenter chose.
        assertSame(my.presenter.userView, my.contentView.getChildAt(0));
        assertEquals("测试用户", page.userNickText.getText().toString());
        assertEquals(View.VISIBLE, page.vipTypeLayout.getVisibility());
        assertEquals("普通用户", page.userTypeStatusText.getText().toString());
        waitUntil("the profile is fetched", () -> SPUtils.getInstance().getString("userInfo").contains("小张"));

        page.unpayOrderLayout.performClick();
        Intent orders = nextStarted(main);
        assertEquals(OrderListActivity.class.getName(), screen(orders));
        // The unpaid-orders shortcut opens OrderListActivity at index 1. The default of 0 fails
        // the check if the extra is missing.
        assertEquals(1, orders.getIntExtra("index", 0));
        page.messageImage.performClick();
        assertEquals(MessageListActivity.class.getName(), screen(nextStarted(main)));
        page.addressCtlLayout.performClick();
        assertEquals(AddressListActivity.class.getName(), screen(nextStarted(main)));

        page.userTypeBtn.performClick();
        // A customer tapping the user-type button is asked whether to join as a store. Confirming
        // the dialog opens StoreCheckActivity.
        assertEquals("您还不是商家！是否要去入驻成为商家？", dialogText());
        confirmDialog();
        assertEquals(StoreCheckActivity.class.getName(), screen(nextStarted(main)));
    }

    @Test
    public void signedInBeforeTheProfileIsStoredShowsTheCustomerPage() {
        signIn();
        // With a token but no stored userInfo, the tab must still choose the customer page and
        // show the switch button, then fetch and store the profile.
        SPUtils.getInstance().remove("userInfo"); // as the legacy sign-in leaves it
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment my = showTab(main);
        assertSame(my.presenter.userView, my.contentView.getChildAt(0));
        assertEquals(View.VISIBLE, my.presenter.userViewHolder.userTypeBtn.getVisibility());
        // The null default tells an absent key apart from an empty one.
        waitUntil("the profile is fetched", () -> SPUtils.getInstance().getString("userInfo", null) != null);
    }

    @Test
    public void signedOutShortcutsAskToSignIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment my = showTab(main);
        MyPresenter.ViewHolder2 page = my.presenter.userViewHolder;
        assertEquals("立即登录", page.userNickText.getText().toString());
        // Signed out, the switch button is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, page.userTypeBtn.getVisibility());
        // With no sign-in, a shortcut opens LoginActivity instead of its own screen.
        page.unServiceLayout.performClick();
        assertEquals(LoginActivity.class.getName(), screen(nextStarted(main)));
    }

    @Test
    public void storeOwnerSeesTheStorePageAndClosesTheStore() {
        String token = signIn();
        // joinStore makes this user a store owner, so the tab shows the store page instead of the
        // customer page.
        joinStore(token, "测试家政店");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyFragment my = showTab(main);
        MyPresenter.ViewHolder store = my.presenter.buyerViewHolder;
        assertSame(my.presenter.buyerView, my.contentView.getChildAt(0));
        assertEquals("测试用户", store.userNickText.getText().toString());
        assertEquals(View.VISIBLE, store.buyerFuncBtn1.getVisibility());
        assertEquals(View.VISIBLE, store.buyerFuncBtn2.getVisibility());
        // The store page's order pager holds five tabs.
        assertEquals(5, store.viewPager.getAdapter().getCount());
        // A newly joined store starts with its switch open.
        assertTrue(store.buyerSwitchBtn.opened);

        store.buyerFuncBtn2.performClick();
        assertEquals(ProfitActivity.class.getName(), screen(nextStarted(main)));

        // Closing happens on the server after the tap, so the test polls the profile until
        // storeStatus is 0 and only then checks the switch.
        store.buyerSwitchBtn.performClick();
        waitUntil("the store is closed on the server", () ->
                call("app/userCenter/info", null, token).getAsJsonObject("data").get("storeStatus").getAsInt() == 0);
        assertFalse(store.buyerSwitchBtn.opened);

        // Switching back to the customer page stores 1 under userSwitchType.
        // ServiceOrderFragmentTest expects 2 after working on the store page.
        store.userTypeBtn.performClick();
        assertSame(my.presenter.userView, my.contentView.getChildAt(0));
        assertEquals(1, SPUtils.getInstance().getInt("userSwitchType"));
    }

    @Test
    public void staffSeeOnlyTheMessagesShortcut() {
        // This seeded account is staff of store 1, so only buyerFuncBtn3 shows and the first two
        // buttons are GONE.
        TestKit.signIn("13800000004", "123456"); // a seeded staff member of store 1
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyPresenter.ViewHolder store = showTab(main).presenter.buyerViewHolder;
        assertEquals(View.GONE, store.buyerFuncBtn1.getVisibility());
        assertEquals(View.GONE, store.buyerFuncBtn2.getVisibility());
        assertEquals(View.VISIBLE, store.buyerFuncBtn3.getVisibility());
    }
}
