/*
 * Covers the review screen opened with a task id. A done task is reviewed with three ratings and a
 * text, then the review list is polled until the new comment appears with its average score. A
 * second test shows that an empty text is refused while the screen stays open. setUp resets state
 * so signIn starts a new session.
 */
package com.elnelia.domesticplatform.core.reply.create;

import static com.elnelia.domesticplatform.core.OrderTestKit.book;
import static com.elnelia.domesticplatform.core.OrderTestKit.doneTask;
import static com.elnelia.domesticplatform.core.OrderTestKit.paidOrder;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static com.elnelia.domesticplatform.core.TestKit.addAddress;
import static com.elnelia.domesticplatform.core.TestKit.signIn;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.reply.ReplyListActivity;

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
        TestKit.freshStart();
    }

    private static OrderReplyActivity open(String taskId) {
        return Robolectric.buildActivity(OrderReplyActivity.class, new Intent().putExtra("taskId", taskId)).setup().get();
    }

    @Test
    public void reviewIsSavedAndListed() {
        String token = signIn();
        // doneTask takes the path used to create the order and returns a task id that the review
        // screen accepts for saving.
        String taskId = doneTask(token, "order/buyMember/1");
        OrderReplyActivity a = open(taskId);
        assertEquals("评价服务", a.titleText.getText().toString());
        a.ratingBar1.setRating(5f);
        a.ratingBar2.setRating(4f);
        a.ratingBar3.setRating(4.5f);
        a.contentEdit.setText("阿姨很细心");
        // The counter shows the text's length over the 120-character cap, so five characters give
        // 5/120.
        assertEquals("5/120", a.numberText.getText().toString());
        a.confirmBtn.performClick();
        // The screen closes once the review is saved, and both the close and the success toast are
        // waited for rather than read at once.
        waitUntil("the screen closes", a::isFinishing);
        assertTrue(TestKit.waitForToast("评价成功"));

        ReplyListActivity list = Robolectric.buildActivity(ReplyListActivity.class,
                new Intent().putExtra("type", 0).putExtra("id", "1")).setup().get();
        assertEquals("全部评价", list.titleText.getText().toString());
        // Polls the list's comments for the new text and expects its average to be (5 + 4 + 4.5) /
        // 3 = 4.5. While the text is absent the check returns false, so waitUntil polls again.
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
        // The toast is read straight after the click without waiting, so the empty-text refusal is
        // shown synchronously, and the screen stays open.
        assertEquals("请输入您的评价", TestKit.lastToast());
        assertFalse(a.isFinishing());
    }
}
