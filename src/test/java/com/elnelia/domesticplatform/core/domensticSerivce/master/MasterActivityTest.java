/*
 * Opens a store's page under Robolectric the way the store list does, with the store's id and its
 * JSON row from the list request, then walks its three view-pager tabs. Each tab is selected on
 * the pager and its fragment taken from the pager adapter. The test then waits for that fragment's
 * own load before laying out its list and checking rows. Reviews are seeded by a signed-in
 * reviewed order before the page opens, and a store with none checks the empty message.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.master;

import static com.elnelia.domesticplatform.core.TestKit.call;
import static com.elnelia.domesticplatform.core.TestKit.idle;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.shows;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.OrderTestKit;
import com.elnelia.domesticplatform.core.domensticSerivce.categoryList.MyViewPagerAdapter;
import com.elnelia.domesticplatform.core.domensticSerivce.createOrder.StoreCreateOrderActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.master.fg.info.StoreInfoFragment;
import com.elnelia.domesticplatform.core.domensticSerivce.master.fg.recommend.RecommendListFragment;
import com.elnelia.domesticplatform.core.domensticSerivce.master.fg.service.MasterServiceFragment;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A store's page, as the store list opens it: its header and the services, reviews and info tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class MasterActivityTest {

    /**
     * Resets the test state so only what a test seeds exists, which the empty-reviews test depends
     * on.
     */
    @Before
    public void setUp() {
        TestKit.freshStart();
    }

    /** Opens the page the way a store list row does: id and the row's store. */
    private static MasterActivity open(String storeId) {
        // Stays null when the id is not in the list, and the page is then opened with a null
        // "obj".
        String row = null;
        // Lists the stores of subclass 13 without signing in.
        for (JsonElement e : call("app/serve/storeList", "{\"subclassId\":\"13\"}", null).getAsJsonArray("data")) {
            // No break: if the id appears twice, the last row wins.
            if (e.getAsJsonObject().get("id").getAsString().equals(storeId)) row = e.toString();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterActivity.class)
                .putExtra("id", storeId).putExtra("obj", row);
        MasterActivity activity = Robolectric.buildActivity(MasterActivity.class, intent).setup().get();
        // Lets the page's start-up work run before tests read its header.
        idle();
        return activity;
    }

    /**
     * Selects a tab and returns its fragment; the idle lets the pager create and attach it.
     */
    private static Fragment tab(MasterActivity activity, int i) {
        activity.viewPager.setCurrentItem(i);
        idle();
        // getItem returns the fragment for that page, which the caller casts to the expected tab
        // type.
        return ((MyViewPagerAdapter) activity.viewPager.getAdapter()).getItem(i);
    }

    /**
     * Lays a list out at 1080 by 5000 and returns the view of row i; without layout the holder
     * lookup returns null and this throws.
     */
    private static View row(RecyclerView list, int i) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Store 1's header shows its name and address; the services tab lists two services and orders
     * the first, the reviews tab shows the seeded review with its author, and the info tab shows
     * the contact.
     */
    @Test
    public void headerAndTheThreeTabs() {
        String token = TestKit.signIn();
        // The review on this order shows under store 1's reviews tab.
        OrderTestKit.reviewedOrder(token, "order/placeOrder/1001", "擦得很干净");
        MasterActivity activity = open("1");
        assertEquals("洁家保洁服务店", activity.companyNameText.getText().toString());
        // distanceText holds the store's address here.
        assertEquals("上海市黄浦区南京东路100号", activity.distanceText.getText().toString());
        assertEquals(3, activity.viewPager.getAdapter().getCount());

        MasterServiceFragment services = (MasterServiceFragment) tab(activity, 0);
        waitUntil("services", () -> services.recyclerView.getAdapter().getItemCount() == 2);
        View first = row(services.recyclerView, 0);
        assertTrue(shows(first, "服务名称：全屋擦玻璃"));
        assertTrue(shows(first, "¥80.00"));
        // The row's submit button starts the store order page with the row's service as JSON in
        // "obj".
        first.findViewById(R.id.textSubmit).performClick();
        Intent order = nextStarted(null);
        assertEquals(StoreCreateOrderActivity.class.getName(), order.getComponent().getClassName());
        assertTrue(order.getStringExtra("obj").contains("全屋擦玻璃"));

        RecommendListFragment reviews = (RecommendListFragment) tab(activity, 1);
        waitUntil("reviews", () -> reviews.presenter.viewModel.getComments().size() > 0);
        View review = row(reviews.recyclerView, 0);
        assertTrue(shows(review, "擦得很干净"));
        assertTrue(shows(review, "测试用户"));

        StoreInfoFragment info = (StoreInfoFragment) tab(activity, 2);
        // The info tab loads on its own; non-empty text means it has come back.
        waitUntil("info", () -> info.textValue.getText().length() > 0);
        assertEquals("王洁", info.textValue.getText().toString());
        assertEquals("13800000001", info.text2Value.getText().toString());
    }

    /**
     * Store 3 has no reviews, so its reviews tab shows the empty message.
     */
    @Test
    public void aStoreWithoutReviewsSaysSo() {
        RecommendListFragment reviews = (RecommendListFragment) tab(open("3"), 1);
        waitUntil("empty", () -> shows(reviews.recyclerView, "没有评论"));
    }
}
