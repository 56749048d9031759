/*
 * Adds FixDateItemFragment to a bare FragmentActivity and checks the three placeholder rows it
 * lists. It also checks that the first row shows its empty view while the second hides it, and
 * that a row's deal button starts FixDatingDetailActivity.
 */
package com.elnelia.domesticplatform.core.fixes.fg;

import static com.elnelia.domesticplatform.core.TestKit.idle;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.row;
import static com.elnelia.domesticplatform.core.TestKit.screen;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.fixes.detail.FixDatingDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The deprecated fixed-date page, which nothing opens: it shows its three placeholder groups when created.
 */
@RunWith(RobolectricTestRunner.class)
public class FixDateItemFragmentTest {

    @Before
    public void setUp() {
        TestKit.freshStart();
    }

    @Test
    public void opensWithItsPlaceholderGroups() {
        // A plain FragmentActivity hosts the fragment, as no screen of the app opens it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FixDateItemFragment page = new FixDateItemFragment();
        // commitNow attaches the fragment synchronously, so its view exists for the checks that
        // follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
        assertEquals(3, page.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(page.recyclerView, 0).findViewById(R.id.viewEnptyView).getVisibility());
        // INVISIBLE rather than GONE, so the second row keeps the empty view's space.
        assertEquals(View.INVISIBLE, row(page.recyclerView, 1).findViewById(R.id.viewEnptyView).getVisibility());
        // The deal button of a placeholder row still starts the booking page.
        row(page.recyclerView, 1).findViewById(R.id.tv_order_deal).performClick();
        assertEquals(FixDatingDetailActivity.class.getName(), screen(nextStarted(host)));
    }
}
