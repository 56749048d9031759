/*
 * Drives a store application form: it sets up the screen, fills it from a record serialized into
 * the launching intent, gathers values from pickers, dialogs and event messages, then validates
 * and submits. A record with status "1" opens read-only until its edit action calls enableEditing.
 * Submitting is a chain: validateAndSubmit uploads newly picked images through UploadImagesApi,
 * UploadImagesListener puts the returned and saved URLs into the view model's paths and calls
 * submitStore, and success shows a dialog that finishes the activity. The grid adapter is built
 * over the view model's image list, and loaders change that list and then notify the adapter.
 * loadData registers the presenter on the event bus and prepareLoadMore unregisters it.
 */
package app.publish.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.bean.ImageBean;
import com.elnelia.domesticplatform.bean.MessageWrap;
import com.elnelia.domesticplatform.bean.ServiceTypeBean;
import com.elnelia.domesticplatform.bean.StoreAuthInfoBean;
import com.elnelia.domesticplatform.core.store.join.AuthImageAdapter;
import com.elnelia.domesticplatform.core.store.join.StoreJoinActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;
import com.elnelia.domesticplatform.widget.dialog.PayMethodDialog;
import com.elnelia.domesticplatform.widget.recycler.BaseGridLayoutManager;
import com.elnelia.domesticplatform.widget.recycler.GridSpacingItemDecoration;
import com.elnelia.domesticplatform.widget.wp.WheelPickerView;

import app.mvp.base.BasePresenter;
import app.data.UserSession;
import app.services.ServiceTypeRequest;
import app.util.AppUtils;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.zhihu.matisse.Matisse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

public class StoreJoinPresenter extends BasePresenter<PublishImageViewModel, StoreJoinActivity> {

    /**
     * Grid adapter over the view model's images; it is null until setupRecycler runs.
     */
    private AuthImageAdapter imageAdapter;
    /**
     * Picked service subclass id as text; only showServicePicker sets it, and validateAndSubmit
     * requires it.
     */
    private String subclassId;
    /**
     * -1 means no pay type; loadData sets 1, and a saved record or the pay dialog may change it.
     */
    private int payType = -1;
    /**
     * Address text from the latest MessageWrap; validateAndSubmit checks this field, not the
     * address box.
     */
    private String storeAddress;
    /**
     * Permission prompt, built on the first denial and shown again on later ones.
     */
    private CommonDialog dialog;

    public StoreJoinPresenter(StoreJoinActivity activity, PublishImageViewModel viewModel) {
        super(activity, viewModel);
    }

    @Override
    public void loadData() {
        // Set before readIntentData, so a saved record only has to override it when its type is
        // "2".
        payType = 1;
        setupToolbar();
        disableEditFocus();
        // Must run before readIntentData, because fillForm and showReadOnly call
        // notifyDataSetChanged on imageAdapter.
        setupRecycler();
        EventBus.getDefault().register(this);
        readIntentData();
    }

    @Override
    public void prepareLoadMore() {
        // Undoes the registration made in loadData, so address messages stop reaching this
        // presenter.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so it can write to the address box; the text is also kept for
     * validation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap wrap) {
        storeAddress = wrap.message;
        container.storeAddressEdit.setText(storeAddress);
    }

