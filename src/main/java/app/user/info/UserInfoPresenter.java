/*
 * Drives the profile screen. loadData lays out the title bar, binds the listeners and fills the
 * fields from UserSession, and every field stays disabled until the 修改 text is tapped. A new
 * avatar goes through the image picker and startCrop, and onCropResult stores the cropped path in
 * the view model. The confirm button runs validateAndSave, which copies the edited nickname and
 * mobile. uploadAvatar then uploads a new avatar when one is set and passes its URL on to
 * saveProfile, or calls saveProfile directly. The fields mobile, photoUrl, gender and nickname
 * hold exactly what saveProfile sends.
 */
package app.user.info;

import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.yalantis.ucrop.UCrop;
import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.bean.CommonBean;
import com.elnelia.domesticplatform.bean.FileBean;
import com.elnelia.domesticplatform.bean.GenderBean;
import com.elnelia.domesticplatform.core.userinfo.UserInfoActivity;
import com.elnelia.domesticplatform.https.HttpManager;
import com.elnelia.domesticplatform.https.HttpOnNextListener;
import com.elnelia.domesticplatform.widget.wp.WheelPickerView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;

import app.mvp.base.BasePresenter;
import app.data.UserSession;
import app.image.ImageLoader;
import app.util.AppUtils;
import app.publish.image.UploadImagesApi;

import okhttp3.MultipartBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.AutoSizeUtils;

import okhttp3.RequestBody;

public class UserInfoPresenter extends BasePresenter<UserInfoViewModel, UserInfoActivity> {

    public String mobile;
    public String photoUrl;
    /**
     * 1 means male and 2 means female. It stays 0 until loadUserInfo or the picker sets it, and
     * validateAndSave rejects any value below 1.
     */
    public int gender;
    public String nickname;

    public UserInfoPresenter(UserInfoActivity activity, UserInfoViewModel viewModel) {
        super(activity, viewModel);
    }

    @Override
    public void loadData() {
        // The top margin is the status bar height. The right margin is 20dp converted to pixels.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) container.backImg.getLayoutParams();
        layoutParams.setMargins(0, BarUtils.getStatusBarHeight(), AutoSizeUtils.dp2px(container,20),0);
        container.backImg.setLayoutParams(layoutParams);
        container.titleText.setText("个人信息");
        container.rightText.setVisibility(View.VISIBLE);
        container.rightText.setText("修改");
        container.rightText.setTextColor(ContextCompat.getColor(container,R.color.app_ffac40));
        // Listeners are bound before the fields are filled; bindListeners also disables every
        // editable view.
        bindListeners();
        loadUserInfo();
    }

    @Override
    public void prepareLoadMore() {
    }

    public final void loadUserInfo(){
        // With no stored user info, no field is filled and gender stays 0, so saving is refused
        // until a gender is picked.
        if(UserSession.getUserInfo()!=null) {
            mobile=(UserSession.getUserInfo().getMobile());
            nickname = (UserSession.getUserInfo().getNickname());
            // photoUrl keeps the stored photo, so a save without a new avatar sends the same photo
            // again.
            photoUrl = UserSession.getUserInfo().getPhoto();
            ImageLoader.loadCircleUrl(container, UserSession.getUserInfo().getPhoto(), container.userHeadImage);
            if (!TextUtils.isEmpty(UserSession.getUserInfo().getNickname())) {
                container.userNikeValue.setText(UserSession.getUserInfo().getNickname());
            }
            // Only the value "2" maps to female; an empty, null or any other value becomes male
            // with gender 1.
            if(!TextUtils.isEmpty(UserSession.getUserInfo().getSex())&&UserSession.getUserInfo().getSex().equals("2")){
                container.userGenderText.setText("女");
                gender=2;
            }
            else{
                gender=1;
                container.userGenderText.setText("男");
            }

            container.userMobileText.setText(UserSession.getUserInfo().getMobile());
        }
    }

    // 添加点击事件
    public final void bindListeners() {
        // 不可编辑
        container.headLayout.setEnabled(false);
        container.userNikeValue.setEnabled(false);
        container.genderLayout.setEnabled(false);
        container.userMobileText.setEnabled(false);
        // 添加点击事件
        container.headLayout.setOnClickListener(view -> {
            AppUtils.openImagePickerWithPermission(container,1,200);
        });
        container.genderLayout.setOnClickListener(view -> {
            showGenderPicker();
        });
        // Enters edit mode: hides the edit text, shows the confirm button and enables all four
        // fields. A successful save in saveProfile only switches the two buttons back.
        container.rightText.setOnClickListener(view -> {
            container.rightText.setVisibility(View.INVISIBLE);
            container.confirmBtn.setVisibility(View.VISIBLE);
            container.headLayout.setEnabled(true);
            container.userNikeValue.setEnabled(true);
            container.genderLayout.setEnabled(true);
            container.userMobileText.setEnabled(true);
        });
        container.confirmBtn.setOnClickListener(view -> {
            validateAndSave();
        });

    }

    /**
     * A null Uri leaves the previous avatar path in place. The path stored here is what
     * validateAndSave later reads back through the view model.
     */
    public void onCropResult(Uri resultUri){
        if (resultUri != null) {
            String newAvatarPath = resultUri.getPath();
            viewModel.setAvatarPath(newAvatarPath);// 设置裁剪后的路径
            ImageLoader.loadCircleUri(container,resultUri, container.userHeadImage);
        }
    }


