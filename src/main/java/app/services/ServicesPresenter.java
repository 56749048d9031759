/*
 * Drives the services tab: it sets up a category list and a three-column grid, then on each show
 * loads service types if a user is logged in, or shows an empty state and a login prompt if not.
 * Both adapters are built over the view model's lists, and a successful fetch refills those same
 * lists in place before notifying the adapters. The grid holds every category flattened into a
 * header row followed by its subclasses. Tapping a grid item routes by its type to the partner
 * list or to a single service detail screen.
 */
package app.services;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.domesticplatform.bean.ServiceTypeBean;
import com.elnelia.domesticplatform.core.MainActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.CategoryAdapter;
import com.elnelia.domesticplatform.core.domensticSerivce.ServiceAdapter;
import com.elnelia.domesticplatform.core.domensticSerivce.ServicesFragment;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;
import com.elnelia.domesticplatform.widget.recycler.BaseGridLayoutManager;
import com.elnelia.domesticplatform.widget.recycler.BaseLinearLayoutManager;
import com.elnelia.domesticplatform.widget.recycler.GridSectionAverageGapItemDecoration;

import app.data.UserSession;
import app.mvp.base.BasePresenter;

import com.blankj.utilcode.util.BarUtils;

import java.util.List;

public class ServicesPresenter extends BasePresenter<ServicesViewModel, ServicesFragment> {

    /**
     * Set once the user taps a category and never cleared here. While it is true, fetch results
     * only switch to the data view, so a later show does not reset the user's choice.
     */
    private boolean categorySelected;

    private CategoryAdapter categoryAdapter;

    private ServiceAdapter serviceAdapter;


    private int currentPosition = 0;

    public ServicesPresenter(ServicesFragment servicesFragment, ServicesViewModel servicesViewModel) {
        super(servicesFragment, servicesViewModel);
    }

    /**
     * fetchServiceTypes dereferences both adapters created here, so this must run before the first
     * successful fetch.
     */
    @Override
    public void loadData() {
        adjustTitleMargin();
        initCategoryList();
        initEntityList();

    }

    @Override
    public void prepareLoadMore() {

    }

    /**
     * Refetches on every show, but only while the fragment is not hidden.
     */
    @Override
    public void onShow() {
        super.onShow();
        if (!container.isHidden()) {
            refreshData();
        }

    }

