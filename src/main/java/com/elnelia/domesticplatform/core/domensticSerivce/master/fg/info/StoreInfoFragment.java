/*
 * Fragment whose base class gets its layout and a target container id through the two overrides.
 * initData builds a StoreInfoPresenter from this fragment and a new StoreInfoViewModel and starts
 * it. onDestroy ends that presenter before the base teardown. The store id reaches the fragment in
 * its arguments, placed there by newInstance.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.master.fg.info;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.varyView.VaryViewFragment;

import app.store.info.StoreInfoPresenter;
import app.store.info.StoreInfoViewModel;

/**
 * 店铺信息页面
 */
public class StoreInfoFragment extends VaryViewFragment {

  @BindView(R.id.text1)
  public TextView text1;
  @BindView(R.id.text_value)
  public TextView textValue;
  @BindView(R.id.text2_value)
  public TextView text2Value;
  @BindView(R.id.text3_value)
  public TextView text3Value;
  @BindView(R.id.recycler_view)
  public RecyclerView recyclerView;
  public StoreInfoPresenter presenter;

  /**
   * The id goes into the arguments under the key "id", not "sid" as in RecommendListFragment, so
   * anything reading it must use this key.
   */
  public static StoreInfoFragment newInstance(String sid) {
    StoreInfoFragment fragmentOne = new StoreInfoFragment();
    Bundle args = new Bundle();
    args.putString("id", sid);
    fragmentOne.setArguments(args);
    return fragmentOne;
  }

  @Override
  public int getVaryTargetId() {
    return R.id.root_view;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_store_info;
  }

  @Override
  public void initData() {
    // Runs from the base class, and the presenter gets this fragment so it can reach the public
    // view fields bound above.
    presenter = new StoreInfoPresenter(this, new StoreInfoViewModel());
    presenter.init();
  }

  @Override
  public void onDestroy() {
    presenter.destroy();
    super.onDestroy();

  }


}
