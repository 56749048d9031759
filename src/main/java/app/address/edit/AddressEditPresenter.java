/*
 * Runs the address form for both new and existing addresses. loadData sets defaults in initViews
 * and registers with EventBus; when the intent carries a serialized "obj" address, it also fills
 * the form and wires a delete action. The fields gender, isDefault, address and addressId hold the
 * form state that the view listeners, the EventBus callback and saveAddress share. onSubmit
 * validates and then saves, and both save and delete close the screen on success.
 */
package app.address.edit;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.AddressBean;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.bean.MessageWrap;
import com.elnelia.domesticplatform.core.address.create.AddressCreateActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.MyToggleBtn;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.mvp.base.BasePresenter;
import app.data.UserSession;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

public class AddressEditPresenter extends BasePresenter<AddressEditViewModel, AddressCreateActivity> {
    public int gender;
    /**
     * The chosen service address text, taken from the edited bean or the latest MessageWrap.
     * onSubmit rejects an empty one.
     */
    public String address;
    public int isDefault;
    /**
     * Stays null for a new address, so saveAddress omits "addressId" and the delete button is
     * never wired.
     */
    public String addressId;

    public AddressEditPresenter(AddressCreateActivity container, AddressEditViewModel viewModel) {
        super(container, viewModel);
    }

    @Override
    public void loadData() {
        adjustBackButton();
        initViews();
        // Must be paired with prepareLoadMore, since EventBus throws if the same subscriber
        // registers twice.
        EventBus.getDefault().register(this);
        // ARouter carries the "obj" extra as a serialized string, so it is parsed back with the
        // registered SerializationService after initializing it with this context.
        SerializationService serializationService= ARouter.getInstance().navigation(SerializationService.class);
        serializationService.init(container);
        AddressBean data = serializationService.parseObject(container.getIntent().getStringExtra("obj"), AddressBean.class);
        // A parsed bean means editing: the form is filled, and these values overwrite the defaults
        // that initViews set.
        if(data != null){
            container.rightText.setText("删除");
            container.rightText.setTextColor(ContextCompat.getColor(container, R.color.text_color_black));
            container.rightText.setVisibility(View.VISIBLE);
            container.rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteAddress();
                }
            });
            container.nameEdit.setText(data.getName());
            container.mobileEdit.setText(data.getMobile());
            container.addressCheckText.setText(data.getAddress());
            container.houseEdit.setText(data.getHouseNumber());
            // Only "1" counts as default; any other string turns the switch off and sets isDefault
            // to 0.
            if(data.getIsDefault().equals("1")){
                container.switchBtn.setBtnState(true);
                isDefault =1;
            }else {
                container.switchBtn.setBtnState(false);
                isDefault =0;
            }
            // Only "0" selects radioBtn1 (gender 0); any other string selects radioBtn2 (gender
            // 1).
            if(data.getSex().equals("0")){
                container.radioBtn1.setChecked(true);
                gender = 0;
            }else{
                container.radioBtn2.setChecked(true);
                gender = 1;
            }
            address = data.getAddress();
            // Concatenation turns the id into a string, so 42 becomes "42" for deleteAddress and
            // saveAddress.
            addressId = ""+data.getId();
        }
    }

    @Override
    public void prepareLoadMore() {
        EventBus.getDefault().unregister(this);
    }


    /**
     * MAIN delivers on the UI thread, so the text view can be updated directly. The message text
     * replaces address and is shown in black.
     */
    @Subscribe(threadMode= ThreadMode.MAIN)
    public void onGetMessage(MessageWrap message){
        address = message.message;
        container.addressCheckText.setText(address);
        container.addressCheckText.setTextColor(ContextCompat.getColor(container, R.color.text_color_black));
    }


    public final void adjustBackButton() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight() , AutoSizeUtils.dp2px(container, 20), 0);
        container.backImg.setLayoutParams(layoutParams);
    }

    public final void initViews() {
        container.titleText.setText("编辑地址");
        container.switchBtn.refreshLayout();
        container.radioBtn1.setButtonDrawable(android.R.color.transparent);
        container.radioBtn2.setButtonDrawable(android.R.color.transparent);
        // Defaults for a new address, each sent as "0". When editing, loadData overwrites them
        // after this runs.
        gender = 0;
        isDefault =0;
        // Any checked id other than radio_btn1 counts as gender 1.
        container.genderGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if(checkedId == R.id.radio_btn1){
                gender = 0;
            }else{
                gender = 1;
            }
        });
        container.switchBtn.setOnSwitchListener(new MyToggleBtn.OnSwitchListener() {
            @Override
            public void onClosed() {
                isDefault = 0;
            }

            @Override
            public void onOpened() {
                isDefault = 1;
            }
        });
    }

    public void onSubmit() {
        // Checks run in form order and stop at the first empty field with a toast naming it, so
        // one tap shows at most one toast. The address is checked through its field, not the text
        // view.
        if(TextUtils.isEmpty(container.nameEdit.getText().toString())){
            ToastUtils.showShort("请输入收货人姓名");
            return;
        }
        if(TextUtils.isEmpty(container.mobileEdit.getText().toString())){
            ToastUtils.showShort("请输入您的手机号码");
            return;
        }
        if(TextUtils.isEmpty(address)){
            ToastUtils.showShort("请选择服务地址");
            return;
        }
        if(TextUtils.isEmpty(container.houseEdit.getText().toString())){
            ToastUtils.showShort("请输入您的楼号门牌");
            return;
        }
        saveAddress();
    }

    public final void deleteAddress(){
        // Wired as the right-text click only when loadData found a bean, so addressId is set by
        // then.
        DeleteAddressRequest api = new DeleteAddressRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                finishActivity();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, addressId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    public final void saveAddress(){
        // Every value is a string: gender and isDefault become "0" or "1", while userId, cityId,
        // latitude and longitude come from UserSession rather than the form.
        Map<String, String> map =new HashMap<>();
        map.put("name", container.nameEdit.getText().toString());
        map.put("sex", ""+gender);
        map.put("userId", UserSession.getUserId());
        map.put("mobile", container.mobileEdit.getText().toString());
        map.put("address", address);
        map.put("cityId", UserSession.getCityCode());
        map.put("latitude", UserSession.getLatitude());
        map.put("longitude", UserSession.getLongitude());
        map.put("houseNumber", container.houseEdit.getText().toString());
        map.put("isDefault", ""+isDefault);
        // Sent only when editing, for example "42" after loading that bean; a new address leaves
        // the key out.
        if(!TextUtils.isEmpty(addressId)){
            map.put("addressId", addressId);
        }
        SaveAddressRequest api =new SaveAddressRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                finishActivity();
            }

            @Override
            public void onError(Throwable e) {

            }
        }, container, map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void finishActivity() {
        container.finish();
    }
}
