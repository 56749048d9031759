package com.elnelia.domesticplatform.core.my.profit;

import static com.elnelia.domesticplatform.core.BrowseTestKit.call;
import static com.elnelia.domesticplatform.core.BrowseTestKit.shows;
import static com.elnelia.domesticplatform.core.BrowseTestKit.signIn;
import static com.elnelia.domesticplatform.core.OrderTestKit.addAddress;
import static com.elnelia.domesticplatform.core.OrderTestKit.book;
import static com.elnelia.domesticplatform.core.OrderTestKit.newStore;
import static com.elnelia.domesticplatform.core.OrderTestKit.paidOrder;
import static com.elnelia.domesticplatform.core.OrderTestKit.row;
import static com.elnelia.domesticplatform.core.OrderTestKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elnelia.domesticplatform.core.BrowseTestKit;
import com.elnelia.domesticplatform.core.OrderTestKit;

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
        OrderTestKit.fresh();
    }

    @Test
    public void completedOrderShowsAsIncome() {
        String customer = signIn();
        String orderNo = paidOrder(customer, addAddress(customer));
        String taskId = book(customer, orderNo);
        String owner = signIn();
        String ownerId = newStore(owner);
        call("app/schedule/takeOrder/" + taskId + "/" + ownerId, "{}", owner);
        call("app/schedule/startServe/" + taskId, "{}", owner);
        call("app/schedule/completeServe/" + taskId, "{}", owner);

        ProfitActivity a = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        waitFor("the totals show", () -> a.tickerView.getText().toString().equals("99.00"));
        assertEquals("本月累计收入+99.00", a.monthAmtText.getText().toString());
        assertEquals("收款账号：支付宝（13900002222）", a.parUserText.getText().toString());
        waitFor("the income is listed", () -> a.presenter.viewModel.getRecords().size() == 1);
        assertTrue(shows(row(a.recyclerView, 0), "订单收入"));
        assertTrue(shows(row(a.recyclerView, 0), "99.00"));
    }

    @Test
    public void newStoreHasNoIncome() {
        newStore(signIn());
        ProfitActivity a = Robolectric.buildActivity(ProfitActivity.class).setup().get();
        waitFor("the empty view shows", () -> shows(a.recyclerView, "没有数据"));
        assertEquals("0.00", a.tickerView.getText().toString());
    }
}
