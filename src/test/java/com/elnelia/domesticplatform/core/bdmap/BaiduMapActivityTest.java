/*
 * Robolectric tests of the older map picker. setUp registers the Receiver shared with
 * BdNewMapActivityTest on the default EventBus before it builds the activity. It then waits until
 * the presenter's view model holds nearby places, so each test starts with a filled list. tearDown
 * unregisters the receiver before destroying the activity, so the process-wide bus keeps no stale
 * subscriber between tests. The tests read the presenter's view model and Baidu map directly to
 * check picking, re-centering and the search panel.
 */
package com.elnelia.domesticplatform.core.bdmap;

import static com.elnelia.domesticplatform.core.TestKit.click;
import static com.elnelia.domesticplatform.core.TestKit.clickRow;
import static com.elnelia.domesticplatform.core.TestKit.rows;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.bdmap.newM.BdNewMapActivityTest;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaiduMapActivityTest {

    /**
     * Reusing the other map test's subscriber means both pickers' posts are recorded the same way.
     */
    private final BdNewMapActivityTest.Receiver receiver = new BdNewMapActivityTest.Receiver();
    private ActivityController<BaiduMapActivity> controller;
    private BaiduMapActivity a;

    @Before
    public void setUp() {
        EventBus.getDefault().register(receiver);
        controller = Robolectric.buildActivity(BaiduMapActivity.class).setup();
        a = controller.get();
        // Nearby places arrive asynchronously after the first location fix, so tests wait for them
        // before touching the list.
        waitFor(() -> !a.presenter.viewModel.getPoiList().isEmpty());
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(receiver);
        controller.destroy();
    }

    @Test
    public void aPlaceNearTheFixIsPickedAndHandedBack() {
        assertEquals("选择地址", a.titleText.getText().toString());
        PoiInfo nearest = a.presenter.viewModel.getPoiList().get(0);
        clickRow(a.valueRecycler, 0, 0);
        waitFor(a::isFinishing);
        assertTrue(a.isFinishing());
        // This picker posts province, city and address joined as one message. The newer picker
        // posts the address alone and the name separately.
        assertEquals(nearest.province + nearest.city + nearest.address, receiver.got.get(0).message);
    }

    @Test
    public void theLocationButtonTakesTheMapBackToTheFix() {
        // Moving the map centre away from the fix starts a new nearby search around that point.
        // Waiting for 外滩 to come first confirms the search has run.
        a.presenter.mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng(31.2400, 121.4905)));
        waitFor(() -> "外滩".equals(a.presenter.viewModel.getPoiList().get(0).name));
        click(a, R.id.location_btn);
        // The location button puts the map back at the fix, latitude 31.2355, and the nearby list
        // follows with 永安公寓 first again.
        assertEquals(31.2355, a.presenter.mBaiduMap.getMapStatus().target.latitude, 1e-6);
        waitFor(() -> "永安公寓".equals(a.presenter.viewModel.getPoiList().get(0).name));
        assertEquals("永安公寓", a.presenter.viewModel.getPoiList().get(0).name);
    }

    @Test
    public void searchingInTheCityAndBackLeavesSearchFirst() {
        click(a, R.id.search_layout_btn);
        assertEquals(View.VISIBLE, a.searchDateLayout.getVisibility());
        a.searchEdit.setText("小区");
        click(a, R.id.search_btn);
        waitFor(() -> !a.presenter.viewModel.getResultList().isEmpty());
        assertEquals(View.VISIBLE, a.searchRecycler.getVisibility());
        List<String> shown = rows(a.searchRecycler);
        assertFalse(shown.isEmpty());
        // Each search row reads name|address, in the same order as the result list.
        for (int i = 0; i < a.presenter.viewModel.getResultList().size(); i++) {
            PoiInfo place = a.presenter.viewModel.getResultList().get(i);
            assertEquals(place.name + "|" + place.address, shown.get(i));
        }
        a.searchEdit.setText("游泳馆");
        click(a, R.id.search_btn);
        // A search that finds nothing leaves no result list to wait for, so an always-true
        // condition is used here. The next assertion checks that the rows of the earlier search
        // were cleared.
        waitFor(() -> true);
        assertTrue("no rows of the last search", rows(a.searchRecycler).isEmpty());
        // The first back press only closes the search panel and brings the search button back. The
        // second one finishes the screen.
        a.onBackPressed();
        assertFalse(a.isFinishing());
        assertEquals(View.VISIBLE, a.searchLayoutBtn.getVisibility());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
