/*
 * Walks one booking through the store's order tabs. A customer pays for an order and books a task,
 * a second user joins as a store and opens the store page, and tab(i) switches the pager and
 * returns that page's ServiceOrderFragment. rowOf waits for the task id to appear in the tab's
 * view model and returns its row; listed checks the same without waiting. Tapping the right button
 * on tabs 0, 1 and 2 takes, starts and completes the task. After each tap the row must leave that
 * tab, and the customer's order status must read 6, then 7, then 14. The last test expects Fail
 * from an offline next-page request.
 */
package com.elnelia.domesticplatform.core.my.orderStore;

import static com.elnelia.domesticplatform.core.OrderTestKit.book;
import static com.elnelia.domesticplatform.core.OrderTestKit.order;
import static com.elnelia.domesticplatform.core.OrderTestKit.paidOrder;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static com.elnelia.domesticplatform.core.TestKit.addAddress;
import static com.elnelia.domesticplatform.core.TestKit.idle;
import static com.elnelia.domesticplatform.core.TestKit.joinStore;
import static com.elnelia.domesticplatform.core.TestKit.row;
import static com.elnelia.domesticplatform.core.TestKit.shows;
import static com.elnelia.domesticplatform.core.TestKit.signIn;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.MainActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.MyViewPagerAdapter;
import com.elnelia.domesticplatform.core.my.MyPresenter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The store's order tabs: take a new booking, start it, complete it; each action moves the row on.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceOrderFragmentTest {

    @Before
    public void setUp() {
        TestKit.freshStart();
        TestKit.agreed();
    }

    /**
     * idle() after switching lets the selected page's fragment start before the caller reads its
     * presenter.
     */
    private static ServiceOrderFragment tab(MyPresenter.ViewHolder store, int i) {
        store.viewPager.setCurrentItem(i);
        idle();
        return (ServiceOrderFragment) ((MyViewPagerAdapter) store.viewPager.getAdapter()).getItem(i);
    }

    /** Waits until the tab lists the task and gives its row. */
    private static View rowOf(ServiceOrderFragment tab, String taskId) {
        // A one-element array lets the lambda record the found index; -1 means the task is not
        // found yet.
        int[] at = {-1};
        waitUntil("task " + taskId + " is listed", () -> {
            // presenter stays null until the fragment has started, so the poll returns false
            // instead of failing.
            if (tab.presenter == null) return false;
            for (int i = 0; i < tab.presenter.viewModel.getOrders().size(); i++) {
                // getId() is turned into a string to compare with the task id. The loop does not
                // stop early, so the last matching index is kept.
                if (taskId.equals("" + tab.presenter.viewModel.getOrders().get(i).getId())) at[0] = i;
            }
            return at[0] >= 0;
        });
        return row(tab.recyclerView, at[0]);
    }

    /**
     * Unlike rowOf, this does not wait, and it needs the presenter to exist.
     */
    private static boolean listed(ServiceOrderFragment tab, String taskId) {
        for (int i = 0; i < tab.presenter.viewModel.getOrders().size(); i++) {
            if (taskId.equals("" + tab.presenter.viewModel.getOrders().get(i).getId())) return true;
        }
        return false;
    }

    @Test
    public void takeStartAndCompleteABooking() {
        String customer = signIn();
        String orderNo = paidOrder(customer, addAddress(customer));
        String taskId = book(customer, orderNo);

        // The second signIn moves the app to a new user, who becomes the store owner. The customer
        // token is still used to read the order.
        String owner = signIn();
        joinStore(owner, "测试家政店");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationView.findViewById(R.id.menu_me).performClick();
        idle();
        MyPresenter.ViewHolder store = main.myFragment.presenter.buyerViewHolder;

        ServiceOrderFragment fresh = tab(store, 0);
        View row = rowOf(fresh, taskId);
        assertTrue(shows(row, "立即接单"));
        // A new booking offers only the right button; left_btn is GONE.
        assertEquals(View.GONE, row.findViewById(R.id.left_btn).getVisibility());
        row.findViewById(R.id.right_btn).performClick();
        waitUntil("the taken row goes", () -> !listed(fresh, taskId));
        // The order status reads 6 after the task is taken, 7 after it starts and 14 after it is
        // completed.
        assertEquals("6", order(customer, orderNo).get("status").getAsString());

        ServiceOrderFragment toServe = tab(store, 1);
        row = rowOf(toServe, taskId);
        assertTrue(shows(row, "联系Ta"));
        assertTrue(shows(row, "开始服务"));
        row.findViewById(R.id.right_btn).performClick();
        waitUntil("the started row goes", () -> !listed(toServe, taskId));
        assertEquals("7", order(customer, orderNo).get("status").getAsString());

        ServiceOrderFragment inService = tab(store, 2);
        row = rowOf(inService, taskId);
        assertTrue(shows(row, "确认完成"));
        row.findViewById(R.id.right_btn).performClick();
        waitUntil("the completed row goes", () -> !listed(inService, taskId));
        assertEquals("14", order(customer, orderNo).get("status").getAsString());
        // Working from the store page leaves userSwitchType at 2.
        assertEquals(2, SPUtils.getInstance().getInt("userSwitchType"));
    }

    @Test
    public void aFailedNextPageIsAskedForAgain() {
        String customer = signIn();
        String taskId = book(customer, paidOrder(customer, addAddress(customer)));
        joinStore(signIn(), "测试家政店");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.bottomNavigationView.findViewById(R.id.menu_me).performClick();
        idle();
        ServiceOrderFragment fresh = tab(main.myFragment.presenter.buyerViewHolder, 0);
        // Waiting for both the presenter and the listing means nextPageOffline starts from a
        // loaded first page.
        waitUntil("the task is listed", () -> fresh.presenter != null && listed(fresh, taskId));
        assertEquals(LoadMoreStatus.Fail, TestKit.nextPageOffline(fresh.recyclerView, () -> fresh.presenter.viewModel.page));
    }
}
