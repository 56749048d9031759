/*
 * Drives a store-information form: it loads the store's saved details into the fields and lets the
 * user pick an address, a payment type, a service subclass and up to three business-licence
 * images, then validates and submits it all. Control runs from loadData through setupListeners and
 * setupImageGrid to loadStoreInfo and bindStoreInfo. On submit it runs validateAndSubmit, then
 * uploadImagesThenSubmit, then submitStoreInfo, which reloads the store info on success. The
 * address, subclassId and payType fields and the view model's image lists carry state across these
 * steps. The EventBus registration in loadData must be paired with prepareLoadMore.
 */
package app.store.service.create;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.bean.FileBean;
import com.elnelia.domesticplatform.bean.ImageBean;
import com.elnelia.domesticplatform.bean.MessageWrap;
import com.elnelia.domesticplatform.bean.ServiceTypeBean;
import com.elnelia.domesticplatform.bean.StoreInfoBean;
import com.elnelia.domesticplatform.bean.UserInfoBean;
import com.elnelia.domesticplatform.core.store.StoreActivity;
import com.elnelia.domesticplatform.core.store.fg.info.StoreInfoFragment;
import com.elnelia.domesticplatform.core.store.join.AuthImageAdapter;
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
import app.store.info.StoreInfoRequest;
import app.publish.image.UploadImagesApi;
import app.util.AppUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreInfoPresenter extends BasePresenter<ServiceImageModel, StoreInfoFragment> {

    /**
     * Created in setupImageGrid and backed directly by viewModel.getImages(), so a change to that
     * list shows only after this adapter is notified.
     */
    private AuthImageAdapter imageAdapter;
    /**
     * Taken from the session's user info in loadData; stays 0 when there is none, and is sent as a
     * string with the store-info and create requests.
     */
    private int storeId;
    /**
     * Built on the first denial and reused afterwards, so its texts and listener are set only
     * once.
     */
    private CommonDialog permissionDialog;
    /**
     * Null until bindStoreInfo or a picker selection sets it; validateAndSubmit refuses to submit
     * while it is empty.
     */
    private String subclassId;
    /**
     * Validation checks this field, not the address text view; it is set from the server record or
     * from an EventBus message.
     */
    private String address;
    /**
     * -1 means nothing chosen yet and blocks submission; otherwise 1 or 2, sent as collectionType.
     * Example: a server collectionType of "1" gives 1, and any other value gives 2.
     */
    private int payType = -1;//支付方式


    public StoreInfoPresenter(StoreInfoFragment fragment, ServiceImageModel viewModel) {
        super(fragment, viewModel);
    }

    @Override
    public void loadData() {
        UserInfoBean userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            storeId = userInfo.getStoreId();
        }

        // Registering must happen before a MessageWrap is posted for onGetMessage to receive it;
        // calling loadData twice without prepareLoadMore in between would register twice, which
        // EventBus rejects with an exception.
        EventBus.getDefault().register(this);
        setupListeners();
        setupImageGrid();
        loadStoreInfo();
    }

    @Override
    public void prepareLoadMore() {
        // Undoes the registration made in loadData, after which address events no longer reach the
        // form.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus  刷新地址信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap event) {
        // Both the field and the visible text are updated, because validation reads the field
        // while submitStoreInfo reads the text view.
        this.address = event.message;
        container.storeAddressEdit.setText(address);
    }

    private void loadStoreInfo() {
        // A response reaches the form only through bindStoreInfo; the error branch leaves the
        // fields as they are.
        StoreInfoRequest request = new StoreInfoRequest(new HttpOnNextListener<StoreInfoBean>() {
            @Override
            public void onSuccess(StoreInfoBean data) {
                bindStoreInfo(data);
            }

            @Override
            public void onError(Throwable e) {

            }
        }, (StoreActivity) (container.getActivity()), storeId + "");
        HttpManager.getInstance().doHttpDeal(request);
    }

    private void setupImageGrid() {
        // Three columns match the three-image limit used by the counter text and by the picker's
        // remaining count.
        container.recyclerView.setLayoutManager(new BaseGridLayoutManager(container.getContext(), 3));
        container.recyclerView.setNestedScrollingEnabled(false);
        container.recyclerView.setHasFixedSize(true);
        // The 10 dp spacing is converted to pixels for the current screen before the decoration
        // uses it.
        container.recyclerView.addItemDecoration
                (new GridSpacingItemDecoration(3, AutoSizeUtils.dp2px(container.getContext(), 10), false));
        imageAdapter = new AuthImageAdapter(viewModel.getImages());
        container.recyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the checked entry starts the permission check and picker; tapping any other
                // image does nothing.
                if (viewModel.getImages().get(position).isChecked()) {
                    requestImagePermission();
                }
            }
        });

        // Child clicks fire only for registered view ids, so the delete button must be registered
        // for the listener below to react.
        imageAdapter.addChildClickViewIds(R.id.deleteBtn);
        imageAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //删除图片
            if (view.getId() == R.id.deleteBtn) {
                // The counter is rebuilt from the model's count after removal; for example, a
                // count of 2 shows "2/3".
                viewModel.removeImage(position);
                imageAdapter.setCheckedText(viewModel.getImageCount() + "/3");
            }
        });

        imageAdapter.setCheckedText("0/3");

    }

    private void requestImagePermission() {
        // When both groups are already granted the picker opens at once; otherwise the request
        // below ends in the same openImagePicker call once permission is granted.
        boolean granted = PermissionUtils.isGranted("STORAGE", "CAMERA");
        //权限已获得
        if (granted) {
            openImagePicker();
        } else {
            //没获取到权限，请求权限
            PermissionUtils requester = PermissionUtils.permission("CAMERA", "STORAGE");
            requester.rationale(new PermissionUtils.OnRationaleListener() {
                @Override
                public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                    //是否需要给用户一个正当的反馈信息
                    LogUtils.i("rationale");
                    // Continues the request at once without showing any explanation to the user.
                    shouldRequest.again(true);
                }
            });

            requester.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> permissions) {
                    LogUtils.i("开启了权限");
                    openImagePicker();
                }

                @Override
                public void onDenied(@NonNull List<String> permanentlyDenied, @NonNull List<String> denied) {
                    LogUtils.i("禁止了权限");
                    // The settings prompt appears only when this round denied something; its
                    // single button cannot be dismissed and opens this app's system settings page.
                    if (denied.size() > 0) {
                        if (permissionDialog == null) {
                            permissionDialog = new CommonDialog();
                            permissionDialog.create(container.getContext());
                            permissionDialog.setTitle("提示");
                            permissionDialog.setContent("请相机与存储权限获取更多体验");
                            permissionDialog.setSingleText("去设置");
                            permissionDialog.setSingleMode(true);
                            permissionDialog.setDismissible(false);
                            permissionDialog.setListener(new CommonDialog.CommonDialogListener() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onConfirm() {
                                    //应用程序设置页面
                                    PermissionUtils.launchAppDetailsSettings();
                                }
                            });
                            permissionDialog.show();
                        } else {
                            permissionDialog.show();
                        }

                    }
                }
            });
            // Starts the request; the callbacks above run once the user answers.
            requester.request();
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindStoreInfo(StoreInfoBean storeInfoBean) {
        // Nothing is bound unless status is "1"; any other status leaves the fields, payType and
        // subclassId unchanged.
        if (storeInfoBean.getStatus().equals("1")) {
            address = storeInfoBean.getAddress();
            if (storeInfoBean.getCollectionType().equals("1")) {
                payType = 1;
            } else {
                payType = 2;
            }

            // Concatenation turns the numeric id into the string form that validation and the
            // submit request use.
            subclassId = storeInfoBean.getSubclassId() + "";

            //绑定信息
            container.userMobileEdit.setText(storeInfoBean.getMobile());
            //商铺信息
            container.storeNameEdit.setText(storeInfoBean.getName());
            container.storeAddressEdit.setText(storeInfoBean.getAddress());

            //身份证信息
            container.userNameEdit.setText(storeInfoBean.getCorporation());
            container.userCardEdit.setText(storeInfoBean.getCorportionIdNo());
            //服务信息
            container.serviceEdit.setText(storeInfoBean.getSubclassName());
            //支付信息
            if (!TextUtils.isEmpty(storeInfoBean.getCollectionType()) && storeInfoBean.getCollectionType().equals("1")) {
                container.payTypeEdit.setText("微信");
            } else {
                container.payTypeEdit.setText("支付宝");
            }
            container.payUserEdit.setText(storeInfoBean.getCollectionNumber());

            //营业执照图片
            if (!TextUtils.isEmpty(storeInfoBean.getImages())) {
                // The images value is a JSON array of URL strings; each URL becomes an ImageBean
                // with only imgUrl set, which the upload step skips for lack of a local path and
                // sends again by URL.
                List<String> images = GsonUtils.fromJson(storeInfoBean.getImages(), new TypeToken<List<String>>() {
                }.getType());
                if (images != null) {
                    // Clearing first stops the reload after a successful submit from duplicating
                    // entries.
                    viewModel.getImages().clear();
                    for (String url : images) {
                        ImageBean imageBean = new ImageBean();
                        imageBean.setImgUrl(url);
                        viewModel.getImages().add(imageBean);
                    }
                    // Counts the loaded images, keeps them for the resubmit and puts the add tile back.
                    viewModel.addImages(new ArrayList<>());

                    //刷新图片列表
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    private void openImagePicker() {
        // Asks for at most the remaining slots, e.g. with 1 image chosen the picker allows 3 - 1 =
        // 2; the request code 200 must match the check in onActivityResult.
        AppUtils.openImagePicker(container, (3 - viewModel.getImageCount()), 200);
    }

    private void setupListeners() {
        // Not focusable, so a tap reaches the click listener instead of opening the keyboard;
        // these three fields act as buttons.
        container.storeAddressEdit.setFocusable(false);
        container.serviceEdit.setFocusable(false);
        container.payTypeEdit.setFocusable(false);


        //经营地址
        container.storeAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //路由直接
                ARouter.getInstance().build("/run/baidu/new/map/act").navigation();
            }
        });

        //支付方式选择
        container.payTypeEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PayMethodDialog dialog = new PayMethodDialog();
                dialog.create(container.getContext());
                // Keeps the chosen code and shows the matching label; any code other than 1 shows
                // the second label.
                dialog.setListener(pType -> {
                    payType = pType;
                    if (pType == 1) {
                        container.payTypeEdit.setText("微信");
                    } else {
                        container.payTypeEdit.setText("支付宝");
                    }
                });
                dialog.show();
            }
        });

        //服务项目选择
        container.serviceEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Service subclasses are fetched once and kept in the view model, so later taps
                // reuse them.
                if (viewModel.getSubclassInfos().size() > 0) {
                    showServicePicker();
                } else {
                    loadServiceTypes();
                }
            }
        });


        //提交
        container.confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSubmit();
            }
        });
    }

    private void loadServiceTypes() {
        ServiceTypeRequest serviceTypeRequest = new ServiceTypeRequest(new HttpOnNextListener<List<ServiceTypeBean>>() {
            @Override
            public void onSuccess(List<ServiceTypeBean> serviceTypeBeans) {
                // A null or empty response leaves the stored list unchanged and opens no picker.
                if (serviceTypeBeans != null && serviceTypeBeans.size() > 0) {
                    //获取到服务项目列表
                    viewModel.getSubclassInfos().clear();
                    for (int i = 0; i < serviceTypeBeans.size(); i++) {
                        List<ServiceTypeBean.SubclassInfoListBean> subclassInfoListBeans = serviceTypeBeans.get(i).getSubclassInfoList();
                        if (subclassInfoListBeans != null && subclassInfoListBeans.size() > 0) {
                            for (int j = 0; j < subclassInfoListBeans.size(); j++) {
                                // Flattens every category's sub-list into one list, keeping only
                                // entries whose type is 1.
                                if (subclassInfoListBeans.get(j).getType() == 1) {
                                    viewModel.getSubclassInfos().add(subclassInfoListBeans.get(j));
                                }
                            }
                        }
                    }

                    //展示弹窗
                    showServicePicker();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        }, (StoreActivity) (container.getActivity()));
        HttpManager.getInstance().doHttpDeal(serviceTypeRequest);
    }

    private void showServicePicker() {
        WheelPickerView pickerView = new WheelPickerView();
        pickerView.init(container.getContext());
        pickerView.setItems(viewModel.getSubclassInfos());
        pickerView.setListener(new WheelPickerView.ItemSelectListener() {
            @Override
            public void onSelected(int position) {
                // Name and id come from the same index, so the shown service and the submitted
                // subclassId stay in step.
                container.serviceEdit.setText(
                        viewModel.getSubclassInfos().get(position).getName()
                );
                subclassId = viewModel.getSubclassInfos().get(position).getId() + "";
            }
        });
        pickerView.show();
    }

    /**
     * The hosting screen must forward results here; only request code 200 with RESULT_OK is
     * handled, and Matisse returns the chosen files as local paths.
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 200 && Activity.RESULT_OK == resultCode) {
            if (data != null) {
                List<String> list = com.zhihu.matisse.Matisse.obtainPathResult(data);
                viewModel.addImages(list);
                imageAdapter.setCheckedText(viewModel.getImageCount() + "/3");
            } else {
                LogUtils.e("没有选中图片或者图片选择失败");
            }
        }

    }

    public void validateAndSubmit() {
        // Checks run in a fixed order and stop at the first failure, so each attempt shows one
        // toast.
        if (TextUtils.isEmpty(container.storeNameEdit.getText().toString())) {
            ToastUtils.showShort("请填写商铺名称");
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ToastUtils.showShort("请录入商铺地址");
            return;
        }

        if (TextUtils.isEmpty(container.userNameEdit.getText().toString())) {
            ToastUtils.showShort("请填写真实姓名");
            return;
        }

        if (TextUtils.isEmpty(container.userCardEdit.getText().toString())) {
            ToastUtils.showShort("请填写身份证号码");
            return;
        }

        if (TextUtils.isEmpty(subclassId)) {
            ToastUtils.showShort("请选择服务项目");
            return;
        }

        if (payType == -1) {
            ToastUtils.showShort("请选择支付类型");
            return;
        }

        if (TextUtils.isEmpty(container.payUserEdit.getText().toString())) {
            ToastUtils.showShort("请输入收款账号");
            return;
        }

        //营业执照判断
        if (viewModel.getPreviewImages().size() == 1) {
            ToastUtils.showShort("请上传营业执照");
            if (viewModel.getPreviewImages().get(0).isChecked()) {
                return;
            }
        }
        uploadImagesThenSubmit();
    }

    private void uploadImagesThenSubmit() {
        //参数
        Map<String, RequestBody> params = new IdentityHashMap<>();

        //图片
        if (viewModel.getPreviewImages().size() > 0) {
            for (int index = 0; index < viewModel.getPreviewImages().size(); index++) {
                // Skips the checked entry and any entry without a local path, such as images
                // already stored on the server.
                if (viewModel.getPreviewImages().get(index).isChecked()) {
                    continue;
                } else if (TextUtils.isEmpty(viewModel.getPreviewImages().get(index).getImgPath())) {
                    continue;
                }


                File file = new File(viewModel.getPreviewImages().get(index).getImgPath());
                RequestBody formData = RequestBody.create(MultipartBody.FORM, file);
                // The key carries the filename into the multipart part name, so each part is sent
                // as "file" with its own filename.
                params.put("file\"; filename=\"" + file.getName(), formData);
            }
        }

        // Uploads happen only when at least one new local file exists; otherwise the stored URLs
        // are reused directly.
        if (params.size() > 0) {
            UploadImagesApi apply = new UploadImagesApi(new HttpOnNextListener<List<FileBean>>() {
                @Override
                public void onSuccess(List<FileBean> fileBeans) {
                    if (fileBeans != null) {
                        // Rebuilt on each successful upload, with the returned URLs of new files
                        // first and then the URLs of images already on the server. Example: two
                        // uploads plus one stored image give three paths, the two new ones first.
                        viewModel.getImagePaths().clear();

                        for (int i = 0; i < fileBeans.size(); i++) {
                            viewModel.getImagePaths().add(fileBeans.get(i).getUrl());
                        }

                        for (int i = 0; i < viewModel.getPreviewImages().size(); i++) {
                            if (!TextUtils.isEmpty(viewModel.getPreviewImages().get(i).getImgUrl())) {
                                viewModel.getImagePaths().add(
                                        viewModel.getPreviewImages().get(i).getImgUrl()
                                );
                            }
                        }

                        // Submission follows only a non-null upload result.
                        submitStoreInfo();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            }, (StoreActivity) (container.getActivity()), params);
            HttpManager.getInstance().doHttpDeal(apply);
        } else {
            // Keeps the images already stored.
            viewModel.getImagePaths().clear();
            for (ImageBean imageBean : viewModel.getPreviewImages()) {
                viewModel.getImagePaths().add(imageBean.getImgUrl());
            }
            submitStoreInfo();
        }
    }

    /**
     * Sends the address from the text view, while validation checked the address field; images go
     * as a JSON array of the paths collected in imagePaths.
     */
    private void submitStoreInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("name", container.storeNameEdit.getText().toString());
        params.put("address", container.storeAddressEdit.getText().toString());
        params.put("corporation", container.userNameEdit.getText().toString());
        params.put("corportionIdNo", container.userCardEdit.getText().toString());
        params.put("subclassId", subclassId);
        params.put("collectionType", payType + "");
        params.put("collectionNumber", container.payUserEdit.getText().toString());
        params.put("images", GsonUtils.toJson(viewModel.getImagePaths()));

        //用户信息
        params.put("userId", UserSession.getUserId());
        params.put("cityId", UserSession.getCityCode());
        params.put("latitude", UserSession.getLatitude());
        params.put("longitude", UserSession.getLongitude());


        CreateServiceRequest applyApi = new CreateServiceRequest(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean resultBean) {
                // A successful submit reloads the store info, so the form shows what the server
                // now holds.
                onApplySuccess();
            }

            private void onApplySuccess() {
                //申请成功了，马上刷新状态
                loadStoreInfo();
            }

            @Override
            public void onError(Throwable e) {
                viewModel.state = 0;
            }
        }, (StoreActivity) (container.getActivity()), params, storeId + "");
        HttpManager.getInstance().doHttpDeal(applyApi);
    }


}
