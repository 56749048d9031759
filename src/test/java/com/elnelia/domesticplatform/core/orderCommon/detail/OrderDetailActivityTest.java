/*
 * Drives the order-detail screen in its two entry modes. byObj hands over the order JSON fetched
 * from the server (type 1); byNumber hands only the order number (type 0) and waits until the
 * screen has loaded it. Each test moves an order to one status, using the OrderTestKit helpers or
 * store-side schedule calls, and checks the panel texts and which buttons show. It then presses a
 * button and checks either the next screen or the order status the server reports after the screen
 * closes. A new activity is built after each server-side change, so each panel is read from a
 * fresh load.
 */
package com.elnelia.domesticplatform.core.orderCommon.detail;

import static com.elnelia.domesticplatform.core.OrderTestKit.book;
import static com.elnelia.domesticplatform.core.OrderTestKit.order;
import static com.elnelia.domesticplatform.core.OrderTestKit.paidOrder;
import static com.elnelia.domesticplatform.core.OrderTestKit.placeOrder;
import static com.elnelia.domesticplatform.core.OrderTestKit.status;
import static com.elnelia.domesticplatform.core.OrderTestKit.storeToken;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static com.elnelia.domesticplatform.core.TestKit.addAddress;
import static com.elnelia.domesticplatform.core.TestKit.call;
import static com.elnelia.domesticplatform.core.TestKit.confirmDialog;
import static com.elnelia.domesticplatform.core.TestKit.dialogText;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.screen;
import static com.elnelia.domesticplatform.core.TestKit.signIn;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.fixes.detail.FixDatingDetailActivity;
import com.elnelia.domesticplatform.core.reply.create.OrderReplyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Order detail: opened with the order itself (type 1) or by its number (type 0), one panel per status.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    @Before
    public void setUp() {
        TestKit.freshStart();
    }

    private static OrderDetailActivity byObj(String token, String orderNo) {
        // The order is read from the server first, so the extra carries the same JSON the list
        // screen passes.
        return Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("type", 1)
                .putExtra("obj", order(token, orderNo).toString())).setup().get();
    }

    private static OrderDetailActivity byNumber(String orderNo) {
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class,
                new Intent().putExtra("type", 0).putExtra("orderNo", orderNo)).setup().get();
        // In type 0 the order loads asynchronously; the order-number text containing the number
        // marks that the panel is filled.
        waitUntil("the order loads", () -> a.orderNumberText.getText().toString().contains(orderNo));
        return a;
    }

    @Test
    public void unpaidOrderByObjCancels() {
        String token = signIn();
        String orderNo = placeOrder(token, addAddress(token), "1");
        OrderDetailActivity a = byObj(token, orderNo);
        assertEquals("订单详情页", a.titleText.getText().toString());
        assertEquals("订单编号：" + orderNo, a.orderNumberText.getText().toString());
        assertEquals("待付款", a.orderStatusText.getText().toString());
        assertEquals("日常保洁", a.serviceNText.getText().toString());
        assertEquals("请带鞋套", a.remarkValueText.getText().toString());
        // The price text is the order's payment value with two decimals, here ¥99.00 for the order
        // placeOrder creates.
        assertEquals("¥99.00", a.bottomPay2Value.getText().toString());
        // Unpaid orders show the countdown block, and the catch button carries the pay text.
        assertEquals(View.VISIBLE, a.countDownLayout.getVisibility());
        assertEquals("去支付", a.catchOrderBtn.getText().toString());

        // The nv button cancels an unpaid order after a confirm dialog. The screen then finishes,
        // and the server reports status "0".
        a.nvOrderBtn.performClick();
        assertEquals("确定取消订单吗", dialogText());
        confirmDialog();
        waitUntil("the screen closes", a::isFinishing);
        assertEquals("0", status(token, orderNo));
    }

    @Test
    public void paidOrderByNumberBooksOrRefunds() {
        String token = signIn();
        String orderNo = paidOrder(token, addAddress(token));
        OrderDetailActivity a = byNumber(orderNo);
        assertEquals("待服务", a.orderStatusText.getText().toString());
        // Paid but unbooked, the booking field shows its placeholder text.
        assertEquals("暂无预约（可在预约列表中预约）", a.fixesValueText.getText().toString());

        // The catch button starts the booking screen at position 0 with the order JSON, which
        // includes the number.
        a.catchOrderBtn.performClick();
        Intent next = nextStarted(a);
        assertEquals(FixDatingDetailActivity.class.getName(), screen(next));
        assertEquals(0, next.getIntExtra("position", -1));
        assertTrue(next.getStringExtra("obj").contains(orderNo));

        // At the same status the nv button becomes the refund request. After confirming, the
        // status reads "10".
        assertEquals("申请退款", a.nvOrderBtn.getText().toString());
        a.nvOrderBtn.performClick();
        assertEquals("确定申请退款吗", dialogText());
        confirmDialog();
        waitUntil("the screen closes", a::isFinishing);
        assertEquals("10", status(token, orderNo));
    }

    @Test
    public void waitingBookingCancels() {
        String token = signIn();
        String orderNo = paidOrder(token, addAddress(token));
        book(token, orderNo);
        OrderDetailActivity a = byNumber(orderNo);
        // Once booked but not yet taken, the countdown field shows the waiting text and the
        // booking field shows the booked time. Cancelling then sets status "3".
        assertEquals("接单中", a.countTimeText.getText().toString());
        assertEquals("2030-01-02 10:00:00", a.fixesValueText.getText().toString());
        a.nvOrderBtn.performClick();
        assertEquals("您确定要取消预约吗", dialogText());
        confirmDialog();
        waitUntil("the screen closes", a::isFinishing);
        assertEquals("3", status(token, orderNo));
    }

    @Test
    public void serviceConfirmedDoneThenReviewed() {
        String token = signIn();
        String orderNo = paidOrder(token, addAddress(token));
        String taskId = book(token, orderNo);
        String store = storeToken("13800000001");
        // Takes the task as the store account, so the detail shows the taker line and the catch
        // button turns into the contact action.
        call("app/schedule/takeOrder/" + taskId + "/1", "{}", store);
        OrderDetailActivity taken = byNumber(orderNo);
        assertEquals("王洁已接单", taken.payStatus.getText().toString());
        assertEquals("联系Ta", taken.catchOrderBtn.getText().toString());

        // Starting the service as the store moves the order into service. The catch button then
        // confirms completion, closing the screen with status "14".
        call("app/schedule/startServe/" + taskId, "{}", store);
        OrderDetailActivity a = byNumber(orderNo);
        assertEquals("服务中", a.orderStatusText.getText().toString());
        a.catchOrderBtn.performClick();
        waitUntil("the screen closes", a::isFinishing);
        assertEquals("14", status(token, orderNo));

        // A fresh screen for the completed order shows the review action, which opens the reply
        // screen with the task id from book.
        OrderDetailActivity done = byNumber(orderNo);
        assertEquals("去评价", done.catchOrderBtn.getText().toString());
        done.catchOrderBtn.performClick();
        Intent next = nextStarted(done);
        assertEquals(OrderReplyActivity.class.getName(), screen(next));
        assertEquals(taskId, next.getStringExtra("taskId"));
    }

    @Test
    public void payingAnUnpaidOrderLeavesItUnpaid() {
        String token = signIn();
        String orderNo = placeOrder(token, addAddress(token), "1");
        OrderDetailActivity a = byNumber(orderNo);
        // Pressing the catch button on an unpaid order runs the pay step. That step closes the
        // screen and leaves the server reporting status "1".
        a.catchOrderBtn.performClick();
        waitUntil("the screen closes after the pay step", a::isFinishing);
        assertEquals("1", status(token, orderNo));
    }
}
