/*
 * Each test runs freshStart and agreed, builds MainActivity and switches to the services tab by
 * clicking its bottom menu item. It then takes the ServicesFragment at index 1 of the activity's
 * fragments. row() lays a recycler out in a tall box so its rows exist as child views, and returns
 * the first row that shows a given text. Taps are checked through the next started intent: a
 * sub-service opens either the store list or a single-service detail, and the confirm button of
 * the signed-out dialog opens the login screen.
 */
package com.elnelia.domesticplatform.core.domensticSerivce;

import static com.elnelia.domesticplatform.core.TestKit.agreed;
import static com.elnelia.domesticplatform.core.TestKit.idle;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.shows;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.MainActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.PartnerListActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.detail.single.SingleServiceDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The services tab: categories and their sub-services for a signed-in user; the empty state and the
 * sign-in prompt for a signed-out one.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesFragmentTest {

    @Before
    public void setUp() {
        TestKit.freshStart();
        agreed();
    }

    private static ServicesFragment open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.bottomNavigationView.findViewById(R.id.menu_classify).performClick();
        idle();
        // Index 1 is the fragment for the menu_classify tab, and idle lets it attach and load
        // before it is returned.
        return (ServicesFragment) activity.fragments.get(1);
    }

    private static View row(RecyclerView list, String text) {
        // A RecyclerView has no child views until it is measured and laid out. A 1080×5000 box
        // gives room for every row searched here, and only laid-out children are scanned.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + text);
    }

    @Test
    public void signedInShowsCategoriesAndOpensSubServices() {
        TestKit.signIn();
        ServicesFragment tab = open();
        // The signed-in user sees three categories, and entityRecycler already holds ten
        // sub-services when they appear.
        waitUntil("categories", () -> tab.categoryRecycler.getAdapter().getItemCount() == 3);
        assertEquals(10, tab.entityRecycler.getAdapter().getItemCount());
        assertTrue(shows(row(tab.categoryRecycler, "保洁服务"), "保洁服务"));
        assertTrue(shows(tab.entityRecycler, "家电清洗"));

        row(tab.entityRecycler, "擦玻璃").performClick();
        // Tapping 擦玻璃 opens the store list with serviceId 13 and the title, while 日常保洁 (id 11)
        // opens the single-service detail. Which screen opens depends on the sub-service tapped.
        Intent stores = nextStarted(null);
        assertEquals(PartnerListActivity.class.getName(), stores.getComponent().getClassName());
        assertEquals("13", stores.getStringExtra("serviceId"));
        assertEquals("擦玻璃", stores.getStringExtra("title"));

        row(tab.entityRecycler, "日常保洁").performClick();
        Intent single = nextStarted(null);
        assertEquals(SingleServiceDetailActivity.class.getName(), single.getComponent().getClassName());
        assertEquals("11", single.getStringExtra("serviceId"));
    }

    @Test
    public void signedOutShowsEmptyAndAsksToSignIn() {
        ServicesFragment tab = open();
        // When signed out, the tab shows the empty text and the latest dialog asks the user to
        // sign in.
        assertTrue(shows(tab.getView(), "没有服务"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), "您还没有登录"));
        dialog.findViewById(R.id.confirmText).performClick();
        assertTrue(nextStarted(null).getComponent().getClassName().endsWith("LoginActivity"));
    }
}
