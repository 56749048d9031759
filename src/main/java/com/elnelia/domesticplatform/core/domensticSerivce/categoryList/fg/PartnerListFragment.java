/*
 * A pull-down list screen whose logic lives in a PartnerListPresenter, created and started in
 * initData and destroyed in onDestroy. newInstance stores the type and service id as string
 * arguments under the keys "type" and "serviceId".
 */
package com.elnelia.domesticplatform.core.domensticSerivce.categoryList.fg;

import android.os.Bundle;

import com.elnelia.domesticplatform.base.PullDownListFragment;

import app.partner.list.PartnerListPresenter;
import app.partner.list.PartnerListViewModel;

public class PartnerListFragment extends PullDownListFragment {
    public PartnerListPresenter presenter;

    public static PartnerListFragment newInstance(String type, String serviceId) {
        PartnerListFragment fragment = new PartnerListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("serviceId", serviceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData() {
        presenter = new PartnerListPresenter(this, new PartnerListViewModel());
        presenter.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is only assigned in initData, so this call depends on initData having run
        // before the fragment is destroyed.
        presenter.destroy();
    }
}
