package com.elnelia.domesticplatform.core.fixes.detail;

import static com.elnelia.domesticplatform.core.BrowseTestKit.signIn;
import static com.elnelia.domesticplatform.core.BrowseTestKit.waitUntil;
import static com.elnelia.domesticplatform.core.OrderTestKit.addAddress;
import static com.elnelia.domesticplatform.core.OrderTestKit.order;
import static com.elnelia.domesticplatform.core.OrderTestKit.paidOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.BrowseTestKit;
import com.elnelia.domesticplatform.core.OrderTestKit;
import com.elnelia.domesticplatform.core.login.Account;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Book a time: the service of the order passed in, the time picker, the remark, and the booking.
 */
@RunWith(RobolectricTestRunner.class)
public class NorriTroDetailActivityTest {

    @Before
    public void setUp() {
        OrderTestKit.fresh();
    }

    private static NorriTroDetailActivity open(String token, String orderNo) {
        return Robolectric.buildActivity(NorriTroDetailActivity.class, new Intent().putExtra("position", 0)
                .putExtra("obj", order(token, orderNo).toString())).setup().get();
    }

    @Test
    public void picksATimeAndBooks() {
        String token = signIn();
        String orderNo = paidOrder(token, addAddress(token));
        NorriTroDetailActivity a = open(token, orderNo);
        assertEquals("预约", a.titleText.getText().toString());
        assertEquals("日常保洁", a.headNameText.getText().toString());
        assertEquals("90㎡以下", a.productValueText.getText().toString());
        assertEquals("请选择预约时间", a.text4Value.getText().toString());

        a.text4Value.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        picker.findViewById(R.id.tvFinish).performClick();
        assertFalse(picker.isShowing());
        assertTrue(a.text4Value.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
        a.text5Value.setText("下午来");
        BrowseTestKit.idle();

        a.findViewById(R.id.pay_order_btn).performClick();
        waitUntil("the screen closes", a::isFinishing);
        assertEquals(200, shadowOf(a).getResultCode());
        assertTrue(Account.waitForToast("预约成功"));
        JsonObject o = order(token, orderNo);
        assertEquals("5", o.get("status").getAsString());
        assertEquals("下午来", o.get("remarks").getAsString());
        assertTrue(o.get("subscribeDate").getAsString().startsWith(a.text4Value.getText().toString()));
    }

    @Test
    public void noTimeIsRefused() {
        String token = signIn();
        String orderNo = paidOrder(token, addAddress(token));
        NorriTroDetailActivity a = open(token, orderNo);
        a.findViewById(R.id.pay_order_btn).performClick();
        assertEquals("请选择预约时间", Account.lastToast());
        assertFalse(a.isFinishing());
        assertEquals("3", order(token, orderNo).get("status").getAsString());
    }
}
