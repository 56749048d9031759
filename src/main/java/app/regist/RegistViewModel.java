/*
 * Holds registration screen state: the security question index picked in the popup, -1 until one
 * is chosen, and a question list that onLoadMore creates and onRefresh empties and drops.
 */
package app.regist;

import com.elnelia.domesticplatform.bean.SafeQuestBean;

import app.mvp.base.Paginator;

import java.util.ArrayList;
import java.util.List;

public class RegistViewModel extends Paginator {

    public int selectedQuestionId = -1;

    public List<SafeQuestBean> questList;

    @Override
    public void onLoadMore() {
        questList = new ArrayList<>();
    }

    @Override
    public void onRefresh() {
        questList.clear();
        questList = null;
    }
}
