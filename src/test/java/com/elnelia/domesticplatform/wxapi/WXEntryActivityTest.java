/*
 * answerFromWechat builds a successful SendAuth.Resp and sends it with MMessageActV2 to the app's
 * own package, the same way the WeChat SDK's channel does. It then takes the Intent that
 * Robolectric recorded, asserts that the Intent targets WXEntryActivity, and sets that activity up
 * with it. In the first test the entry screen must lead to MainActivity, leave a token and user
 * info in SPUtils, and finish itself. In the second test the server is stopped first, so the entry
 * screen must finish while the token stays empty.
 */
package com.elnelia.domesticplatform.wxapi;

import static com.elnelia.domesticplatform.core.TestKit.freshStart;
import static com.elnelia.domesticplatform.core.TestKit.screen;
import static com.elnelia.domesticplatform.core.TestKit.server;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.TestKit.waitForNext;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.elnelia.domesticplatform.core.MainActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat's sign-in answer (an auth code) reaches WXEntryActivity, which trades it for an access
 * token and signs in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** The screen WeChat starts with its answer to the sign-in request. */
    private static WXEntryActivity answerFromWechat() {
        Application app = RuntimeEnvironment.getApplication();

        // WeChat answers the SendAuth request the way its SDK channel sends to the app
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK sends the activity down the success path that trades the code.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wx-code-1";
        resp.state = "domestic_wx_login";
        Bundle bundle = new Bundle();
        // toBundle writes the response fields under the SDK's keys, which the receiving side reads
        // back from the intent extras.
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=WX_APP_ID_PLACEHOLDER";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        // Robolectric records the started activity instead of running it; the next line proves the
        // SDK routed it to the package's WXEntryActivity.
        Intent answer = shadowOf(app).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // setup() runs create, start and resume, so the activity handles the answer intent as it
        // would on a device.
        return Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
    }

    @Test
    public void authCodeFromWechatSignsIn() {
        freshStart();
        WXEntryActivity entry = answerFromWechat();
        // MainActivity as the next started screen shows the trade for a token and the sign-in both
        // succeeded.
        assertEquals(MainActivity.class.getName(), screen(waitForNext(entry)));
        assertFalse(SPUtils.getInstance().getString("token").isEmpty());
        // The saved userInfo string holds 微信用户, showing the signed-in account's details were
        // stored.
        assertTrue(SPUtils.getInstance().getString("userInfo").contains("微信用户"));
        // The entry screen closes itself after handing over to MainActivity.
        assertTrue(entry.isFinishing());
    }

    @Test
    public void aFailedTokenRequestClosesTheScreen() {
        freshStart();
        // With the server stopped, the token request cannot succeed.
        server().stop();
        WXEntryActivity entry = answerFromWechat();
        // No next screen is started on failure, so the test waits for the entry screen to finish
        // instead.
        waitFor(entry::isFinishing);
        assertTrue(entry.isFinishing());
        // An empty token after the failure shows nobody was signed in.
        assertTrue(SPUtils.getInstance().getString("token").isEmpty());
    }
}
