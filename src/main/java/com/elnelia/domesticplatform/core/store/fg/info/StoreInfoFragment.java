/*
 * Hosts the store information editing form from fg_store_info. onCreateView binds the view fields,
 * then creates a StoreInfoPresenter over this fragment and a new ServiceImageModel and initialises
 * it. Activity results go on to the presenter, and onDestroy destroys it, so the presenter lives
 * as long as the fragment.
 */
package com.elnelia.domesticplatform.core.store.fg.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.base.BaseFragment;

import app.store.service.create.ServiceImageModel;
import app.store.service.create.StoreInfoPresenter;

/**
 * 店铺信息编辑页面
 */
public class StoreInfoFragment extends BaseFragment {

    @BindView(R.id.text3)
    public TextView text3;
    @BindView(R.id.storeNameEdit)
    public EditText storeNameEdit;
    @BindView(R.id.storeAddressEdit)
    public EditText storeAddressEdit;
    @BindView(R.id.userNameEdit)
    public EditText userNameEdit;
    @BindView(R.id.userMobileEdit)
    public EditText userMobileEdit;
    @BindView(R.id.userCardEdit)
    public EditText userCardEdit;
    @BindView(R.id.serviceEdit)
    public EditText serviceEdit;
    @BindView(R.id.payTypeEdit)
    public EditText payTypeEdit;
    @BindView(R.id.payUserEdit)
    public EditText payUserEdit;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.confirmBtn)
    public TextView confirmBtn;

    public StoreInfoPresenter presenter;

    /**
     * Both values are stored in the arguments under the keys "param1" and "param2".
     */
    public static StoreInfoFragment newInstance(String param1, String param2) {
        StoreInfoFragment fragment = new StoreInfoFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fg_store_info, container, false);
        // Binding comes before the presenter is built, so the public view fields are already set
        // while the presenter is created and initialised.
        ButterKnife.bind(this, view);
        presenter = new StoreInfoPresenter(this, new ServiceImageModel());
        presenter.init();
        return view;
    }

    /**
     * 图片选择结果(请求码200)交给presenter处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code is forwarded after the base class has seen the result; this fragment
        // does no filtering of its own.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is set in onCreateView, which must have run before this call.
        presenter.destroy();
    }
}
