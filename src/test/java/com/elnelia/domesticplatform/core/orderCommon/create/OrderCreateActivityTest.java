/*
 * Drives the order-creation screen end to end. open fetches a real service or VIP item from the
 * test server and passes it as the "obj" extra with a type; the tests then pick a size, time,
 * remark and pay method before pressing pay. After pay, each test checks both the screen's next
 * step (order detail, order list or staying put) and the unpaid order the server now holds.
 * unpaidOrders reads those orders with the token that setUp signs in. pickSize forces the size
 * list through layout so its rows exist to click, and idle follows clicks whose effects run on the
 * main looper.
 */
package com.elnelia.domesticplatform.core.orderCommon.create;

import static com.elnelia.domesticplatform.core.TestKit.call;
import static com.elnelia.domesticplatform.core.TestKit.idle;
import static com.elnelia.domesticplatform.core.TestKit.waitForNext;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.AddressBean;
import com.elnelia.domesticplatform.core.TestKit;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Ordering a single service or a VIP period: header, sizes and prices, time and remark, the default
 * address, the pay method; then the checks, the order on the server and where an unpaid result goes.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCreateActivityTest {
    /**
     * Session token from setUp's sign-in; unpaidOrders needs it to list this user's orders.
     */
    private String token;

    @Before
    public void setUp() {
        TestKit.freshStart();
        token = TestKit.signIn();
    }

    /** Opens the screen as the service page (type 1, sub-service 11) or the VIP page (type 2, a period) does. */
    private static OrderCreateActivity open(int type) {
        // Type 1 sends the data object of sub-service 11; type 2 sends the first element of the
        // VIP data array, matching what each source page passes.
        String obj = type == 1 ? call("app/serve/serveInfo/11", null, null).get("data").toString()
                : call("VIP/all/detaile", null, null).getAsJsonArray("data").get(0).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCreateActivity.class)
                .putExtra("type", type).putExtra("obj", obj);
        OrderCreateActivity activity = Robolectric.buildActivity(OrderCreateActivity.class, intent).setup().get();
        // Runs work posted to the main looper during setup, such as starting the default-address
        // load, before the test reads any views.
        idle();
        return activity;
    }

    private static void pickSize(OrderCreateActivity activity, int i) {
        // Measuring and laying out in a fixed 1080x1000 frame makes the recycler view bind its
        // rows, so findViewHolderForAdapterPosition returns a holder instead of null.
        activity.sizeRecycler.measure(0, 0);
        activity.sizeRecycler.layout(0, 0, 1080, 1000);
        activity.sizeRecycler.findViewHolderForAdapterPosition(i).itemView.performClick();
        idle();
    }

    private JsonArray unpaidOrders() {
        return call("order/list", "{\"orderStatus\":\"0\"}", token).getAsJsonArray("data");
    }

    @Test
    public void orderASingleServiceAndPayByAlipay() {
        TestKit.addAddress(token);
        OrderCreateActivity activity = open(1);
        assertEquals("日常保洁", activity.headNameText.getText().toString());
        // The default address arrives after a request, so the test polls the address field rather
        // than reading it once.
        waitUntil("default address", () -> activity.text3Value.getText().toString().equals("上海市黄浦区人民大道1号1室"));
        assertEquals(3, activity.sizeRecycler.getAdapter().getItemCount());
        // Size 1 of the three sets the pay value to ¥149.0, with ¥189.0 in the second price field.
        // 149.00 is also what the server later records as paymentPrice.
        pickSize(activity, 1);
        assertEquals("¥149.0", activity.bottomPayValue.getText().toString());
        assertEquals("¥189.0", activity.bottomPay2Value.getText().toString());

        assertEquals(View.VISIBLE, activity.timeLayout.getVisibility());
        activity.text4Value.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // Submitting the date picker without changing it fills the time field in a yyyy-MM-dd
        // shape, which is all the regex checks.
        picker.findViewById(R.id.test_submit).performClick();
        assertTrue(activity.text4Value.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        activity.text5Value.setText("请带鞋套");
        // Choosing the ali_pay option makes the order's payType "1"; with no choice made, the
        // default gives "2".
        activity.findViewById(R.id.ali_pay).performClick();
        idle();
        activity.findViewById(R.id.pay_btn).performClick();

        // An unpaid single-service order leads to the detail screen with type 0 and the order
        // number, and the create screen finishes. That number must match the newest unpaid order
        // on the server.
        Intent next = waitForNext(null);
        assertTrue(next.getComponent().getClassName().endsWith("OrderDetailActivity"));
        assertEquals(0, next.getIntExtra("type", -1));
        assertTrue(activity.isFinishing());
        JsonObject order = unpaidOrders().get(0).getAsJsonObject();
        assertEquals(next.getStringExtra("orderNo"), order.get("orderNo").getAsString());
        assertEquals("149.00", order.get("paymentPrice").getAsString());
        assertEquals("请带鞋套", order.get("remarks").getAsString());
        assertEquals("1", order.get("payType").getAsString());
    }

    @Test
    public void aVipPeriodUnpaidByAlipayGoesToTheOrderList() {
        TestKit.addAddress(token);
        OrderCreateActivity activity = open(2);
        assertEquals("月卡", activity.headNameText.getText().toString());
        // VIP periods hide the time row, so no date is set before paying.
        assertEquals(View.GONE, activity.timeLayout.getVisibility());
        // Waits until the address field holds something other than its prompt text, which starts
        // with 请.
        waitUntil("default address", () -> activity.text3Value.getText().length() > 0 && !activity.text3Value.getText().toString().startsWith("请"));
        pickSize(activity, 1);
        assertEquals("¥279.0", activity.bottomPayValue.getText().toString());
        activity.findViewById(R.id.ali_pay).performClick();
        idle();
        activity.findViewById(R.id.pay_btn).performClick();
        Intent next = waitForNext(null);
        // An unpaid VIP order goes to the order list instead of the detail screen.
        assertTrue(next.getComponent().getClassName().endsWith("OrderListActivity"));
        assertEquals("月卡", unpaidOrders().get(0).getAsJsonObject().get("serveName").getAsString());
    }

    @Test
    public void weChatIsTheDefaultAndLeavesTheUnpaidOrderOnTheScreen() {
        TestKit.addAddress(token);
        OrderCreateActivity activity = open(1);
        waitUntil("default address", () -> activity.text3Value.getText().toString().contains("人民大道"));
        pickSize(activity, 0);
        activity.findViewById(R.id.pay_btn).performClick();
        // The order is placed asynchronously, so the test waits for the server to list it before
        // reading its payType.
        waitUntil("order placed", () -> unpaidOrders().size() == 1);
        idle();
        assertEquals("2", unpaidOrders().get(0).getAsJsonObject().get("payType").getAsString());
        // With the default pay method, the create screen stays open after the order is placed.
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void payNeedsAnAddressThenASize() {
        OrderCreateActivity activity = open(1);
        // With no address saved, pay stops at the address toast before any size check.
        activity.findViewById(R.id.pay_btn).performClick();
        idle();
        assertEquals("请选择服务地址", TestKit.lastToast());
        TestKit.addAddress(token);
        // Tapping the address field starts the picker for result with request code 200. The test
        // answers with result code 200 and an AddressBean built from the server's first saved
        // address.
        activity.findViewById(R.id.text_3_value).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, pick.requestCode);
        JsonObject address = call("app/userCenter/addressList", "{}", token).getAsJsonArray("data").get(0).getAsJsonObject();
        shadowOf(activity).receiveResult(pick.intent, 200,
                new Intent().putExtra("bean", GsonUtils.fromJson(address.toString(), AddressBean.class)));
        assertEquals("上海市黄浦区人民大道1号1室", activity.text3Value.getText().toString());
        idle();
        // With an address but no size, pay stops at the size toast, and no order reaches the
        // server.
        activity.findViewById(R.id.pay_btn).performClick();
        idle();
        assertEquals("请选择规格", TestKit.lastToast());
        assertEquals(0, unpaidOrders().size());
    }
}
