/*
 * Builds a list page whose arguments carry an "id" string. It creates its presenter in initData
 * and releases it in onDestroy.
 */
package com.elnelia.domesticplatform.core.domensticSerivce.master.fg.service;

import android.os.Bundle;

import com.elnelia.domesticplatform.base.PullDownListFragment;

import app.service.ServicePresenter;
import app.service.ServiceViewModel;

/**
 * 商家服务列表页面
 */
public class MasterServiceFragment extends PullDownListFragment {

  public ServicePresenter presenter;

  /**
   * The id goes into the arguments Bundle so it survives when the system recreates the fragment.
   */
  public static MasterServiceFragment newInstance(String id) {
    MasterServiceFragment fragment = new MasterServiceFragment();
    Bundle args = new Bundle();
    args.putString("id", id);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void initData() {
    presenter = new ServicePresenter(this, new ServiceViewModel());
    presenter.init();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    presenter.destroy();
  }
}
