/*
 * Robolectric tests of MainActivity's bottom bar, checked against its fragments list. setUp clears
 * the app state and marks the first-run agreement as accepted, so the main screen opens directly.
 * One test taps every bar item in turn. The other test recreates the screen after a tap and checks
 * that exactly one tab is visible.
 */
package com.elnelia.domesticplatform.core;

import static com.elnelia.domesticplatform.core.TestKit.agreed;
import static com.elnelia.domesticplatform.core.TestKit.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.elnelia.domesticplatform.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The main screen: four tabs in the bottom bar, each tap shows its tab and hides the others.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        TestKit.freshStart();
        agreed();
    }

    @Test
    public void tappingTheBarSwitchesTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertShown(activity, 0);
        // items and tabs are paired by index. menu_home comes last, so the bar must come back to
        // tab 0 after showing the other three.
        int[] items = {R.id.menu_classify, R.id.menu_shopping_cart, R.id.menu_me, R.id.menu_home};
        int[] tabs = {1, 2, 3, 0};
        for (int i = 0; i < items.length; i++) {
            activity.bottomNavigationView.findViewById(items[i]).performClick();
            idle();
            assertShown(activity, tabs[i]);
        }
    }

    @Test
    public void aRecreatedScreenShowsItsTabOnce() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().bottomNavigationView.findViewById(R.id.menu_me).performClick();
        idle();
        // Recreating the activity restores the fragments it had added. If the activity also added
        // new ones, more than one would show in contentView, and the count below catches that.
        MainActivity activity = controller.recreate().get();
        idle();
        int shown = 0;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.contentView && !f.isHidden()) shown++;
        }
        assertEquals(1, shown);
        assertShown(activity, 3);
        // The selected item must survive recreation along with the visible tab.
        assertEquals(R.id.menu_me, activity.bottomNavigationView.getSelectedItemId());
    }

    /**
     * The chosen tab must be added, visible and have a view. Every other tab passes if it was
     * never added or is hidden.
     */
    private static void assertShown(MainActivity activity, int tab) {
        for (int i = 0; i < activity.fragments.size(); i++) {
            Fragment f = activity.fragments.get(i);
            if (i == tab) {
                assertTrue("tab " + i + " shown", f.isAdded() && !f.isHidden() && f.getView() != null);
            } else {
                assertFalse("tab " + i + " hidden", f.isAdded() && !f.isHidden());
            }
        }
    }
}
