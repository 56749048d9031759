/*
 * Runs the screen that creates or edits one service of a store. loadData reads the store id and an
 * optional serialized service from the intent. A parsed service switches to edit mode, fills the
 * fields and keeps the service id; otherwise the screen is in create mode. onSubmit goes through
 * submitCreate, which validates name, description and price for both modes and then either hands
 * off to submitUpdate or builds the create request itself. Both paths send a guide price of 1.2
 * times the sale price and finish the activity on success.
 */
package app.store.create;

import android.annotation.SuppressLint;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.bean.StoreServiceBean2;
import com.elnelia.domesticplatform.core.store.createAndUpdate.CreateServiceActivity;
import com.elnelia.domesticplatform.https.HttpBaseApi;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.MoneyEditText;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import app.mvp.base.BasePresenter;
import app.util.AppUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CreateServicePresenter extends BasePresenter<CreateServiceViewModel, CreateServiceActivity> {

    /**
     * Read from the intent in loadData. When it is missing it stays -1 and loadData returns before
     * choosing a mode, so editMode stays 0 and submit takes the create path with storeId -1.
     */
    public int storeId;

    /**
     * Set only in edit mode, from the parsed service. submitUpdate sends it as serveId.
     */
    public int serviceId;
    /**
     * 1:编辑 2:新增
     */
    public int editMode;

    public CreateServicePresenter(CreateServiceActivity container, CreateServiceViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        setupTitleBar();


        storeId = container.getIntent().getIntExtra("storeId", -1);
        /**店铺id:默认 -1*/
        if (storeId == -1) {
            ToastUtils.showShort("店铺storeId=-1,不存在");
            return;
        }
        // The router's SerializationService turns the "obj" extra back into a StoreServiceBean2.
        // Create mode is chosen whenever parseObject returns null.
        SerializationService service =
                ARouter.getInstance().navigation(SerializationService.class);
        service.init(container);
        String selectObj = container.getIntent().getStringExtra("obj");
        StoreServiceBean2 selectS = service.parseObject(selectObj, StoreServiceBean2.class);
        if (selectS != null) {
            /**编辑模式*/
            editMode = 1;
            serviceId = selectS.getId();
            container.nameEdit.setText(selectS.getName());
            container.descEdit.setText(selectS.getIntroduce());
            // The price filter is attached after this line, so this prefilled text is not passed
            // through it.
            container.priceEdit.setText(selectS.getSalePrice());

            container.confirmBtn.setText("修改服务");
        } else {
            container.confirmBtn.setText("申请服务");
            editMode = 2;
        }

        setupPriceFilter();

    }

    @Override
    public void prepareLoadMore() {

    }


    public final void setupTitleBar() {

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)
                container.backImg.getLayoutParams();
        // Same back-button margins as the store check screen: the status bar height on top and 20dp
        // on the right.
        params.setMargins(0, BarUtils.getStatusBarHeight(),
                AutoSizeUtils.dp2px(container, 20),
                0);
        container.backImg.setLayoutParams(params);

        /**隐藏右上角按钮*/
        container.rightImage.setVisibility(View.INVISIBLE);
        // The image is still set although the button is hidden.
        container.rightImage.setImageResource(2131230933);
        container.titleText.setText("店铺管理");

    }

    public final void setupPriceFilter() {
        // setFilters replaces any existing filters on the field with the money filter alone.
        container.priceEdit.setFilters(new InputFilter[]{new MoneyEditText.MoneyInputFilter()});
    }

    @SuppressLint("DefaultLocale")
    public final void submitCreate() {
        if (TextUtils.isEmpty(container.nameEdit.getText().toString())) {
            ToastUtils.showShort("请填写服务名称");
            return;
        }

        if (TextUtils.isEmpty(container.descEdit.getText().toString())) {
            ToastUtils.showShort("请填写服务简介");
            return;
        }
        // The same price text that passes this check is sent as salePrice and multiplied for the
        // guide price.
        if (!AppUtils.isPositiveDecimal(container.priceEdit.getText().toString())) {
            ToastUtils.showShort("请确认服务价格是否正确");
            return;
        }

        // Validation above applies to both modes. Only the value 1 goes to update, so mode 2 and
        // the unset 0 both take the create path.
        if (editMode == 1) {
            //编辑模式
            submitUpdate();
            return;
        }

        //V1 = V0 * 1.2,其中V0为总价格
        double guideV1 = AppUtils.multiplyMoney(container.priceEdit.getText().toString(), "1.2");
        // Create uses the keys name and storeId, while update uses serveName and serveId, so the
        // two maps are built separately.
        Map<String, String> params = new HashMap<>();
        params.put("name", container.nameEdit.getText().toString());
        params.put("storeId", "" + storeId);
        params.put("introduce", container.descEdit.getText().toString());
        params.put("salePrice", container.priceEdit.getText().toString());
        params.put("guidePrice", "" + guideV1);
        StoreServiceAddRequest api = new StoreServiceAddRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean ele) {
                finishActivity();
            }

            @Override
            public void onError(Throwable e) {

            }

            // An error leaves the screen open, and this listener adds no message of its own.
            public void finishActivity() {
                container.finish();
            }
        }, container, params);
        // Only the create path passes the response message to ToastUtils.showShort.
        api.setOnResponseCallbackListener(new HttpBaseApi.OnResponseCallbackListener() {
            @Override
            public void callback(long sysTime, String msg) {
                ToastUtils.showShort(msg);
            }
        });
        HttpManager.getInstance().doHttpDeal(api);
    }

    public final void submitUpdate() {
        Map<String, String> params = new HashMap<>();
        //V1 = V0 * 1.2,其中V0为总价格
        double guideV1 = AppUtils.multiplyMoney(container.priceEdit.getText().toString(), "1.2");
        params.put("serveName", container.nameEdit.getText().toString());
        params.put("serveId", "" + serviceId);
        params.put("introduce", container.descEdit.getText().toString());
        params.put("salePrice", container.priceEdit.getText().toString());
        params.put("guidePrice", "" + guideV1);
        // Success closes the screen. onError is empty, so a failed update leaves the form as it
        // was.
        StoreServiceUpdateRequest api = new StoreServiceUpdateRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean ele) {
                finishActivity();
            }

            @Override
            public void onError(Throwable e) {

            }

            public void finishActivity() {
                container.finish();
            }
        }, container, params);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Editing also enters here, because submitCreate chooses between create and update.
     */
    public void onSubmit() {
        submitCreate();
    }
}
