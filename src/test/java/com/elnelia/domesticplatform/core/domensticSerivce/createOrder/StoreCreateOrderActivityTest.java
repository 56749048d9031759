/*
 * Each test signs in a fresh user. open() fetches store 1's services without a token and passes
 * the first one as JSON in "obj". The main path picks an address through AddressListActivity for a
 * result, feeds that result back with receiveResult, picks a date in the dialog, adds a remark and
 * Alipay, then pays. The new order is then looked up among the server's unpaid orders. Without an
 * address, pay only shows a toast and creates nothing.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.createOrder;

import static com.elnelia.domesticplatform.core.TestKit.call;
import static com.elnelia.domesticplatform.core.TestKit.idle;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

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
 * Ordering a store's own service: address, date, remark, pay method, then the unpaid order.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreCreateOrderActivityTest {
    private String token;

    @Before
    public void setUp() {
        TestKit.freshStart();
        token = TestKit.signIn();
    }

    /** Opens the screen as the store page's "order" button does, for the store's first service (全屋擦玻璃). */
    private static StoreCreateOrderActivity open() {
        // The service list is fetched with no token, and entry 0 is 全屋擦玻璃 at ¥80.00.
        String obj = call("app/serve/serveList/1", null, null).getAsJsonArray("data").get(0).toString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreCreateOrderActivity.class).putExtra("obj", obj);
        StoreCreateOrderActivity activity = Robolectric.buildActivity(StoreCreateOrderActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private JsonArray unpaidOrders() {
        return call("order/list", "{\"orderStatus\":\"0\"}", token).getAsJsonArray("data");
    }

    @Test
    public void orderAStoreServiceAndPayByAlipay() {
        TestKit.addAddress(token);
        StoreCreateOrderActivity activity = open();
        assertEquals("全屋擦玻璃", activity.text1Value.getText().toString());
        assertEquals("¥80.00", activity.bottomPayValue.getText().toString());

        activity.text3Value.performClick();
        // The address row starts AddressListActivity for a result with request code 200 and
        // needUse true, so a tap on that screen would return the address.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(200, pick.requestCode);
        assertTrue(pick.intent.getBooleanExtra("needUse", false));
        // The same launch is also recorded as an ordinary started activity.
        assertTrue(nextStarted(null).getComponent().getClassName().endsWith("AddressListActivity"));
        JsonObject address = call("app/userCenter/addressList", "{}", token).getAsJsonArray("data").get(0).getAsJsonObject();
        // The result is delivered as the list screen would send it: code 200 with the AddressBean
        // under "bean", parsed from the server's first address.
        shadowOf(activity).receiveResult(pick.intent, 200,
                new Intent().putExtra("bean", GsonUtils.fromJson(address.toString(), AddressBean.class)));
        // The one seeded address is shown as 上海市黄浦区人民大道1号1室 once the result is handled.
        assertEquals("上海市黄浦区人民大道1号1室", activity.text3Value.getText().toString());
        idle();
        activity.text4Value.performClick();
        idle();
        // tv_finish confirms the date shown in the picker, and the field then holds a yyyy-MM-dd
        // date.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        assertTrue(activity.text4Value.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        activity.text5Value.setText("周末上门");
        activity.findViewById(R.id.aliPay).performClick();
        idle();
        activity.findViewById(R.id.payBtn).performClick();

        // After pay the screen finishes and opens OrderDetailActivity with type 0 and the new
        // orderNo.
        Intent next = waitForNext(null);
        assertTrue(next.getComponent().getClassName().endsWith("OrderDetailActivity"));
        assertEquals(0, next.getIntExtra("type", -1));
        assertTrue(activity.isFinishing());
        JsonObject order = unpaidOrders().get(0).getAsJsonObject();
        assertEquals(next.getStringExtra("orderNo"), order.get("orderNo").getAsString());
        assertEquals("全屋擦玻璃", order.get("serveName").getAsString());
        assertEquals("周末上门", order.get("remarks").getAsString());
        // The server's subscribeDate starts with the chosen yyyy-MM-dd date.
        assertTrue(order.get("subscribeDate").getAsString().startsWith(activity.text4Value.getText().toString()));
    }

    @Test
    public void payNeedsAnAddress() {
        StoreCreateOrderActivity activity = open();
        activity.findViewById(R.id.payBtn).performClick();
        idle();
        // Pay without an address is refused with this toast, and no unpaid order is created.
        assertEquals("请选择地址", TestKit.lastToast());
        assertEquals(0, unpaidOrders().size());
    }
}
