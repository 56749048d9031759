/*
 * A Robolectric test of the about page. Clicking each row must start the expected intent: the user
 * agreement and the privacy page open in WebActivity with asset URLs, and the rating row sends an
 * ACTION_VIEW market URI for the app's package. The test then opens WebActivity with the agreement
 * intent, checks that the page loads that URL, and checks that its back button closes it.
 */
package com.elnelia.domesticplatform.core.aboutUs;

import static com.elnelia.domesticplatform.core.TestKit.freshStart;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.web.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The about page: its two rule pages open in the in-app web page, the rating row asks for the
 * app-market page.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    @Test
    public void rowsOpenTheRulePagesAndTheMarket() {
        // This starts the stub server and clears preferences, so the screen is built without any
        // earlier test's state.
        freshStart();
        AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("关于我们", screen.titleText.getText().toString());

        screen.findViewById(R.id.userRuleLayout).performClick();
        // nextStarted checks the activity first and then the application, so a start routed
        // through ARouter is found too.
        Intent agreement = nextStarted(screen);
        assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("file:///android_asset/agreement.html", agreement.getStringExtra("url"));

        screen.findViewById(R.id.sctRuleLayout).performClick();
        assertEquals("file:///android_asset/privacy.html", nextStarted(screen).getStringExtra("url"));

        screen.findViewById(R.id.scoreLayout).performClick();
        Intent market = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.elnelia.domesticplatform", market.getDataString());

        // the page itself: the web screen loads the url it is given
        WebActivity web = Robolectric.buildActivity(WebActivity.class, agreement).setup().get();
        // The shadow WebView records the last URL it was asked to load, so the page can be checked
        // without any real rendering.
        assertEquals("file:///android_asset/agreement.html", shadowOf(web.webView).getLastLoadedUrl());
        web.findViewById(R.id.back_img).performClick();
        // The back image only finishes the activity; nothing is started in its place.
        assertTrue(web.isFinishing());
    }
}
