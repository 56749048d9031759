/*
 * Holds the comment list that RecommendPresenter's adapter wraps; onLoadMore creates a new list
 * and onRefresh empties the existing one.
 */
package app.recommend;

import com.elnelia.domesticplatform.bean.CommentsBean;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

public class RecommendViewModel extends Paginator {

    public List<CommentsBean> comments;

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
