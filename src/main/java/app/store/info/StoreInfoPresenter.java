/*
 * Fills the store information screen. loadData reads the store id from the fragment's "id"
 * argument, sets up a three-column grid of authentication images, then requests the store details.
 * On success the corporation, mobile number and category id are written into three text views. The
 * grid is filled with three empty strings, independent of the request.
 */
package app.store.info;

import android.annotation.SuppressLint;

import com.elnelia.domesticplatform.bean.StoreInfoBean;
import com.elnelia.domesticplatform.core.domensticSerivce.master.MasterActivity;
import com.elnelia.domesticplatform.core.domensticSerivce.master.fg.info.AuthImageAdapter;
import com.elnelia.domesticplatform.core.domensticSerivce.master.fg.info.StoreInfoFragment;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.recycler.BaseGridLayoutManager;
import com.elnelia.domesticplatform.widget.recycler.GridSpacingItemDecoration;

import app.mvp.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class StoreInfoPresenter extends BasePresenter<StoreInfoViewModel,StoreInfoFragment> {

    /**
     * Set in loadData before loadStoreInfo, which passes it to StoreInfoRequest.
     */
    public String storeId;

    public StoreInfoPresenter(StoreInfoFragment container, StoreInfoViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        // Must come before loadStoreInfo, because the request takes the id when it is built.
        storeId = container.getArguments().getString("id");
        initAuthImages();
        loadStoreInfo();
    }

    @Override
    public void prepareLoadMore() {

    }

    public final void loadStoreInfo() {
        StoreInfoRequest api = new StoreInfoRequest(new HttpOnNextListener<StoreInfoBean>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(StoreInfoBean data) {
                // The data view is shown only once store details have arrived.
                container.varyView.showData();
                container.textValue.setText(data.getCorporation());
                container.text2Value.setText(data.getMobile());
                // Concatenating with "" hands setText a String, e.g. a category id of 5 becomes
                // "5".
                container.text3Value.setText(data.getCategoryId() + "");
            }

            @Override
            public void onError(Throwable e) {

            }
        }, (MasterActivity) container.getActivity(), storeId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public final void initAuthImages() {
        container.recyclerView.setLayoutManager(new BaseGridLayoutManager(container.getContext(), 3));
        // The span count of 3 matches the grid layout manager above; the 10 dp gap is converted to
        // pixels for the current screen.
        container.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AutoSizeUtils.dp2px(container.getContext(),10), false));
        // With nested scrolling off, the grid moves with its scrolling parent instead of scrolling
        // by itself.
        container.recyclerView.setNestedScrollingEnabled(false);
        container.recyclerView.setHasFixedSize(true);
        // three empty placeholder entries for the authentication images
        List<String> urls = new ArrayList<>();
        urls.add("");urls.add("");urls.add("");
        AuthImageAdapter adapter = new AuthImageAdapter(urls);
        container.recyclerView.setAdapter(adapter);
    }
}
