/*
 * Holds the message list shared by the list presenter and its adapter, on top of Paginator's page
 * counter. onLoadMore assigns a new empty list, and onRefresh empties the current list in place.
 */
package app.message.list;

import com.elnelia.domesticplatform.bean.MessageBean;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

public class MessageListViewModel extends Paginator {

    public List<MessageBean> messages;

    @Override
    public void onLoadMore() {
        messages = new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        messages.clear();
    }

    public List<MessageBean> getMessages() {
        return messages;
    }
}