    /**
     * Both source and destination are file Uris built from plain paths. The crop is square, hides
     * the controls, frame and grid, and yields at most 360 by 360 pixels.
     */
    public void startCrop(String sourcePath){
        // 创建输入和输出URI
        Uri inputUri = Uri.fromFile(new File(sourcePath));
        // 创建临时输出文件
        File outputFile = new File(container.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "kjzj_head.jpg");
        // The output file has a fixed name in the app's Downloads directory, so each crop
        // overwrites the previous one.
        Uri outputUri = Uri.fromFile(outputFile);

        // 配置裁剪选项
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true); // 隐藏底部控制按钮
        options.setShowCropFrame(false); // 隐藏裁剪框
        options.setShowCropGrid(false); // 隐藏网格线
        options.setToolbarColor(ContextCompat.getColor(container, R.color.app_ffac40)); // 设置工具栏颜色
        options.setStatusBarColor(ContextCompat.getColor(container, R.color.app_ffac40)); // 设置状态栏颜色
        options.setCircleDimmedLayer(true); // 设置裁剪为圆形
        // 启动裁剪Activity
        UCrop.of(inputUri, outputUri)
                .withOptions(options)
                .withAspectRatio(1, 1) // 设置裁剪比例(1:1)
                .withMaxResultSize(360, 360) // 设置最大结果尺寸
                .start(container);
    }

    /**
     * The avatar check passes with either the loaded photo or a new pick; nickname and mobile are
     * checked in their fields, since the field values are what is saved.
     */
    public final void validateAndSave(){
        // Example: a user with no stored photo who never cropped one is stopped here, while a
        // stored photoUrl alone passes.
        if(TextUtils.isEmpty(photoUrl)&& TextUtils.isEmpty(viewModel.getAvatarPath())){
            ToastUtils.showShort("请选择头像");
            return;
        }
        if(gender<1){
            ToastUtils.showShort("请选择性别");
            return;
        }
        if(TextUtils.isEmpty(container.userNikeValue.getText().toString())){
            ToastUtils.showShort("请输入昵称");
            return;
        }
        if(TextUtils.isEmpty(container.userMobileText.getText().toString())){
            ToastUtils.showShort("请输入手机号");
            return;
        }
        // These are copied only after every check passes, so a refused save leaves the earlier
        // values in the fields.
        nickname=container.userNikeValue.getText().toString();
        mobile=container.userMobileText.getText().toString();
        // An empty avatar path means no new picture was chosen, and uploadAvatar then goes
        // straight to saveProfile.
        uploadAvatar(viewModel.getAvatarPath());
    }

    public final void uploadAvatar(String imgPath){
        if(!TextUtils.isEmpty(imgPath)){
            // IdentityHashMap compares keys by reference, so entries whose key strings are equal
            // would not replace each other.
            Map<String,RequestBody> params=new IdentityHashMap<>();
            File file=new File(imgPath);
            RequestBody body= RequestBody.create(MultipartBody.FORM,file);
            // The quote characters in the key close the part name and append a filename attribute
            // that carries the file's own name.
            params.put("file\"; filename=\""+file.getName(),body);
            UploadImagesApi uploadImagesApi=new UploadImagesApi(new HttpOnNextListener<List<FileBean>>() {
                @Override
                public void onSuccess(List<FileBean> fileBeans) {
                    if(fileBeans!=null){
                        // The first returned URL replaces photoUrl before the profile is saved; a
                        // null list stops here and nothing is saved.
                        photoUrl=(fileBeans.get(0).getUrl());
                        saveProfile();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }
            },container,params);
            HttpManager.getInstance().doHttpDeal(uploadImagesApi);
        }
        else{
            saveProfile();
        }

    }

    /**
     * Sends the four presenter fields plus the session user id; gender goes as the string "1" or
     * "2".
     */
    public final void saveProfile(){
        Map<String, String> mRequestMap = new HashMap<>();
        mRequestMap.put("nickname", nickname);
        mRequestMap.put("photo", photoUrl);
        mRequestMap.put("mobile", mobile);
        mRequestMap.put("sex", ""+gender);
        mRequestMap.put("userId", UserSession.getUserId()+"");
        UpdateUserInfoApi updateUserInfoApi=new UpdateUserInfoApi(new HttpOnNextListener<CommonBean>() {
            @Override
            public void onSuccess(CommonBean commonBean) {
                showViewMode();
            }

            @Override
            public void onError(Throwable e) {

            }

            // Only the visibility of the two buttons returns to view mode.
            public void showViewMode(){
                container.rightText.setVisibility(View.VISIBLE);
                container.confirmBtn.setVisibility(View.INVISIBLE);
            }
        },container,mRequestMap);
        HttpManager.getInstance().doHttpDeal(updateUserInfoApi);
    }

    // 显示性别选择器
    public final void showGenderPicker() {
        // The order matters: index 0 is 男 and index 1 is 女, which maps to gender 1 and 2 in the
        // listener below.
        List<GenderBean> list=new ArrayList<>();
        GenderBean b=new GenderBean();
        b.setSexStr("男");
        list.add(b);
        b=new GenderBean();
        b.setSexStr("女");
        list.add(b);

        WheelPickerView pickerView = new WheelPickerView();
        pickerView.init(container);
        pickerView.setItems(list);
        pickerView.setListener(new WheelPickerView.ItemSelectListener() {
            @Override
            public void onSelected(int index) {
               // The label comes from the chosen bean, while gender is set from the index alone.
               container.userGenderText.setText(list.get(index).getSexStr());
                if(index==0){
                   gender=1;
                }
                else{
                   gender=2;
                }
            }
        });
        pickerView.show();
    }

}
