/*
 * Drives the address list screen. loadData places the back button below the status bar, sets the
 * title, wires the RecyclerView and then fetches the addresses. The adapter and the view model
 * share one list object, so a successful fetch refills that list in place and only needs
 * notifyDataSetChanged. Tapping a row returns that address to the caller only when the screen was
 * opened with "needUse", while the edit icon opens the create/edit route carrying the address.
 */
package app.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.AddressBean;
import com.elnelia.domesticplatform.core.address.AddressAdapter;
import com.elnelia.domesticplatform.core.address.AddressListActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import app.mvp.base.BasePresenter;

import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class AddressListPresenter extends BasePresenter<AddressListViewModel, AddressListActivity> {
    /**
     * Built in initRecyclerView. The success callback in loadAddresses notifies it, so
     * initRecyclerView must run before any fetch can succeed.
     */
    public AddressAdapter adapter;

    public AddressListPresenter(AddressListActivity container, AddressListViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        // setMargins takes left, top, right, bottom. The top margin equals the status bar height
        // in pixels, and the right margin is 20dp converted to pixels for this context.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight() , AutoSizeUtils.dp2px(container, 20), 0);
        container.backImg.setLayoutParams(layoutParams);
        container.titleText.setText("地址管理");
        initRecyclerView();
        loadAddresses();
    }

    @Override
    public void prepareLoadMore() {

    }

    public final void loadAddresses() {
        AddressListRequest addressListApi = new AddressListRequest(new HttpOnNextListener<List<AddressBean>>() {
            @Override
            public void onSuccess(List<AddressBean> data) {
                // A null or empty result shows the empty state with its text and leaves earlier
                // items in the list untouched. A non-empty result replaces the whole list: for
                // example, 3 stored items and 2 returned leave 2.
                if(data !=null && data.size()>0){
                    container.varyView.showData();
                    viewModel.getAddresses().clear();
                    viewModel.getAddresses().addAll(data);
                    adapter.notifyDataSetChanged();
                }else{
                    container.varyView.showEmpty();
                    container.varyView.setEmptyText("没有地址");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container);
        HttpManager.getInstance().doHttpDeal(addressListApi);
    }

    public final void initRecyclerView() {
        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);
        // Passes the view model's own list, which is null unless its onLoadMore has run. The
        // adapter renders whatever loadAddresses later writes into that same list.
        adapter = new AddressAdapter(viewModel.getAddresses());
        container.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Without the "needUse" extra (default false), a row tap does nothing. With it,
                // the tapped address goes into the result intent under "bean" with result code
                // 200, and the screen closes.
                if(container.getIntent().getBooleanExtra("needUse", false)){
                    AddressBean bean = viewModel.getAddresses().get(position);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bean", bean);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    container.setResult(200, intent);
                    container.finish();
                }
            }
        });
        // register the edit icon of each item for child clicks
        adapter.addChildClickViewIds(R.id.edit_img);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Child clicks arrive only for ids registered above. The id goes as a string and
                // the whole bean as "obj", which ARouter serializes, matching the "obj" string
                // that AddressEditPresenter parses back.
                if(view.getId() ==R.id.edit_img){
                    ARouter.getInstance().build("/run/address/create/act")
                            .withString("id", ""+viewModel.getAddresses().get(position).getId())
                            .withObject("obj", viewModel.getAddresses().get(position))
                            .navigation();
                }
            }
        });
    }

}
