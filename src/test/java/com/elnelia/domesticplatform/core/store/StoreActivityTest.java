/*
 * Robolectric tests for the store owner's hub, a StoreActivity whose view pager holds three pages:
 * services, reviews and store info. setUp creates a fresh store owner and keeps its token. Each
 * test then calls open() to build the activity, and tab() to reach a page's fragment. The tests
 * drive rows, dialogs and the image picker, then confirm the outcome both on screen and through
 * direct server calls. Every test must call open(), because tearDown destroys the controller
 * without a null check.
 */
package com.elnelia.domesticplatform.core.store;

import static com.elnelia.domesticplatform.core.TestKit.click;
import static com.elnelia.domesticplatform.core.TestKit.clickRow;
import static com.elnelia.domesticplatform.core.TestKit.newStoreOwner;
import static com.elnelia.domesticplatform.core.TestKit.nextPageOffline;
import static com.elnelia.domesticplatform.core.TestKit.promptDialog;
import static com.elnelia.domesticplatform.core.TestKit.rows;
import static com.elnelia.domesticplatform.core.TestKit.text;
import static com.elnelia.domesticplatform.core.TestKit.waitFor;
import static com.elnelia.domesticplatform.core.store.StoreTestKit.answerPicker;
import static com.elnelia.domesticplatform.core.store.StoreTestKit.grantPicker;
import static com.elnelia.domesticplatform.core.store.StoreTestKit.pickerFiles;
import static com.elnelia.domesticplatform.core.store.StoreTestKit.storeId;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.OrderTestKit;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.store.fg.comments.StoreCommentsFragment;
import com.elnelia.domesticplatform.core.store.fg.info.StoreInfoFragment;
import com.elnelia.domesticplatform.core.store.fg.service.ServiceFragment;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    /**
     * The owner's token, passed to the direct server calls that act for the store, such as adding
     * or listing services.
     */
    private String token;
    /**
     * Set by open(); a test that reopens the screen replaces it, so tearDown destroys only the
     * latest one.
     */
    private ActivityController<StoreActivity> controller;
    private StoreActivity a;

    @Before
    public void setUp() {
        TestKit.freshStart();
        token = newStoreOwner("小李家政");
    }

    @After
    public void tearDown() {
        controller.destroy();
    }

    private void open() {
        // setup() takes the activity through create, start and resume, so the pager and its first
        // fragments exist when this returns.
        controller = Robolectric.buildActivity(StoreActivity.class).setup();
        a = controller.get();
    }

    /**
     * The fragment is looked up by type in the fragment manager, not by position; the index only
     * decides which page the pager shows and attaches. Throws AssertionError when no fragment of
     * that type is attached.
     */
    private <T extends Fragment> T tab(int index, Class<T> type) {
        a.viewPager.setCurrentItem(index);
        // The wait uses a condition that is already true, so it only lets the helper take its pass
        // after the page switch and before fragments are searched.
        waitFor(() -> true);
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /**
     * Reads the first service of page 1 (up to 20 items), so it reports on the one service these
     * tests create.
     */
    private String serviceStatus() {
        return TestKit.call("app/store/getServeList/" + storeId(), "{\"pageIndex\":\"1\",\"pageSize\":\"20\"}", token)
                .getAsJsonArray("data").get(0).getAsJsonObject().get("status").getAsString();
    }

    @Test
    public void servicesAreListedAndCanBeUnlistedAndListedAgain() {
        // The service is added on the server before open(), so it appears on the list's first
        // load. A salePrice of 60 is shown as ¥60.00.
        TestKit.call("app/store/addServeInfo", "{\"name\":\"上门保洁\",\"storeId\":\"" + storeId()
                + "\",\"introduce\":\"两小时\",\"salePrice\":\"60\",\"guidePrice\":\"72\"}", token);
        open();
        ServiceFragment services = tab(0, ServiceFragment.class);
        waitFor(() -> !rows(services.recyclerView).isEmpty());
        List<String> rows = rows(services.recyclerView);
        assertTrue(rows.get(0), rows.get(0).startsWith("服务名称：上门保洁|¥60.00|服务描述：两小时|"));
        assertTrue(rows.get(0), rows.get(0).endsWith("|下架|修改"));

        // On a listed service, this button asks for confirmation before unlisting. On an unlisted
        // one it lists again with no prompt, as the later null-dialog check shows.
        clickRow(services.recyclerView, 0, R.id.rb_service_edit_btn);
        assertEquals("您确定要下架此服务吗？", text(promptDialog().getWindow().getDecorView(), R.id.contentText));
        click(promptDialog().findViewById(R.id.confirmText));
        waitFor(() -> rows(services.recyclerView).get(0).endsWith("|上架|修改"));
        assertTrue(rows(services.recyclerView).get(0).endsWith("|上架|修改"));
        // The server reports status 3 after unlisting and 1 after listing again.
        assertEquals("3", serviceStatus());

        clickRow(services.recyclerView, 0, R.id.rb_service_edit_btn);
        assertNull(promptDialog());
        waitFor(() -> rows(services.recyclerView).get(0).endsWith("|下架|修改"));
        assertTrue(rows(services.recyclerView).get(0).endsWith("|下架|修改"));
        assertEquals("1", serviceStatus());
    }

    @Test
    public void emptyServiceListAndReviewsSayNothingIsThere() {
        open();
        assertEquals(3, a.viewPager.getAdapter().getCount());
        ServiceFragment services = tab(0, ServiceFragment.class);
        waitFor(() -> !rows(services.recyclerView).isEmpty());
        // An empty list shows one placeholder row instead of no rows.
        assertEquals("没有服务", rows(services.recyclerView).get(0));
        StoreCommentsFragment reviews = tab(1, StoreCommentsFragment.class);
        waitFor(() -> !rows(reviews.recyclerView).isEmpty());
        assertEquals("没有评价", rows(reviews.recyclerView).get(0));
    }

    @Test
    public void aFailedNextPageOfServicesOrReviewsCanBeAskedForAgain() {
        // A reviewed order gives the seeded store at least one review, so both lists have a first
        // page before the next-page load is tried.
        OrderTestKit.reviewedOrder(TestKit.signIn(), "order/placeOrder/1001", "擦得很干净");
        TestKit.signIn("13800000001", "123456"); // seeded store 1, with services
        open();
        ServiceFragment services = tab(0, ServiceFragment.class);
        // The test waits on the view model's list rather than the rows, so the next-page request
        // starts only after the first page has arrived.
        waitFor(() -> services.presenter.viewModel.getServices().size() > 0);
        // Fail is the load-more state the adapter shows after a failed page, the state from which
        // the page can be asked for again.
        assertEquals(LoadMoreStatus.Fail, nextPageOffline(services.recyclerView, () -> services.presenter.viewModel.page));
        StoreCommentsFragment reviews = tab(1, StoreCommentsFragment.class);
        waitFor(() -> reviews.presenter.viewModel.getComments().size() > 0);
        assertEquals(LoadMoreStatus.Fail, nextPageOffline(reviews.recyclerView, () -> reviews.presenter.viewModel.page));
    }

    @Test
    public void storeInfoIsShownAndResubmittedWithANewLicenceAndPayType() {
        open();
        StoreInfoFragment info = tab(2, StoreInfoFragment.class);
        waitFor(() -> info.storeNameEdit.getText().length() > 0);
        assertEquals("小李家政", info.storeNameEdit.getText().toString());
        assertEquals("上海市黄浦区南京东路300号", info.storeAddressEdit.getText().toString());
        assertEquals("日常保洁", info.serviceEdit.getText().toString());
        assertEquals("wx_owner", info.payUserEdit.getText().toString());
        assertEquals("微信", info.payTypeEdit.getText().toString());
        // Two rows means one stored licence plus the row that opens the picker. After one more
        // pick there are three.
        assertEquals(2, rows(info.recyclerView).size());

        info.storeNameEdit.setText("小李家政(南京东路店)");
        click(info.payTypeEdit);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.aliPay));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
        grantPicker();
        pickerFiles(1);
        // Row 1 is the row after the single existing licence, which opens the picker.
        clickRow(info.recyclerView, 1, 0);
        answerPicker(a);
        assertEquals(3, rows(info.recyclerView).size());
        click(info.confirmBtn);
        // Saving is asynchronous, so the test polls the public store info (empty token) until the
        // new name appears.
        waitFor(() -> TestKit.call("app/store/getInfo/" + storeId(), null, "").getAsJsonObject("data")
                .get("name").getAsString().equals("小李家政(南京东路店)"));
        JsonObject store = TestKit.call("app/store/getInfo/" + storeId(), null, "").getAsJsonObject("data");
        assertEquals("小李家政(南京东路店)", store.get("name").getAsString());
        String images = store.get("images").getAsString();
        // Two files give a string with "files/" twice, which split turns into 3 parts.
        assertTrue(images, images.contains("files/a.jpg") && images.split("files/").length == 3);
        // Rebuilding the screen shows that the Alipay pay type was reloaded from the server, not
        // kept from the old instance.
        controller.destroy();
        open();
        StoreInfoFragment again = tab(2, StoreInfoFragment.class);
        waitFor(() -> again.storeNameEdit.getText().length() > 0);
        assertEquals("支付宝", again.payTypeEdit.getText().toString());
    }
}
