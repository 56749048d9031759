/*
 * Checks that FixDatingDetailActivity refuses to book a paid order when no time has been picked:
 * it shows a toast, stays open, and the order's status on the server stays 3.
 */
package com.elnelia.domesticplatform.core.fixes.detail;

import static com.elnelia.domesticplatform.core.OrderTestKit.order;
import static com.elnelia.domesticplatform.core.OrderTestKit.paidOrder;
import static com.elnelia.domesticplatform.core.TestKit.addAddress;
import static com.elnelia.domesticplatform.core.TestKit.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.TestKit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Book a time: no booking without a time (the booking itself: FixDatingFragmentTest).
 */
@RunWith(RobolectricTestRunner.class)
public class FixDatingDetailActivityTest {

    @Before
    public void setUp() {
        TestKit.freshStart();
    }

    /**
     * Builds the booking page with the server's own JSON for the order as "obj" and position 0,
     * the extras a list row sends.
     */
    private static FixDatingDetailActivity open(String token, String orderNo) {
        return Robolectric.buildActivity(FixDatingDetailActivity.class, new Intent().putExtra("position", 0)
                .putExtra("obj", order(token, orderNo).toString())).setup().get();
    }

    @Test
    public void noTimeIsRefused() {
        String token = signIn();
        String orderNo = paidOrder(token, addAddress(token));
        FixDatingDetailActivity a = open(token, orderNo);
        // Submits straight away, with no date picked.
        a.findViewById(R.id.pay_order_btn).performClick();
        assertEquals("请选择预约时间", TestKit.lastToast());
        assertFalse(a.isFinishing());
        // 3 is the paid status before booking; a booking makes it 5.
        assertEquals("3", order(token, orderNo).get("status").getAsString());
    }
}
