/*
 * Covers MessageListActivity. After freshStart and signIn, the list screen is built and each test
 * polls the presenter's view model until it holds the user's two messages. The first test checks
 * the first row's title and time, taps it, and builds MessageDetailActivity from the started
 * intent to confirm that the detail shows the same title and body. The second expects a next-page
 * request made offline to leave the load-more status at Fail.
 */
package com.elnelia.domesticplatform.core.message;

import static com.elnelia.domesticplatform.core.TestKit.nextPageOffline;
import static com.elnelia.domesticplatform.core.TestKit.nextStarted;
import static com.elnelia.domesticplatform.core.TestKit.row;
import static com.elnelia.domesticplatform.core.TestKit.screen;
import static com.elnelia.domesticplatform.core.TestKit.shows;
import static com.elnelia.domesticplatform.core.TestKit.signIn;
import static com.elnelia.domesticplatform.core.TestKit.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.elnelia.domesticplatform.core.TestKit;
import com.elnelia.domesticplatform.core.message.detail.MessageDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Messages: the system messages paged from the server, a row opening its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Before
    public void setUp() {
        TestKit.freshStart();
    }

    @Test
    public void listsMessagesAndOpensOne() {
        signIn();
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        assertEquals("消息中心", list.titleText.getText().toString());
        // Polled on the view model, not the adapter, because the messages arrive from the server
        // after setup returns.
        waitUntil("the messages are listed", () -> list.messageListPresenter.viewModel.getMessages().size() == 2);
        View first = row(list.recyclerView, 0);
        assertTrue(shows(first, "欢迎使用家政服务平台"));
        assertTrue(shows(first, "2026-12-01 09:00:00"));

        first.performClick();
        Intent next = nextStarted(list);
        assertEquals(MessageDetailActivity.class.getName(), screen(next));
        // The detail screen is built from the exact intent the row started, so it reads whatever
        // extras the list put there.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, next).setup().get();
        assertEquals("欢迎使用家政服务平台", detail.titleText.getText().toString());
        assertEquals("注册即可预约保洁、家电清洗和维修服务。", detail.contentText.getText().toString());
    }

    @Test
    public void aFailedNextPageCanBeAskedForAgain() {
        signIn();
        MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
        waitUntil("the messages are listed", () -> list.messageListPresenter.viewModel.getMessages().size() == 2);
        // nextPageOffline gets the list and a supplier of the view model's current page. The
        // status it returns must be Fail.
        assertEquals(LoadMoreStatus.Fail, nextPageOffline(list.recyclerView, () -> list.messageListPresenter.viewModel.page));
    }
}
