/*
 * Drives the store's service list screen: it reads the store id from the signed-in user, wires the
 * create button, pull-to-refresh, the load-more footer and the row buttons, then requests the
 * first page. The model's page counter and service list are shared state: refresh resets the page
 * to 1, load-more increments it, and loadServices replaces or extends the list the adapter shows.
 * Row buttons either open the service editor or send a status change. After a status change, the
 * local row's status is patched and the list is redrawn.
 */
package app.store.service.list;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.bean.StoreServiceBean2;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.core.store.StoreActivity;
import com.elnelia.domesticplatform.core.store.fg.service.ServiceFragment;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;

import app.data.UserSession;
import app.mvp.base.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceListPresenter extends BasePresenter<ServiceListModel, ServiceFragment> {
    /**
     * Stays 0 when no user info is stored, and is then used as the store id for creating, editing
     * and listing.
     */
    public int storeId;
    public ServiceListAdapter adapter;

    public ServiceListPresenter(ServiceFragment container, ServiceListModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        UserInfoBean bean = UserSession.getUserInfo();
        if (bean != null) {
            storeId = bean.getStoreId();
        }
        container.serviceCreateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/run/create/service/act").withInt("storeId",storeId).navigation();
            }
        });

        // setupList must run first, because loadServices's callbacks use the adapter and its
        // load-more module.
        setupList();
        loadServices();
    }

    @Override
    public void prepareLoadMore() {

    }

    public final void setupList(){
        container.refreshLayout.setOnRefreshListener(refreshLayout -> {
            viewModel.page = 1;
            loadServices();
        });

        container.recyclerView.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        container.recyclerView.setNestedScrollingEnabled(true);
        container.recyclerView.setHasFixedSize(true);

        // The adapter wraps the model's own list. Each later clear or addAll on that list,
        // followed by notifyDataSetChanged, is what updates the screen.
        adapter = new ServiceListAdapter(viewModel.getServices());
        container.recyclerView.setAdapter(adapter);

        adapter.addChildClickViewIds(R.id.rb_service_status_btn,R.id.rb_service_edit_btn);
        adapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if(view.getId() == R.id.rb_service_status_btn){ // 编辑
                    // Services with status 4 are not opened in the editor; all others pass the
                    // service object and the store id to it.
                    if(!viewModel.getServices().get(position).getStatus().equals("4")) {
                        ARouter.getInstance().build("/run/create/service/act").withObject("obj", viewModel.getServices().get(position)).withInt("storeId",storeId).navigation();
                    }
                }else if(view.getId() == R.id.rb_service_edit_btn){ // 上架/下架
                    // Only status 1 asks for confirmation, and then sends 3. Any other status
                    // sends 4 straight away.
                    if(viewModel.getServices().get(position).getStatus().equals("1")) {
                        CommonDialog dialog = new CommonDialog();
                        dialog.create(container.getContext());
                        dialog.setContent("您确定要下架此服务吗？");
                        dialog.setConfirmText("确定");
                        dialog.setListener(new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                updateServiceStatus(""+viewModel.getServices().get(position).getId(),"3",position);
                            }
                        });
                        dialog.show();
                    }else{
                        updateServiceStatus(""+viewModel.getServices().get(position).getId(),"4",position);
                    }
                }
            }
        });

        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // The page is advanced before the request so that loadServices asks for the next page;
            // onError rolls it back on failure.
            viewModel.page = viewModel.page + 1;
            loadServices();
        });
    }

    /**
     * 更新服务状态
     */
    public final void updateServiceStatus(String serviceId, String status,int position) {
        UpdateServiceStatusRequest httpApi = new UpdateServiceStatusRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                updateLocalStatus();
            }

            @Override
            public void onError(Throwable e) {

            }
            // Patches the tapped row instead of reloading the list. A sent status of 3 is stored
            // as 3 locally, and any other sent status is stored as 1, so a row sent 4 then shows
            // the 下架 action. The position is captured at tap time, so this relies on the list not
            // shifting before the response arrives.
            public void updateLocalStatus(){
                if(status.equals("3")) {
                    viewModel.getServices().get(position).setStatus("3");
                }else{
                    viewModel.getServices().get(position).setStatus("1");
                }
                adapter.notifyDataSetChanged();
            }
        }, (StoreActivity)container.getActivity(), serviceId,status);
        HttpManager.getInstance().doHttpDeal(httpApi);
    }

    public final void loadServices(){
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex",viewModel.page+"");
        // Uses a fixed page size of 20, and pageIndex is the model's page as text, which is 1
        // after a refresh.
        params.put("pageSize","20");
        ServiceListRequest httpApi = new ServiceListRequest(new HttpOnNextListener<List<StoreServiceBean2>>() {
            @Override
            public void onSuccess(List<StoreServiceBean2> data) {
                // Page 1 or lower replaces the list, so a refresh never duplicates rows; later
                // pages append to it.
                if(viewModel.page <=1){
                    viewModel.getServices().clear();
                }
                viewModel.getServices().addAll(data);
                adapter.notifyDataSetChanged();
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreComplete();
                // An empty first page shows the no-services view. An empty later page marks
                // load-more as ended, so the footer stops asking for more.
                if (data == null || data.size() <= 0) {
                    if (viewModel.page <= 1) {
                        View v = LayoutInflater.from(container.getContext()).inflate(R.layout.listview_empty, null, false);
                        ((TextView)v.findViewById(R.id.tv_content)).setText("没有服务");
                        adapter.setEmptyView(v);
                    } else {
                        adapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Settles both the refresh spinner and the load-more footer, whichever of them
                // started this request.
                container.refreshLayout.finishRefresh();
                adapter.getLoadMoreModule().loadMoreFail();
                // A failed later page is asked for again by the next load-more.
                if (viewModel.page > 1) {
                    viewModel.page = viewModel.page - 1;
                }
            }
        }, (StoreActivity) container.getActivity() , params,storeId+"");
        HttpManager.getInstance().doHttpDeal(httpApi);
    }
}
