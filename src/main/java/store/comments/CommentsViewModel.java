/*
 * Holds the comment list the comments adapter shows, with the page counter inherited from
 * Paginator.
 */
package store.comments;

import com.elnelia.domesticplatform.bean.CommentsBean;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

public class CommentsViewModel extends Paginator {

    private List<CommentsBean> comments;

    @Override
    public void onLoadMore() {
        // The list exists only after this runs; before that, getComments returns null.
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
