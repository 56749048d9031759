/*
 * Each test signs in and stores a fixed user latitude and longitude in SPUtils before any screen
 * opens. open() starts the activity for one serviceId, and page() switches the ViewPager tab and
 * returns its PartnerListFragment from MyViewPagerAdapter. Each fragment's presenter keeps a view
 * model that holds the loaded stores and the page counter. The tests cover rows and navigation,
 * dialing, the empty state, load-more paging up to an empty page, and a next page that fails.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.categoryList;

import static com.elnelia.domesticplatform.core.TestKit.call;
import static com.elnelia.domesticplatform.core.TestKit.idle;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.nextPageOffline;
import static com.elnelia.domesticplatform.core.TestKit.shows;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.fg.PartnerListAdapter;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.fg.PartnerListFragment;
import com.elnelia.domesticplatform.core.domensticSerivce.master.MasterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The stores offering one sub-service, in three sort tabs, paged from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerListActivityTest {

    @Before
    public void setUp() {
        TestKit.freshStart();
        TestKit.signIn();
        // The location is stored as strings before the activity opens, so the list can read it
        // when it first loads.
        SPUtils.getInstance().put("userLatitude", "31.2355");
        SPUtils.getInstance().put("userLongitude", "121.48");
    }

    private static PartnerListActivity open(String serviceId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartnerListActivity.class)
                .putExtra("serviceId", serviceId).putExtra("title", "擦玻璃");
        PartnerListActivity activity = Robolectric.buildActivity(PartnerListActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static PartnerListFragment page(PartnerListActivity activity, int i) {
        activity.viewPager.setCurrentItem(i);
        idle();
        // setCurrentItem plus idle makes that tab's fragment attach and load, and the adapter then
        // returns the fragment for the index.
        return (PartnerListFragment) ((MyViewPagerAdapter) activity.viewPager.getAdapter()).getItem(i);
    }

    private static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        // A 20000-tall layout gives each needed position a view holder.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    @Test
    public void threeSortTabsListTheStoresAndARowOpensTheStore() {
        PartnerListActivity activity = open("13");
        assertEquals("擦玻璃", activity.titleText.getText().toString());
        assertEquals(3, activity.viewPager.getAdapter().getCount());
        // Tab 0 and tab 1 list the same two stores in opposite order. 洁家保洁服务店 is second here but
        // first in the price tab.
        PartnerListFragment byRating = page(activity, 0);
        waitUntil("stores", () -> byRating.recyclerView.getAdapter().getItemCount() >= 2);
        assertTrue(shows(row(byRating.recyclerView, 0), "明亮擦窗工作室"));
        assertTrue(shows(row(byRating.recyclerView, 1), "洁家保洁服务店"));
        assertTrue(shows(row(byRating.recyclerView, 1), "1.1km"));
        PartnerListFragment byPrice = page(activity, 1);
        waitUntil("stores by price", () -> byPrice.presenter.viewModel.getStores().size() == 2);
        assertTrue(shows(row(byPrice.recyclerView, 0), "洁家保洁服务店"));
        assertTrue(shows(row(byPrice.recyclerView, 0), "价格低至 40.00元"));

        row(byRating.recyclerView, 0).performClick();
        Intent store = nextStarted(null);
        assertEquals(MasterActivity.class.getName(), store.getComponent().getClassName());
        // A tapped store row passes MasterActivity the store id and its JSON in "obj".
        assertEquals("3", store.getStringExtra("id"));
        assertTrue(store.getStringExtra("obj").contains("明亮擦窗工作室"));
    }

    @Test
    public void phoneButtonDialsTheStore() {
        // Phone permissions are granted before the screen opens so the phone tap goes straight to
        // a dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS, Manifest.permission.READ_CALL_LOG,
                Manifest.permission.WRITE_CALL_LOG, Manifest.permission.ADD_VOICEMAIL, Manifest.permission.USE_SIP,
                Manifest.permission.PROCESS_OUTGOING_CALLS, Manifest.permission.ANSWER_PHONE_CALLS);
        PartnerListActivity activity = open("13");
        PartnerListFragment byRating = page(activity, 0);
        waitUntil("stores", () -> byRating.presenter.viewModel.getStores().size() == 2);
        row(byRating.recyclerView, 0).findViewById(R.id.text4).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries a tel: URI holding the store's phone number.
        assertEquals("tel:13800000009", dial.getDataString());
    }

    @Test
    public void noStoresShowsTheEmptyState() {
        // Service 22 has no stores, so the adapter's empty view takes row 0.
        PartnerListFragment byRating = page(open("22"), 0);
        waitUntil("empty", () -> ((PartnerListAdapter) byRating.recyclerView.getAdapter()).hasEmptyView());
        assertTrue(shows(row(byRating.recyclerView, 0), "没有服务"));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndEndsOnAnEmptyOne() {
        // Twenty-one stores are registered for subclass 32, each under its own newly signed-in
        // token. That makes a full first page of 20 plus one store on the next page.
        for (int i = 0; i < 21; i++) {
            String token = TestKit.signIn();
            call("app/userCenter/into", "{\"name\":\"安装店" + i + "\",\"subclassId\":\"32\",\"latitude\":\"31.2\",\"longitude\":\"121.4\"}", token);
        }
        PartnerListFragment byRating = page(open("32"), 0);
        waitUntil("first page", () -> byRating.presenter.viewModel.getStores().size() == 20);
        PartnerListAdapter adapter = (PartnerListAdapter) byRating.recyclerView.getAdapter();
        // loadMoreToLoading starts the adapter's load-more, as scrolling to the end would.
        adapter.getLoadMoreModule().loadMoreToLoading();
        waitUntil("second page", () -> byRating.presenter.viewModel.getStores().size() == 21);
        adapter.getLoadMoreModule().loadMoreToLoading();
        // The third request returns nothing, so load-more ends. By then page reads 3 and the list
        // keeps its 21 stores.
        waitUntil("end", () -> adapter.getLoadMoreModule().getLoadMoreStatus()
                == com.chad.library.adapter.base.loadmore.LoadMoreStatus.End);
        assertEquals(3, byRating.presenter.viewModel.page);
        assertEquals(21, byRating.presenter.viewModel.getStores().size());
    }

    @Test
    public void aFailedNextPageCanBeAskedForAgain() {
        PartnerListFragment byRating = page(open("13"), 0);
        waitUntil("stores", () -> byRating.presenter.viewModel.getStores().size() == 2);
        // nextPageOffline takes the list and the page counter and must report Fail for a next page
        // fetched while offline. Fail is the status from which load-more can be asked for again.
        assertEquals(LoadMoreStatus.Fail, nextPageOffline(byRating.recyclerView, () -> byRating.presenter.viewModel.page));
    }
}
