/*
 * Drives the single-service detail page and the VIP period page under Robolectric against the test
 * server, checking the text they render, the reviews list each one fills, and the intents their
 * "all reviews" and order buttons start. Reviews come from signing in and making a reviewed order
 * through OrderTestKit before the page is built. The test then waits for the page's loads before
 * it lays out and searches the view tree. Each "all reviews" intent is fed to a fresh
 * ReplyListActivity to check that the list it opens holds the same review.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.detail;

import static com.elnelia.domesticplatform.core.TestKit.call;
import static com.elnelia.domesticplatform.core.TestKit.idle;
import static com.elnelia.domesticplatform.core.TestKit.nextPageOffline;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.shows;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.OrderTestKit;
import com.elnelia.domesticplatform.core.domensticSerivce.detail.multi.MultiServiceDetailActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.detail.single.SingleServiceDetailActivity;
import com.elnelia.domesticplatform.core.orderCommon.create.OrderCreateActivity;
import com.elnelia.domesticplatform.core.reply.ReplyListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The single service page and the VIP period page, with their latest reviews, "all reviews" and
 * "order"; and the all-reviews page they open.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceDetailPagesTest {

    /**
     * Resets the shared test state before every test, which is why each test that needs a review
     * signs in and seeds its own reviewed order.
     */
    @Before
    public void setUp() {
        TestKit.freshStart();
    }

    /**
     * Builds the explicit intent Robolectric needs to start the given activity class in the test
     * application.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /**
     * Gives a view tree a real size so a RecyclerView inside it binds its rows; without layout the
     * adapter can report items while no row views exist to search.
     */
    private static void layout(View root) {
        // Both measure specs are 0, an unspecified mode with no size limit, so each child takes
        // the size it wants.
        root.measure(0, 0);
        // 8000 px tall so the long detail page, reviews included, fits without scrolling.
        root.layout(0, 0, 1080, 8000);
        // Runs work posted during layout so it has finished before the caller asserts.
        idle();
    }

    /**
     * The loaded service shows its name, both prices, a service item and the seeded review; "all
     * reviews" and "order" then start the expected screens with the expected extras.
     */
    @Test
    public void singleServicePage() {
        String token = TestKit.signIn();
        // Seeds one reviewed order so the page's latest-reviews list is not empty.
        OrderTestKit.reviewedOrder(token, "order/placeOrder/101", "阿姨很细心");
        SingleServiceDetailActivity page = Robolectric.buildActivity(SingleServiceDetailActivity.class,
                intent(SingleServiceDetailActivity.class).putExtra("serviceId", "11")).setup().get();
        View root = page.findViewById(R.id.root_view);
        // The header name is the sign that the detail request has come back.
        waitUntil("detail", () -> page.headNameText.getText().toString().equals("日常保洁"));
        // Reviews arrive on their own request, so they are waited for separately.
        waitUntil("reviews", () -> page.productReplyRecycler.getAdapter().getItemCount() > 0);
        layout(root);
        assertTrue(shows(root, "市场价：¥129.00"));
        assertTrue(shows(root, "优惠价：¥99.00"));
        assertTrue(shows(root, "地面清洁"));
        assertTrue(shows(root, "阿姨很细心"));

        page.checkAllBtn.performClick();
        Intent all = nextStarted(null);
        assertEquals(ReplyListActivity.class.getName(), all.getComponent().getClassName());
        // The reviews are asked for with "101", the id in the seeded order path, not the "11" from
        // the intent; in the offline test the intent's id is what is passed.
        assertEquals("101", all.getStringExtra("id"));
        // Starts the all-reviews page from the very intent the button produced, so its extras are
        // tested as sent.
        ReplyListActivity list = Robolectric.buildActivity(ReplyListActivity.class, all).setup().get();
        waitUntil("all reviews", () -> list.recyclerView.getAdapter().getItemCount() > 0);
        layout(list.recyclerView);
        assertTrue(shows(list.recyclerView, "阿姨很细心"));
        idle();
        page.findViewById(R.id.sub_order_btn).performClick();
        Intent order = nextStarted(null);
        assertEquals(OrderCreateActivity.class.getName(), order.getComponent().getClassName());
        // Type 1 marks an order of a single service; the VIP page sends 2.
        assertEquals(1, order.getIntExtra("type", 0));
        // The order page gets the service as a JSON string in "obj"; only its name is checked.
        assertTrue(order.getStringExtra("obj").contains("日常保洁"));
    }

    /**
     * Offline, the detail never loads, yet "all reviews" still opens and passes the serviceId from
     * the intent.
     */
    @Test
    public void allReviewsOpenEvenWhenTheServiceDidNotLoad() {
        TestKit.offline(() -> {
            SingleServiceDetailActivity page = Robolectric.buildActivity(SingleServiceDetailActivity.class,
                    intent(SingleServiceDetailActivity.class).putExtra("serviceId", "11")).setup().get();
            // The failed request shows a toast with the exception's simple name; waiting for it
            // puts the click below after the load has given up.
            waitUntil("the request failed", () -> "ConnectException".equals(TestKit.lastToast()));
            page.checkAllBtn.performClick();
            Intent all = nextStarted(null);
            assertEquals(ReplyListActivity.class.getName(), all.getComponent().getClassName());
            assertEquals("11", all.getStringExtra("id"));
        });
    }

    /**
     * The VIP page opened on the second period shows that period's price, original price, usage
     * and items; switching periods changes the header and the ordered period, and "all reviews"
     * follows the checked period.
     */
    @Test
    public void vipPeriodPageAndItsReviews() {
        String token = TestKit.signIn();
        // order/buyMember/2 ties the seeded review to period id 2, the quarter card.
        OrderTestKit.reviewedOrder(token, "order/buyMember/2", "季卡很划算");
        // The periods are handed to the page as the server's JSON array in "objList", with
        // "position" 1 choosing the second one, which is why radioBtn2 is checked below.
        String periods = call("VIP/all/detaile", null, null).getAsJsonArray("data").toString();
        MultiServiceDetailActivity page = Robolectric.buildActivity(MultiServiceDetailActivity.class,
                intent(MultiServiceDetailActivity.class).putExtra("position", 1).putExtra("objList", periods)).setup().get();
        View root = page.findViewById(R.id.root_view);
        waitUntil("reviews", () -> page.productReplyRecycler.getAdapter().getItemCount() > 0);
        layout(root);
        assertTrue(page.radioBtn2.isChecked());
        assertEquals("季度卡¥549.00（随用随约，不满意立退）", page.newPriceText.getText().toString());
        assertEquals("原价：¥774.00", page.oldPriceText.getText().toString());
        assertEquals("2次/月连续3个月　4个大项目/次", page.countText.getText().toString());
        assertTrue(shows(page.productRecycler, "项目"));
        assertTrue(shows(page.productRecycler, "空调清洗"));
        assertTrue(shows(root, "季卡很划算"));

        // The header is asserted straight after the click, with no wait.
        page.radioBtn3.performClick();
        assertEquals("年卡", page.headNameText.getText().toString());
        page.findViewById(R.id.sub_order_btn).performClick();
        Intent order = nextStarted(null);
        assertEquals(OrderCreateActivity.class.getName(), order.getComponent().getClassName());
        // Type 2 marks a VIP period order, against 1 on the single service page.
        assertEquals(2, order.getIntExtra("type", 0));
        assertTrue(order.getStringExtra("obj").contains("年卡"));

        // Back to the second period so "all reviews" is asked for period id 2, the one holding the
        // seeded review.
        page.radioBtn2.performClick();
        idle();
        page.checkAllBtn.performClick();
        Intent all = nextStarted(null);
        assertEquals("2", all.getStringExtra("id"));
        ReplyListActivity list = Robolectric.buildActivity(ReplyListActivity.class, all).setup().get();
        waitUntil("all reviews", () -> list.recyclerView.getAdapter().getItemCount() > 0);
        layout(list.recyclerView);
        assertTrue(shows(list.recyclerView, "季卡很划算"));
    }

    /**
     * With nothing seeded, period id 3 has no reviews and the list shows its empty message.
     */
    @Test
    public void allReviewsOfAPeriodWithoutAnySaysSo() {
        ReplyListActivity list = Robolectric.buildActivity(ReplyListActivity.class,
                intent(ReplyListActivity.class).putExtra("type", 0).putExtra("id", "3")).setup().get();
        // The empty message is counted as an adapter item, so a count above 0 means the load has
        // finished.
        waitUntil("empty", () -> list.recyclerView.getAdapter().getItemCount() > 0);
        layout(list.recyclerView);
        assertTrue(shows(list.recyclerView, "没有评价"));
    }

    /**
     * After a first page has loaded, the next page is asked for with the network down, and the
     * load-more footer must end in Fail so it can be asked for again.
     */
    @Test
    public void aFailedNextPageOfAllReviewsCanBeAskedForAgain() {
        OrderTestKit.reviewedOrder(TestKit.signIn(), "order/placeOrder/101", "阿姨很细心");
        ReplyListActivity list = Robolectric.buildActivity(ReplyListActivity.class,
                intent(ReplyListActivity.class).putExtra("type", 0).putExtra("id", "101")).setup().get();
        // The first page must be in the view model before the next one is tried.
        waitUntil("all reviews", () -> list.presenter.viewModel.getComments().size() > 0);
        // The view model's page counter is passed as a supplier, so it is read when needed rather
        // than now.
        assertEquals(LoadMoreStatus.Fail, nextPageOffline(list.recyclerView, () -> list.presenter.viewModel.page));
    }
}
