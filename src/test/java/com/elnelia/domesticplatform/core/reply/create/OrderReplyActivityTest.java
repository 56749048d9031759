package com.elnelia.domesticplatform.core.reply.create;

import static com.elnelia.domesticplatform.core.BrowseTestKit.call;
import static com.elnelia.domesticplatform.core.BrowseTestKit.signIn;
import static com.elnelia.domesticplatform.core.BrowseTestKit.waitUntil;
import static com.elnelia.domesticplatform.core.OrderTestKit.addAddress;
import static com.elnelia.domesticplatform.core.OrderTestKit.book;
import static com.elnelia.domesticplatform.core.OrderTestKit.order;
import static com.elnelia.domesticplatform.core.OrderTestKit.paidOrder;
import static com.elnelia.domesticplatform.core.OrderTestKit.storeToken;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elnelia.domesticplatform.core.BrowseTestKit;
import com.elnelia.domesticplatform.core.OrderTestKit;
import com.elnelia.domesticplatform.core.login.Account;
import com.elnelia.domesticplatform.core.reply.ReplyListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Write a review of a done order (three ratings and a text), and the reviews list that shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderReplyActivityTest {

    @Before
    public void setUp() {
        OrderTestKit.fresh();
    }

    /** A month VIP period bought and paid, one of its services booked, served and done; gives the task id. */
    private static String doneVipTask(String token) {
        String address = addAddress(token);
        String vipNo = call("order/buyMember/1", "{\"addressId\":\"" + address + "\",\"parameterId\":\"1\",\"payType\":\"1\"}",
                token).getAsJsonObject("data").get("orderNo").getAsString();
        BrowseTestKit.server().markPaid(vipNo);
        JsonObject vip = order(token, vipNo);
        JsonObject serve = vip.getAsJsonArray("serves").get(0).getAsJsonObject();
        call("app/schedule/start", "{\"orderId\":\"" + serve.get("orderId").getAsString() + "\",\"orderServeId\":\""
                + serve.get("id").getAsString() + "\",\"remark\":\"\",\"serviceTime\":\"2030-01-02 10:00:00\"}", token);
        JsonArray booked = call("order/list", "{\"orderStatus\":\"1\",\"pageIndex\":\"1\",\"pageSize\":\"20\"}", token).getAsJsonArray("data");
        String taskId = booked.get(0).getAsJsonObject().get("taskId").getAsString();
        String store = storeToken("13800000001");
        call("app/schedule/takeOrder/" + taskId + "/1", "{}", store);
        call("app/schedule/startServe/" + taskId, "{}", store);
        call("app/schedule/completeServe/" + taskId, "{}", store);
        return taskId;
    }

    private static OrderReplyActivity open(String taskId) {
        return Robolectric.buildActivity(OrderReplyActivity.class, new Intent().putExtra("taskId", taskId)).setup().get();
    }

    @Test
    public void reviewIsSavedAndListed() {
        String token = signIn();
        String taskId = doneVipTask(token);
        OrderReplyActivity a = open(taskId);
        assertEquals("评价服务", a.titleText.getText().toString());
        a.ratingBar1.setRating(5f);
        a.ratingBar2.setRating(4f);
        a.ratingBar3.setRating(4.5f);
        a.contentEdit.setText("阿姨很细心");
        assertEquals("5/120", a.numberText.getText().toString());
        a.confirmBtn.performClick();
        waitUntil("the screen closes", a::isFinishing);
        assertTrue(Account.waitForToast("评价成功"));

        ReplyListActivity list = Robolectric.buildActivity(ReplyListActivity.class,
                new Intent().putExtra("type", 0).putExtra("id", "1")).setup().get();
        assertEquals("全部评价", list.titleText.getText().toString());
        waitUntil("the review is listed", () -> {
            for (int i = 0; i < list.presenter.viewModel.getComments().size(); i++) {
                if ("阿姨很细心".equals(list.presenter.viewModel.getComments().get(i).getComment())) {
                    return list.presenter.viewModel.getComments().get(i).getAverageScore() == 4.5f;
                }
            }
            return false;
        });
    }

    @Test
    public void emptyTextIsRefused() {
        String token = signIn();
        String orderNo = paidOrder(token, addAddress(token));
        String taskId = book(token, orderNo);
        OrderReplyActivity a = open(taskId);
        a.ratingBar1.setRating(3f);
        a.confirmBtn.performClick();
        assertEquals("请输入您的评价", Account.lastToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void reviewListWithoutReviewsSaysSo() {
        signIn();
        ReplyListActivity list = Robolectric.buildActivity(ReplyListActivity.class,
                new Intent().putExtra("type", 0).putExtra("id", "3")).setup().get();
        waitUntil("the empty view shows", () -> BrowseTestKit.shows(list.recyclerView, "没有评价"));
    }
}
