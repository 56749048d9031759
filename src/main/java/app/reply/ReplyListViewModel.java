package app.reply;

import com.elnelia.domesticplatform.bean.CommentsBean;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

public class ReplyListViewModel extends Paginator {

    public List<CommentsBean> comments;

    /**
     * The list is created here, not at declaration, so getComments returns null until onLoadMore
     * has run.
     */
    @Override
    public void onLoadMore() {
        comments = new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        comments.clear();
    }

    public List<CommentsBean> getComments() {
        return comments;
    }
}