    private void setupToolbar() {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        // Top margin equals the status bar height so the back icon sits below the system bar; the
        // right margin is 20dp.
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), AutoSizeUtils.dp2px(container, 20), 0);
        container.backImg.setLayoutParams(layoutParams);

        // INVISIBLE rather than GONE, so the icon still takes its layout space.
        container.rightImage.setVisibility(View.INVISIBLE);
        container.rightImage.setImageResource(2131230933);
        container.titleText.setText("审核信息表");
    }

    private void disableEditFocus() {
        // These boxes take no keyboard focus; their values come from the address message, the
        // service picker, the pay dialog and the question picker.
        container.storeAddressEdit.setFocusable(false);
        container.serviceEdit.setFocusable(false);
        container.payTypeEdit.setFocusable(false);
        container.safeQuestionEdit.setFocusable(false);
    }

    private void setupRecycler() {
        // Three columns with 10dp gaps; nested scrolling is off so the grid moves with its
        // scrolling parent.
        container.recyclerView.setLayoutManager(new BaseGridLayoutManager(container, 3));
        container.recyclerView.setNestedScrollingEnabled(false);
        container.recyclerView.setHasFixedSize(true);
        container.recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, AutoSizeUtils.dp2px(container, 10), false));

        imageAdapter = new AuthImageAdapter(viewModel.getImages());
        container.recyclerView.setAdapter(imageAdapter);

        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ImageBean item = viewModel.getImages().get(position);
                // Only an item whose isChecked() is true starts the permission check and then the
                // image picker; taps on other items do nothing.
                if (item.isChecked()){
                    checkPermission();
                }

            }
        });
        imageAdapter.addChildClickViewIds(R.id.deleteBtn);
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.deleteBtn){
                // Removes by adapter position, then refreshes the counter, e.g. two images with
                // one deleted shows 1/3.
                viewModel.removeImage(position);
                imageAdapter.setCheckedText(viewModel.getImageCount()+"/3");
            }
        });

        // The counter's limit of three matches the free slots computed in openImagePicker.
        imageAdapter.setCheckedText("0/3");
    }

    private void readIntentData() {
        SerializationService service = ARouter.getInstance().navigation(SerializationService.class);
        service.init(container);
        String navData = container.getIntent().getStringExtra("obj");
        // The "obj" extra is parsed into a StoreAuthInfoBean by the serialization service, which
        // is initialised with the activity first.
        StoreAuthInfoBean bean = service.parseObject(navData, StoreAuthInfoBean.class);
        // With no parsed record, the form stays blank and editable, and only an error is logged.
        if (bean != null){
            fillForm(bean);
        }else {
            LogUtils.e("会员周期服务传递的对象为null");
        }
    }

    private void showSafeQuestionPicker() {
        String[] questions = container.getResources().getStringArray(2130903040);
        List<String> data = Arrays.asList(questions);
        WheelPickerView p = new WheelPickerView();
        p.init(container);
        p.setStringItems(data);
        p.setListener(new WheelPickerView.ItemSelectListener() {
            @Override
            public void onSelected(int pos) {
                // pos indexes the same list that was given to the picker, so the box gets exactly
                // the chosen entry.
                container.safeQuestionEdit.setText(data.get(pos));
                container.safeQuestionEdit.setTextColor(ContextCompat.getColor(container, 2131099694));
            }
        });
        p.show();
    }

    private void openImagePicker(){
        // Allows as many picks as slots remain, e.g. one image gives 3 - 1 = 2; request code 200
        // is the one onActivityResult checks.
        AppUtils.openImagePickerWithPermission(container, 3-viewModel.getImageCount(), 200);
    }

    private void uploadImages() {
        // Identity keys keep two parts apart even when two files share a name, since each built
        // key is a distinct String object.
        Map<String, RequestBody> partMap = new IdentityHashMap<>();
        if (viewModel.getPreviewImages().size() > 0){
            for (int i = 0; i < viewModel.getPreviewImages().size(); i++) {

                // Checked items and saved images (a URL, no local file) are skipped, so only newly
                // picked images are uploaded.
                if (viewModel.getPreviewImages().get(i).isChecked()){
                    continue;
                } else if (TextUtils.isEmpty(viewModel.getPreviewImages().get(i).getImgPath())) {
                    continue;
                }
                // E.g. with three previews, one checked, one saved with only a URL and one newly
                // picked, only the third becomes a part.
                File file = new File(viewModel.getPreviewImages().get(i).getImgPath());
                RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
                // The key embeds a filename clause after the part name, so the picked file's name
                // travels with its bytes.
                partMap.put("file\"; filename=\"" + file.getName(), fileBody);
            }
        }

        // The request is sent even when no part qualifies; UploadImagesListener calls submitStore
        // once it succeeds with a non-null reply.
        UploadImagesApi api = new UploadImagesApi(new UploadImagesListener(this), container, partMap);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @SuppressLint("SetTextI18n")
    private void fillForm(StoreAuthInfoBean bean) {

        // Only status "1" fills the form; any other status leaves it blank and editable, and
        // getStatus() must not be null here.
        if (bean.getStatus().equals("1")){
            // showReadOnly locks the fields first; the edit action later calls enableEditing with
            // the same record.
            showReadOnly(bean);
            container.rightText.setVisibility(View.VISIBLE);
            container.rightText.setText("修改");
            container.rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    enableEditing(bean);
                }
            });

            // The service and pay-type fields show the raw ids from the bean with a suffix.
            // subclassId is not set from the bean; payType keeps the saved type for a resubmit.
            container.storeNameEdit.setText(bean.getName());
            container.storeAddressEdit.setText(bean.getAddress());
            container.userNameEdit.setText(bean.getCorporation());
            container.userCardEdit.setText(bean.getCorportionIdNo());
            container.serviceEdit.setText(bean.getSubclassId()+"缺少字段");
            container.payTypeEdit.setText(bean.getCollectionType()+"缺少字段");
            // Any other collectionType keeps the 1 set in loadData.
            if ("2".equals(bean.getCollectionType())) payType = 2;
            container.payUserEdit.setText(bean.getCollectionNumber());

            if (!TextUtils.isEmpty(bean.getImages())){
                // images holds a JSON array of URL strings, e.g. ["a.jpg","b.jpg"] gives two grid
                // items with URLs and hidden delete buttons.
                List<String> beans = GsonUtils.fromJson(bean.getImages(), new TypeToken<List<String>>() {}.getType());
                if (beans != null){
                    viewModel.getImages().clear();
                    for (String path : beans) {
                        ImageBean item = new ImageBean();
                        item.setImgUrl(path);
                        item.setNotShowDelBtn(true);
                        viewModel.getImages().add(item);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }

        }


    }

    /**
     * Locks the form fields, hides the submit button and picker arrows, and shows text21; saved
     * images load without delete buttons.
     */
    private void showReadOnly(StoreAuthInfoBean bean) {

        container.rightText.setVisibility(View.VISIBLE);
        container.confirmBtn.setVisibility(View.GONE);

        container.storeNameEdit.setEnabled(false);
        container.storeAddressEdit.setEnabled(false);
        container.storeDescEdit.setEnabled(false);
        container.arrow4.setVisibility(View.INVISIBLE);

        container.userNameEdit.setEnabled(false);
        container.userCardEdit.setEnabled(false);
        container.serviceEdit.setEnabled(false);
        container.arrow5.setVisibility(View.INVISIBLE);

        container.payTypeEdit.setEnabled(false);
        container.arrow6.setVisibility(View.INVISIBLE);
        container.payUserEdit.setEnabled(false);

        container.text21.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(bean.getImages())){
            List<String> beans = GsonUtils.fromJson(bean.getImages(), new TypeToken<List<String>>() {}.getType());
            if (beans != null){
                viewModel.getImages().clear();
                for (String path : beans) {
                    ImageBean item = new ImageBean();
                    item.setImgUrl(path);
                    item.setNotShowDelBtn(true);
                    viewModel.getImages().add(item);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reverses showReadOnly: hides the edit action, shows submit, re-enables fields and arrows,
     * and reloads saved images with delete buttons so they can be removed.
     */
    private void enableEditing(StoreAuthInfoBean bean) {
        container.rightText.setVisibility(View.INVISIBLE);
        container.confirmBtn.setVisibility(View.VISIBLE);
        container.storeNameEdit.setEnabled(true);
        container.storeAddressEdit.setEnabled(true);
        container.storeDescEdit.setEnabled(true);
        container.arrow4.setVisibility(View.VISIBLE);

        container.userNameEdit.setEnabled(true);
        container.userCardEdit.setEnabled(true);
        container.serviceEdit.setEnabled(true);
        container.arrow5.setVisibility(View.VISIBLE);

        container.payTypeEdit.setEnabled(true);
        container.arrow6.setVisibility(View.VISIBLE);
        container.payUserEdit.setEnabled(true);

        container.text21.setVisibility(View.INVISIBLE);

        if (!TextUtils.isEmpty(bean.getImages())){
            List<String> beans = GsonUtils.fromJson(bean.getImages(), new TypeToken<List<String>>() {}.getType());
            if (beans != null){
                viewModel.getImages().clear();
                for (String path : beans) {
                    ImageBean item = new ImageBean();
                    item.setImgUrl(path);
                    item.setNotShowDelBtn(false);
                    viewModel.getImages().add(item);
                }
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs only after a successful upload. The "images" value comes from getPaths, which
     * UploadImagesListener has just refilled with the returned URLs and the saved ones kept.
     */
    void submitStore() {

        Map<String, String> params = new HashMap<>();
        params.put("name", container.storeNameEdit.getText().toString());
        params.put("address", container.storeAddressEdit.getText().toString());
        params.put("corporation", container.userNameEdit.getText().toString());
        params.put("corportionIdNo", container.userCardEdit.getText().toString());
        // Non-empty here, because validateAndSubmit checks it before any upload can start.
        params.put("subclassId", subclassId);
        // Sent as text, e.g. 2 becomes "2".
        params.put("collectionType", payType+"");
        params.put("collectionNumber", container.payUserEdit.getText().toString());
        // JSON array of the URLs that UploadImagesListener gathered.
        params.put("images", GsonUtils.toJson(viewModel.getPaths()));
        // User, city and location come from the session, not from the form.
        params.put("userId", UserSession.getUserId());
        params.put("cityId", UserSession.getCityCode());
        params.put("latitude", UserSession.getLatitude());
        params.put("longitude", UserSession.getLongitude());

        SubmitStoreApi applyApi = new SubmitStoreApi(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean data) {
                showSuccessDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Resets pendingCount so the guard in validateAndSubmit lets a later tap upload
                // again.
                viewModel.pendingCount = 0;
            }
        }, container, params);
        HttpManager.getInstance().doHttpDeal(applyApi);
    }

    private void showSuccessDialog(){
        // The same reset as on error, done before the dialog is built.
        viewModel.pendingCount = 0;
        CommonDialog dialog = new CommonDialog();
        dialog.create(container);
        dialog.setConfirmText("确定");
        // Single mode with dismissing turned off, so the confirm button, which finishes the
        // activity, is the way out.
        dialog.setListener(new CloseActivityCallback(this));
        dialog.setSingleMode(true);
        dialog.setDismissible(false);
        dialog.setContent("提交成功！请耐心等待审核消息");
        dialog.show();
    }

    /**
     * Checks fields in form order and stops at the first empty one with a toast; only when all
     * pass can the upload start, which leads to submitStore.
     */
    public void validateAndSubmit() {
        if (TextUtils.isEmpty(container.storeNameEdit.getText().toString())){
            ToastUtils.showShort("请填写商铺名称");
            return;
        }

        // A record filled from the intent sets only the address box, so this check passes once a
        // MessageWrap has arrived.
        if (TextUtils.isEmpty(storeAddress)){
            ToastUtils.showShort("请录入商铺地址");
            return;
        }

        if (TextUtils.isEmpty(container.userNameEdit.getText().toString())){
            ToastUtils.showShort("请填写真实姓名");
            return;
        }

         if (TextUtils.isEmpty(container.userCardEdit.getText().toString())){
            ToastUtils.showShort("请填写身份证号码");
            return;
        }

        if (TextUtils.isEmpty(subclassId)){
            ToastUtils.showShort("请选择服务项目");
            return;
        }

        if (payType == -1){
            ToastUtils.showShort("请选择支付类型");
            return;
        }

        if (TextUtils.isEmpty(container.payUserEdit.getText().toString())){
            ToastUtils.showShort("请输入收款账号");
            return;
        }

        // At least one grid image is needed, saved or newly picked.
        if (viewModel.getImageCount() <= 0){
            ToastUtils.showShort("请上传营业执照");
            return;
        }

        // Uploads only while imageCount exceeds pendingCount; both submit callbacks reset
        // pendingCount to 0.
        if (viewModel.imageCount > viewModel.pendingCount){
            uploadImages();
        }
    }

    public void onServiceClick() {
        // Reuses a list from an earlier load; an empty list triggers a request that opens the
        // picker when it returns.
        if (viewModel.getSubclassList().size() > 0){
            showServicePicker();
        }else{
            loadServiceTypes();
        }
    }

    private void loadServiceTypes() {
        ServiceTypeRequest api = new ServiceTypeRequest(new HttpOnNextListener<List<ServiceTypeBean>>() {
            @Override
            public void onSuccess(List<ServiceTypeBean> data) {
                // A null or empty reply changes nothing and shows no picker; errors are ignored.
                if (data != null && data.size() > 0){
                    // Cleared first so that a repeated load does not duplicate entries.
                    viewModel.getSubclassList().clear();
                    for (int i = 0; i < data.size(); i++) {
                        List<ServiceTypeBean.SubclassInfoListBean> typeList = data.get(i).getSubclassInfoList();
                        if (typeList != null && typeList.size() > 0){
                            for (int j = 0; j < typeList.size(); j++) {
                                // Only type 1 subclasses are kept, taken from every category into
                                // one flat list.
                                if (typeList.get(j).getType() == 1){
                                    viewModel.getSubclassList().add(typeList.get(j));
                                }
                            }
                        }
                    }

                    showServicePicker();
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }, container);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void showServicePicker() {
        WheelPickerView p = new WheelPickerView();
        p.init(container);
        p.setItems(viewModel.getSubclassList());
        p.setListener(new WheelPickerView.ItemSelectListener() {
            @Override
            public void onSelected(int pos) {
                container.serviceEdit.setText(viewModel.getSubclassList().get(pos).getName());
                // Stored as text, e.g. id 12 becomes "12".
                subclassId = viewModel.getSubclassList().get(pos).getId()+"";
            }
        });
        p.show();
    }

    public void onSafeQuestionClick() {
         showSafeQuestionPicker();
    }

    /**
     * 请求相机与存储权限
     * 先检查权限是否已获取
     */
    private void checkPermission() {
        // When both are already granted, the picker opens with no request.
        final boolean isGranted = PermissionUtils.isGranted("STORAGE", "CAMERA");
        if (isGranted) {
            openImagePicker();
            return;
        }

        PermissionUtils permissionRequest = PermissionUtils.permission("CAMERA", "STORAGE");
        // Whenever a rationale would be shown, the request is repeated at once.
        permissionRequest.rationale((activity, shouldRequest) -> {
            LogUtils.i("rationale");
            shouldRequest.again(true);
        });
        permissionRequest.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
                LogUtils.i("开启了权限");
                //相机已授权
                openImagePicker();
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                LogUtils.i("禁止了权限");

                // Shown only when some permissions were denied but can still be asked for;
                // permanent denials alone show nothing.
                if (permissionsDenied.size() > 0){
                    if (dialog == null){
                        dialog = new CommonDialog();
                        dialog.create(container);
                        dialog.setTitle("提示");
                        dialog.setContent("请相机与存储权限获取更多体验");
                        dialog.setSingleText("去设置");
                        dialog.setSingleMode(true);
                        dialog.setDismissible(false);
                        dialog.setListener(new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                // Opens this app's system settings page so the user can grant the
                                // permissions there.
                                PermissionUtils.launchAppDetailsSettings();
                            }
                        });
                        dialog.show();
                    }else{
                        dialog.show();
                    }
                }
            }
        });
        permissionRequest.request();
    }

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // 200 is the code openImagePicker passes; other codes and cancelled results are ignored.
        if (requestCode == 200) {
            if (Activity.RESULT_OK == resultCode) {

                if (data != null){
                    List<String> files = Matisse.obtainPathResult(data);
                    // The picked file paths go to the view model, and the counter then shows
                    // getImageCount over 3.
                    viewModel.setImagePaths(files);
                    imageAdapter.setCheckedText(viewModel.getImageCount() + "/3");
                }else{
                    LogUtils.e("没有选中图片或者图片选择失败");
                }
            }
        }
    }

    public void showPayMethodDialog() {
        PayMethodDialog dialog = new PayMethodDialog();
        dialog.create(container);
        dialog.setListener(new PayMethodDialog.PayMethodListener() {
            @Override
            public void onSelected(int type) {
                payType = type;
                // Type 1 gets the first label and any other type the second; the number itself is
                // what submitStore sends.
                if (payType == 1){
                    container.payTypeEdit.setText("微信");
                }else{
                    container.payTypeEdit.setText("支付宝");
                }
            }
        });
        dialog.show();
    }
}
