/*
 * Drives the home tab of MainActivity under Robolectric against the test server. Every test calls
 * agreed(), builds the screen through home() and then checks one area: the banner count, the
 * popular-services list, the location line and its map round trip, the GPS-off dialog, and the VIP
 * block for a signed-out user and for a paying member. setUp turns the GPS provider on and grants
 * the location permissions on the shadowed application, so the location path runs by default.
 * Popular rows are read only after the adapter holds two items and the RecyclerView has been
 * measured and laid out, because a RecyclerView has no child rows before layout.
 */
package com.elnelia.domesticplatform.core.index;

import static com.elnelia.domesticplatform.core.TestKit.agreed;
import static com.elnelia.domesticplatform.core.TestKit.call;
import static com.elnelia.domesticplatform.core.TestKit.idle;
import static com.elnelia.domesticplatform.core.TestKit.shows;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.MainActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.detail.multi.MultiServiceDetailActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.detail.single.SingleServiceDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home tab: banner, popular services from the server, the location line and the VIP block.
 */
@RunWith(RobolectricTestRunner.class)
public class IndexFragmentTest {
    /**
     * Shared by setUp and gpsOffAsksToTurnItOn, which both reach the shadowed LocationManager
     * through it.
     */
    private Application app;

    @Before
    public void setUp() {
        TestKit.freshStart();
        app = RuntimeEnvironment.getApplication();
        // GPS on is the default for every test. gpsOffAsksToTurnItOn overrides it after setUp and
        // before the activity is built.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // All three location permissions are granted on the shadow application, so the fragment's
        // permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
    }

    /**
     * setup() runs the activity through create, start and resume. idle() then lets posted work run
     * before the caller reads indexFragment.
     */
    private static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Re-read on every call rather than cached, so the waitUntil lambdas always see the fragment's
     * current field.
     */
    private static RecyclerView popular(MainActivity activity) {
        return activity.indexFragment.serviceRecycler;
    }

    @Test
    public void homeShowsBannerPopularServicesAndLocation() {
        agreed();
        MainActivity activity = home();
        IndexFragment index = activity.indexFragment;
        // Three banner pages are expected as soon as home() returns, with no waiting. The popular
        // list below does need a wait, because it loads from the server.
        assertEquals(3, index.topBanner.getRealCount());
        // The popular list fills from the server after startup, so the test polls until the
        // adapter reports exactly two services.
        waitUntil("popular services", () -> popular(activity).getAdapter().getItemCount() == 2);
        // A RecyclerView creates no child rows until it is measured and laid out. The 1000 by 2000
        // box gives both rows room to be created before shows() searches them.
        popular(activity).measure(0, 0);
        popular(activity).layout(0, 0, 1000, 2000);
        assertTrue(shows(popular(activity), "日常保洁"));
        assertTrue(shows(popular(activity), "空调清洗"));
        // The check uses containment, against the street named by the system property
        // stub.location.street, or "南京东路" when that property is unset.
        waitUntil("location", () -> index.locationText.getText().toString().contains(System.getProperty("stub.location.street", "南京东路")));
    }

    @Test
    public void popularServiceOpensItsPage() {
        agreed();
        MainActivity activity = home();
        waitUntil("popular services", () -> popular(activity).getAdapter().getItemCount() == 2);
        popular(activity).measure(0, 0);
        popular(activity).layout(0, 0, 1000, 2000);
        // Child 0 is the first laid-out row. Tapping it must open SingleServiceDetailActivity with
        // serviceId "11".
        popular(activity).getChildAt(0).performClick();
        Intent next = TestKit.nextStarted(null);
        assertEquals(SingleServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("serviceId"));
    }

    @Test
    public void locationTapOpensMapAndThePickedPlaceIsShown() {
        agreed();
        MainActivity activity = home();
        // The location line starts the map for a result, not with a plain start, so the intent is
        // read with getNextStartedActivityForResult.
        activity.indexFragment.locationText.performClick();
        ShadowActivity.IntentForResult map = shadowOf(activity).getNextStartedActivityForResult();
        // The same 400 is fed back in receiveResult below, pairing the answer with this request.
        assertEquals(400, map.requestCode);
        assertTrue(map.intent.getComponent().getClassName().endsWith("BdNewMapActivity"));
        // The answer carries only the addressName extra. After idle, the location text must equal
        // that name exactly, replacing the street found earlier.
        shadowOf(activity).receiveResult(map.intent, 400, new Intent().putExtra("addressName", "人民广场"));
        idle();
        assertEquals("人民广场", activity.indexFragment.locationText.getText().toString());
    }

    @Test
    public void gpsOffAsksToTurnItOn() {
        agreed();
        // Turned off after setUp enabled it and before home() builds the activity, so the startup
        // check finds GPS off.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        home();
        // The prompt lives in a dialog window, outside the activity's view tree. It is found as
        // the latest dialog, and its decor view is searched for the text.
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还没有获取位置"));
    }

    @Test
    public void signedOutVipBlockIsThePurchasePagerAndACardOpensThePeriods() {
        agreed();
        MainActivity activity = home();
        View vip = activity.indexFragment.vipLayout;
        // vip_banner may be absent at first, so the wait needs the pager to exist and its adapter
        // to hold three cards.
        waitUntil("purchase pager", () -> vip.findViewById(R.id.vip_banner) != null
                && ((ViewPager) vip.findViewById(R.id.vip_banner)).getAdapter().getCount() == 3);
        ViewPager cards = vip.findViewById(R.id.vip_banner);
        // With three cards the pager starts on index 1, the middle card.
        assertEquals(1, cards.getCurrentItem());
        assertTrue(shows(vip, "开通季度卡立享服务"));
        assertEquals(3, ((ViewPager) vip.findViewById(R.id.view_pager)).getAdapter().getCount());
        // Tapping vip_image must open MultiServiceDetailActivity with position 0, and an objList
        // string that mentions "季度卡".
        vip.findViewById(R.id.vip_image).performClick();
        Intent next = TestKit.nextStarted(null);
        assertEquals(MultiServiceDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("position", -1));
        assertTrue(next.getStringExtra("objList").contains("季度卡"));
    }

    @Test
    public void memberSeesTheirCardAndGoesToBooking() {
        agreed();
        String token = TestKit.signIn();
        String address = TestKit.addAddress(token);
        // The user becomes a member by buying plan 1 (parameterId 1, payType 2) for a fresh
        // address and having the server mark that order paid. All of this happens before home(),
        // so the first load already sees the member.
        String orderNo = call("order/buyMember/1", "{\"addressId\":\"" + address + "\",\"parameterId\":\"1\",\"payType\":\"2\"}", token)
                .getAsJsonObject("data").get("orderNo").getAsString();
        TestKit.server().markPaid(orderNo);
        MainActivity activity = home();
        View vip = activity.indexFragment.vipLayout;
        // btn_view exists only in the member card, so its presence shows that the card has
        // replaced the purchase pager.
        waitUntil("member card", () -> vip.findViewById(R.id.btn_view) != null);
        assertTrue(shows(vip, "测试用户，欢迎回来！"));
        assertTrue(shows(vip, "月卡"));
        // The booking button must hide the index fragment, show fragments.get(2) and check the
        // shopping-cart menu item, keeping the shown tab and the bottom navigation in step.
        vip.findViewById(R.id.btn_view).performClick();
        idle();
        assertFalse(activity.indexFragment.isVisible());
        assertTrue(activity.fragments.get(2).isVisible());
        assertTrue(activity.bottomNavigationView.getMenu().findItem(R.id.menu_shopping_cart).isChecked());
    }
}
