/*
 * Robolectric tests for StoreCheckActivity, where a mobile number is entered to look up a store
 * application. check() types the number and presses the check button. Depending on the number and
 * the server, the result is a prompt that leads to StoreJoinActivity, a toast with the
 * application's status, a local refusal, or a toast naming the network exception. A failed lookup
 * shows no prompt and does not finish the activity.
 */
package com.elnelia.domesticplatform.core.store.check;

import static com.elnelia.domesticplatform.core.TestKit.click;
import static com.elnelia.domesticplatform.core.TestKit.lastToast;
import static com.elnelia.domesticplatform.core.TestKit.promptDialog;
import static com.elnelia.domesticplatform.core.TestKit.server;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.TestKit.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.store.join.StoreJoinActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreCheckActivityTest {

    private StoreCheckActivity activity;

    @Before
    public void setUp() {
        TestKit.freshStart();
        // Each test gets a new activity built after freshStart, so state from an earlier test is
        // not carried over.
        activity = Robolectric.buildActivity(StoreCheckActivity.class).setup().get();
    }

    private void check(String mobile) {
        activity.mobileEdit.setText(mobile);
        click(activity, R.id.check_btn);
    }

    @Test
    public void notAppliedOpensTheApplicationForm() {
        assertEquals("商家入驻", activity.titleText.getText().toString());
        // A mobile that has never applied gets the not-yet-submitted prompt. Confirming it starts
        // the application form.
        check(TestKit.newMobile());
        waitFor(() -> promptDialog() != null);
        Dialog dialog = promptDialog();
        assertEquals("您还未提交审核", ((TextView) dialog.findViewById(R.id.contentText)).getText().toString());
        click(dialog.findViewById(R.id.confirmText));
        assertEquals(StoreJoinActivity.class.getName(), waitForNext(activity).getComponent().getClassName());
    }

    @Test
    public void appliedShowsTheStatus() {
        // The seeded applicant's number reports its status only as a toast.
        check("13800000001");
        waitFor(() -> lastToast() != null);
        assertEquals("审核通过", lastToast());
        assertNull(promptDialog());
    }

    @Test
    public void emptyPhoneIsRefused() {
        check("");
        // The toast is read straight after the click with no wait, so the empty-number refusal
        // happens before any request.
        assertEquals("请填写申请时的手机号码", lastToast());
        assertNull(promptDialog());
    }

    @Test
    public void networkErrorDoesNotCrash() {
        server().stop();
        try {
            check(TestKit.newMobile());
            waitFor(() -> lastToast() != null);
            // The toast carries the exception's simple class name.
            assertEquals("ConnectException", lastToast());
            assertNull(promptDialog());
            assertFalse(activity.isFinishing());
        } finally {
            // Calling server() again sits in finally, so it runs even when an assertion after the
            // stop fails.
            server();
        }
    }
}