    private void fetchServiceTypes() {

        ServiceTypeRequest request = new ServiceTypeRequest(new HttpOnNextListener<List<ServiceTypeBean>>() {

            @Override
            public void onSuccess(List<ServiceTypeBean> data) {
                // The data view is shown even when the result is empty or the user has already
                // picked a category.
                container.varyView.showData();
                if (!categorySelected) {
                    // A null or empty result leaves both lists as they were, and only the category
                    // adapter is notified.
                    if (data != null && data.size() > 0) {
                        // The first category is marked selected in the fresh data, so the category
                        // list opens with its first row highlighted.
                        data.get(0).setSelected(true);
                        viewModel.getServiceTypes().clear();
                        viewModel.getServiceTypes().addAll(data);
                        viewModel.getSubclassItems().clear();

                        // each category becomes a header row followed by its subclasses
                        for (int i = 0; i < data.size(); i++) {
                            ServiceTypeBean.SubclassInfoListBean header = new ServiceTypeBean.SubclassInfoListBean();
                            header.setHeader(true);
                            header.setName(data.get(i).getName());
                            viewModel.getSubclassItems().add(header);

                            // For categories A with two subclasses and B with one, the grid list
                            // becomes header A, a1, a2, header B, b1: five rows in all. A null
                            // subclass list would make addAll throw.
                            viewModel.getSubclassItems().addAll(data.get(i).getSubclassInfoList());
                        }

                        serviceAdapter.notifyDataSetChanged();
                    }
                    categoryAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        }, (MainActivity) container.getActivity());

        // The request goes to the shared HttpManager, and results come back through the listener
        // above.
        HttpManager.getInstance().doHttpDeal(request);
    }


    private void initCategoryList() {

        container.categoryRecycler.setLayoutManager(new BaseLinearLayoutManager(container.getContext()));
        container.categoryRecycler.setNestedScrollingEnabled(true);
        container.categoryRecycler.setHasFixedSize(true);
        // Built over the view model's category list, which fetchServiceTypes refills in place
        // rather than replacing. That list must be non-null by this point.
        categoryAdapter = new CategoryAdapter(viewModel.getServiceTypes());
        container.categoryRecycler.setAdapter(categoryAdapter);

        categoryAdapter.setOnItemClickListener((adapter, view, position) -> {

            categorySelected = true;

            // Exactly one category ends up selected: the tapped position is set and every other
            // entry is cleared. Only the category list is redrawn; the grid is neither scrolled
            // nor filtered.
            for (int i = 0; i < viewModel.getServiceTypes().size(); i++) {
                if (i == position) {
                    viewModel.getServiceTypes().get(i).setSelected(true);
                } else {
                    viewModel.getServiceTypes().get(i).setSelected(false);
                }
            }

            categoryAdapter.notifyDataSetChanged();
        });

    }

    private void initEntityList() {

        // Three cells per row, and the decoration below adds a gap of 10 on each side of every
        // cell.
        BaseGridLayoutManager baseGridLayoutManager = new BaseGridLayoutManager(container.getContext(), 3);
        container.entityRecycler.setLayoutManager(baseGridLayoutManager);
        container.entityRecycler.setNestedScrollingEnabled(true);
        container.entityRecycler.setHasFixedSize(true);
        container.entityRecycler.addItemDecoration(new GridSectionAverageGapItemDecoration(10f, 10f, 10f, 10f));
        serviceAdapter = new ServiceAdapter(viewModel.getSubclassItems());
        container.entityRecycler.setAdapter(serviceAdapter);

        serviceAdapter.setOnItemClickListener((adapter, view, position) -> {

            // Header rows are inserted by fetchServiceTypes and carry only a name, so taps on them
            // do nothing.
            if (!viewModel.getSubclassItems().get(position).isHeader()) {

                // type 2 opens the partner list, anything else the single service detail
                if (viewModel.getSubclassItems().get(position).getType() == 2) {

                    // The id is turned into a string by appending an empty string. The partner
                    // list screen reads both the serviceId and title extras.
                    ARouter.getInstance()
                            .build("/run/services/list/act")
                            .withString("serviceId", viewModel.getSubclassItems().get(position).getId() + "")
                            .withString("title", viewModel.getSubclassItems().get(position).getName())
                            .navigation();
                } else {

                    // This route passes only the id, with no title.
                    ARouter.getInstance()
                            .build("/run/single/services/detail/act")
                            .withString("serviceId", viewModel.getSubclassItems().get(position).getId() + "")
                            .navigation();

                }

            }


        });

        container.entityRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (viewModel.getSubclassItems().get(currentPosition).isHeader()) {
                    final View stickyInfoView = baseGridLayoutManager.findViewByPosition(currentPosition);

                    if (stickyInfoView != null) {
                        stickyInfoView.getTop();
                    }
                }
            }
        });
    }

    private void refreshData() {

        // The check runs on every show, so a user who logs in and returns gets the fetch on the
        // next show.
        if (UserSession.isLoggedIn()) {
            fetchServiceTypes();
        } else {

            // Loading is shown and then replaced at once by the empty state, whose text is set
            // before showEmpty.
            container.varyView.showLoading();
            container.varyView.setEmptyText("没有服务"); container.varyView.showEmpty();

            // A new dialog is built on each show while logged out. Confirm routes to the login
            // screen, and cancel runs no action here.
            CommonDialog commonDialog = new CommonDialog();
            commonDialog.create(container.getContext());
            commonDialog.setTitle("提示");
            commonDialog.setContent("您还没有登录");
            commonDialog.setListener(new CommonDialog.CommonDialogListener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    ARouter.getInstance().build("/run/login/act").navigation();
                }
            });
            commonDialog.setConfirmText("去登录");
            commonDialog.show();

        }

    }

    private void adjustTitleMargin() {

        // The cast requires the title's parent to be a RelativeLayout. The top margin becomes the
        // status bar height so the title clears the status bar, and the other margins are set to
        // zero.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) container.titleNameText.getLayoutParams();
        params.setMargins(0, BarUtils.getStatusBarHeight(), 0, 0);
        container.titleNameText.setLayoutParams(params);

    }

}
