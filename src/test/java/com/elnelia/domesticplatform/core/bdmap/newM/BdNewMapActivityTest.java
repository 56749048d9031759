/*
 * Robolectric tests of the newer map picker, whose presenter keeps nearby or searched places in a
 * view-model list shown by addressRecycler. setUp subscribes a Receiver on the default EventBus
 * and waits for the first location fix to fill the list. search() opens the search bar, types a
 * keyword and waits for results. Picking a row selects the confirm button, and only then does
 * confirm finish the screen with result code 400, the place name in "addressName" and a posted
 * MessageWrap. The tests also fix how searches interact with a pick, later fixes, an early search
 * and a cleared keyword.
 */
package com.elnelia.domesticplatform.core.bdmap.newM;

import static com.elnelia.domesticplatform.core.TestKit.click;
import static com.elnelia.domesticplatform.core.TestKit.clickRow;
import static com.elnelia.domesticplatform.core.TestKit.rows;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.MessageWrap;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BdNewMapActivityTest {

    /** Receives the address the picker posts, as the address and store forms do. */
    public static class Receiver {
        public final List<MessageWrap> got = new ArrayList<>();

        @Subscribe
        public void onMessage(MessageWrap wrap) {
            // With no thread mode given, EventBus calls this on the posting thread, so the message
            // is in the list as soon as the post returns.
            got.add(wrap);
        }
    }

    private final Receiver receiver = new Receiver();
    private ActivityController<BdNewMapActivity> controller;
    private BdNewMapActivity a;

    @Before
    public void setUp() {
        EventBus.getDefault().register(receiver);
        controller = Robolectric.buildActivity(BdNewMapActivity.class).setup();
        a = controller.get();
        waitFor(() -> !a.presenter.viewModel.getPoiList().isEmpty());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(receiver);
        controller.destroy();
    }

    private List<PoiInfo> places() {
        return a.presenter.viewModel.getPoiList();
    }

    private void search(String keyword) {
        click(a.searchBtnLayout);
        a.searchEdit.setText(keyword);
        click(a.searchBtn);
        // This helper waits for a non-empty list, so it only suits keywords that find something.
        // The no-result test types its keyword by hand instead.
        waitFor(() -> !places().isEmpty());
    }

    @Test
    public void aNearbyPlaceIsPickedAndHandedBack() {
        // The location shown is at latitude 31.2355, and row 0 is the nearest place to it.
        assertEquals(31.2355, a.presenter.baiduMap.getLocationData().latitude, 1e-6);
        assertEquals("永安公寓|黄浦区南京东路635号", rows(a.addressRecycler).get(0));
        // Nothing is picked yet, so confirm is not selected and the click below must leave the
        // screen open.
        assertFalse(a.confirm.isSelected());
        click(a.confirm);
        assertFalse("nothing picked yet", a.isFinishing());

        // Row 1 is picked instead of row 0 to show that the chosen row is handed back, not simply
        // the first one.
        PoiInfo picked = places().get(1);
        clickRow(a.addressRecycler, 1, 0);
        assertTrue(a.confirm.isSelected());
        // Only the picked row shows its arrow image.
        assertEquals(View.VISIBLE, a.addressRecycler.getChildAt(1).findViewById(R.id.arrowImage).getVisibility());
        click(a.confirm);
        assertTrue(a.isFinishing());
        assertEquals(400, shadowOf(a).getResultCode());
        assertEquals(picked.name, shadowOf(a).getResultIntent().getStringExtra("addressName"));
        assertEquals(picked.address, receiver.got.get(0).message);
        assertEquals(picked.name, receiver.got.get(0).getName());
    }

    @Test
    public void aNewSearchDropsThePickMadeInTheOldList() {
        // A search replaces the list, so the pick from the nearby list must be cleared too.
        // Otherwise confirm would hand back a place that is no longer shown.
        clickRow(a.addressRecycler, 1, 0);
        search("小区");
        assertFalse(a.confirm.isSelected());
        click(a.confirm);
        assertFalse("the old pick is gone", a.isFinishing());
    }

    @Test
    public void laterFixesKeepATypedSearchAsItIs() {
        search("小区");
        int found = places().size();
        // Three seconds of main-looper time lets further location fixes arrive. The typed search's
        // results must stay as they are and not be swapped for nearby places.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(found, places().size());
    }

    @Test
    public void aSearchBeforeTheFirstFixWaitsForIt() {
        // This second activity, separate from the one setUp built, is searched before any fix has
        // filled its list. The search must wait for the fix and then list results, with 永安公寓
        // first.
        ActivityController<BdNewMapActivity> early = Robolectric.buildActivity(BdNewMapActivity.class).create().start().postCreate(null).resume();
        BdNewMapActivity b = early.get();
        b.searchEdit.setText("小区");
        click(b.searchBtn);
        waitFor(() -> !b.presenter.viewModel.getPoiList().isEmpty());
        assertEquals("永安公寓", b.presenter.viewModel.getPoiList().get(0).name);
        // This controller is destroyed here because tearDown only destroys the one made in setUp.
        early.destroy();
    }

    @Test
    public void aTypedSearchReplacesTheNearbyList() {
        List<String> nearby = rows(a.addressRecycler);
        search("小区");
        assertEquals(View.VISIBLE, a.searchDateLayout.getVisibility());
        assertEquals("搜索", a.searchBtn.getText().toString());
        List<String> shown = rows(a.addressRecycler);
        assertFalse(places().isEmpty());
        // Search results reuse the same recycler, and none of the nearby rows may remain in it.
        assertFalse(shown.contains(nearby.get(0)));
        for (int i = 0; i < places().size(); i++) {
            assertEquals(places().get(i).name + "|" + places().get(i).address, shown.get(i));
        }
    }

    @Test
    public void aSearchWithoutResultsLeavesTheListEmptyAndClearingRestoresIt() {
        click(a.searchBtnLayout);
        a.searchEdit.setText("游泳馆");
        click(a.searchBtn);
        // A search with no hits leaves nothing to wait for, so an always-true condition is used
        // and the list is expected to end up empty.
        waitFor(() -> true);
        assertTrue(places().isEmpty());
        // Clearing the keyword changes the button text to 取消 and brings the nearby list back, with
        // 永安公寓 first.
        a.searchEdit.setText("");
        assertEquals("取消", a.searchBtn.getText().toString());
        waitFor(() -> !places().isEmpty());
        assertEquals("永安公寓", places().get(0).name);
    }
}
