/*
 * Checks ProfitActivity's income screen for three accounts: a new owner who served one booking, a
 * new store with no income, and the seeded store 1. In the first test a customer pays and books, a
 * second user joins a store, and serve completes the task for that store. The screen must then
 * show 99.00 as the total, the monthly line, the payout account and one order-income row. The
 * empty test expects the empty view and a 0.00 total; the last test expects Fail from an offline
 * next-page request.
 */
package com.elnelia.domesticplatform.core.my.profit;

import static com.elnelia.domesticplatform.core.OrderTestKit.book;
import static com.elnelia.domesticplatform.core.OrderTestKit.paidOrder;
import static com.elnelia.domesticplatform.core.OrderTestKit.serve;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static com.elnelia.domesticplatform.core.TestKit.addAddress;
import static com.elnelia.domesticplatform.core.TestKit.joinStore;
import static com.elnelia.domesticplatform.core.TestKit.nextPageOffline;
import static com.elnelia.domesticplatform.core.TestKit.row;
import static com.elnelia.domesticplatform.core.TestKit.shows;
import static com.elnelia.domesticplatform.core.TestKit.signIn;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.elnelia.domesticplatform.core.TestKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Income: the month and total income, the account, the list of incomes, and the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfitActivityTest {

    @Before
    public void setUp() {
        TestKit.freshStart();
    }

    @Test
    public void completedOrderShowsAsIncome() {
        String customer = signIn();
        String orderNo = paidOrder(customer, addAddress(customer));
        String taskId = book(customer, orderNo);
        String owner = signIn();
        String ownerId = joinStore(owner, "测试家政店");
        // serve gets the owner token, the id joinStore returned, the task id and 3. It runs before
        // the screen is built, so the income already exists on the first load.
        serve(owner, ownerId, taskId, 3);

        ProfitActivity a = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        // The ticker is polled because the totals come from the server. The monthly line is then
        // read once, with no further wait.
        waitUntil("the totals show", () -> a.tickerView.getText().toString().equals("99.00"));
        assertEquals("本月累计收入+99.00", a.monthAmtText.getText().toString());
        // The payout line must name WeChat with the account wx_owner for this owner.
        assertEquals("收款账号：微信（wx_owner）", a.parUserText.getText().toString());
        waitUntil("the income is listed", () -> a.presenter.viewModel.getRecords().size() == 1);
        assertTrue(shows(row(a.recyclerView, 0), "订单收入"));
        assertTrue(shows(row(a.recyclerView, 0), "99.00"));
    }

    @Test
    public void newStoreHasNoIncome() {
        joinStore(signIn(), "测试家政店");
        ProfitActivity a = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        // Waits for the empty-view text inside the list, then expects a 0.00 total.
        waitUntil("the empty view shows", () -> shows(a.recyclerView, "没有数据"));
        assertEquals("0.00", a.tickerView.getText().toString());
    }

    @Test
    public void aFailedNextPageCanBeAskedForAgain() {
        // The seeded store 1 already has incomes, so a first page is loaded before the next page
        // is requested offline.
        signIn("13800000001", "123456"); // seeded store 1, with incomes
        ProfitActivity a = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        waitUntil("the incomes are listed", () -> a.presenter.viewModel.getRecords().size() > 0);
        assertEquals(LoadMoreStatus.Fail, nextPageOffline(a.recyclerView, () -> a.presenter.viewModel.page));
    }
}
