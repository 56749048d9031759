/*
 * Pull-down list fragment. initData creates a RecommendPresenter from this fragment and a new view
 * model and starts it, and onDestroy ends it after the base teardown.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.master.fg.recommend;

import android.os.Bundle;

import com.elnelia.domesticplatform.base.PullDownListFragment;

import app.recommend.RecommendPresenter;
import app.recommend.RecommendViewModel;

/**
 * 推荐列表页面
 */
public class RecommendListFragment extends PullDownListFragment {

  public RecommendPresenter presenter;

  /**
   * The store id goes into the arguments under the key "sid".
   */
  public static RecommendListFragment newInstance(String sid) {
    RecommendListFragment fragmentOne = new RecommendListFragment();
    Bundle args = new Bundle();
    args.putString("sid", sid);
    fragmentOne.setArguments(args);
    return fragmentOne;
  }

  @Override
  public void initData() {
    presenter = new RecommendPresenter(this, new RecommendViewModel());
    presenter.init();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.destroy();
  }
}
