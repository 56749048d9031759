/*
 * Static helpers for an Android app that format and parse date strings, describe how long remains
 * until a deadline, validate and multiply money strings, and start system activities. The system
 * activities are the Matisse image picker, an app-store page and the phone dialer. The picker and
 * dialer helpers first check a runtime permission group through PermissionUtils. When it is
 * missing, they request it and continue from the callbacks, which run after the method has
 * returned. On refusal they show a CommonDialog whose single button opens the app's settings page.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.elnelia.domesticplatform.R;
import com.elnelia.domesticplatform.widget.dialog.CommonDialog;

import app.image.CenterCropImageEngine;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    //时间格式化
    public static String formatDate(Date mDate) {
        // The zone is fixed to GMT+08:00 rather than the device zone, so the same instant prints
        // the same day everywhere; an instant at 16:30 UTC prints as the following day.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(mDate);
    }

    //时间格式化
    public static String formatDateTime(Date mDate) {
        // This uses the same fixed GMT+08:00 zone as formatDate, with the time of day appended.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        return format.format(mDate);
    }

    //时间字符串转换为毫秒
    public static long parseDateTimeToMillis(String startTime) {
        // Parsing uses the device's default zone, not the GMT+08:00 used by formatDateTime. A
        // string that cannot be parsed is logged and yields 0.
        long mMillis = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            mMillis = sdf.parse(startTime).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mMillis;
    }


    //剩余时间 显示
    public static String getRemainingTime(long endTime, long nowTime) {
        // nd is milliseconds per day (86,400,000) and nh milliseconds per hour (3,600,000); the
        // products fit in int before widening.
        long nd = 1000 * 24 * 60 * 60;
        long nh = 1000 * 60 * 60;
        String timeStr = "即将到期";
        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Formatting and re-parsing both instants drops their millisecond parts, so the difference
        // is taken in whole seconds.
        String now = sd.format(new Date(nowTime));
        String end = sd.format(new Date(endTime));
        try {
            Date d1 = sd.parse(now);
            Date d2 = sd.parse(end);
            long diff = d2.getTime() - d1.getTime();
            // For a 50-hour gap, day=2 and the text is 还剩2天. A 5-hour gap gives day=0 and hour=5,
            // so the text is 还剩5时. A 40-minute gap or a negative gap leaves the default 即将到期,
            // because day<1 and hour<1. A gap above 30 days shows the end date followed by 到期.
            long day = diff / nd;
            long hour = diff % nd / nh;
            if (day >= 1 && day <= 30) {
                timeStr = "还剩" + day + "天";
            } else if (day > 30) {
                timeStr = formatDay(endTime) + "到期";
            } else if (hour >= 1) {
                timeStr = "还剩" + hour + "时";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        return timeStr;


    }


    /**
     * Unlike formatDate, this prints in the device's default zone.
     */
    public static String formatDay(long endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(new Date(endTime));
    }


    /**
     * This setup is repeated twice in openImagePickerWithPermission, so a setting or the provider
     * authority string changed here must be changed in all three copies. This copy starts from a
     * Fragment through from(act); the others start from an Activity through from(act).
     */
    public static void openImagePicker(Fragment act, int maxSize, int requestCode) {

        //图片选择&相机
        SelectionCreator selection = Matisse.from(act)
                .choose(MimeType.ofImage());
        // The picker numbers the selected items in order and caps the selection at maxSize.
        selection.countable(true);
        selection.maxSelectable(maxSize);//最大选择数
        // The grid cell size comes from the imgPickerDimen resource, and thumbnails are decoded at
        // 0.85 of that size.
        selection.gridExpectedSize(act.getResources().getDimensionPixelSize(R.dimen.imgPickerDimen));
        selection.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        selection.thumbnailScale(0.85f);
        // capture(true) adds a camera entry to the grid. Matisse's CaptureStrategy is given the
        // FileProvider authority string, which has to match a provider the app declares for the
        // photo to be stored.
        selection.capture(true);
        selection.imageEngine(new CenterCropImageEngine());//设置图片显示加载引擎 <<裁剪填充>>
        selection.captureStrategy(new CaptureStrategy(true, "com.elnelia.domesticplatform.fileprovider"));
        // The selection comes back through the Fragment's onActivityResult with requestCode.
        selection.forResult(requestCode);
    }

    public static void openImagePickerWithPermission(Activity act, int maxSize, int requestCode) {
        //先获取权限
        boolean isGranted = PermissionUtils.isGranted("CAMERA", "STORAGE");
        if (isGranted) {
            SelectionCreator selection = Matisse.from(act)
                    .choose(MimeType.ofImage());
            selection.countable(true);
            selection.maxSelectable(maxSize);//最大选择数
            selection.gridExpectedSize(act.getResources().getDimensionPixelSize(R.dimen.imgPickerDimen));
            selection.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            selection.thumbnailScale(0.85f);
            selection.capture(true);
            selection.imageEngine(new CenterCropImageEngine());//设置图片显示加载引擎 <<裁剪填充>>
            selection.captureStrategy(new CaptureStrategy(true, "com.elnelia.domesticplatform.fileprovider"));
            selection.forResult(requestCode);
            // The return keeps the permission request below from running once the picker has
            // already started.
            return;
        }

        //设置权限
        PermissionUtils permissionHelper = PermissionUtils.permission("CAMERA", "STORAGE");
        // The lambda always calls again(true) on shouldRequest without showing any rationale of its
        // own.
        permissionHelper.rationale((activity, shouldRequest) -> shouldRequest.again(true));
        // The callback runs later, after the user answers the system prompt.
        permissionHelper.callback(new PermissionUtils.SimpleCallback() {
            // After a grant, this builds the picker with the same settings and the same request
            // code as the direct path above.
            public void onGranted() {
                LogUtils.e("权限 granted：");
                SelectionCreator selection = Matisse.from(act)
                        .choose(MimeType.ofImage());
                selection.countable(true);
                selection.maxSelectable(maxSize);//最大选择数
                selection.gridExpectedSize(act.getResources().getDimensionPixelSize(R.dimen.imgPickerDimen));
                selection.restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                selection.thumbnailScale(0.85f);
                selection.capture(true);
                selection.imageEngine(new CenterCropImageEngine());//设置图片显示加载引擎 <<裁剪填充>>
                selection.captureStrategy(new CaptureStrategy(true, "com.elnelia.domesticplatform.fileprovider"));
                selection.forResult(requestCode);

            }

            // On refusal, a dialog that cannot be dismissed points the user to the app's settings;
            // onCancel deliberately does nothing.
            public void onDenied() {
                LogUtils.e("权限 denied：");

                //普通对话框
                CommonDialog commonDialog = new CommonDialog();
                commonDialog.create(act);
                commonDialog.setTitle("提示");
                commonDialog.setContent("请相机与存储权限获取更多体验");
                commonDialog.setSingleText("去设置");
                commonDialog.setSingleMode(true);
                commonDialog.setDismissible(false);
                commonDialog.setListener(new CommonDialog.CommonDialogListener() {
                    @Override
                    public void onConfirm() {
                        PermissionUtils.launchAppDetailsSettings();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                commonDialog.show();
            }
        });
        // request() only starts the flow, and the method returns before either callback runs.
        permissionHelper.request();

    }

    //打开应用商店
    public static void openAppMarket(Context mContext, String pkgName, String marketPkg) {
        // An empty package name does nothing.
        if (TextUtils.isEmpty(pkgName)) return;
        try {
            Uri uri = Uri.parse("market://details?id=" + pkgName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) intent.setPackage(marketPkg);
            // NEW_TASK lets the intent start from a non-Activity Context such as the application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no store can handle the intent, the exception is caught. The retry with an empty
            // marketPkg ends the recursion, because its own catch does nothing.
            mContext.startActivity(intent);
        } catch (Exception e) {
            //指定的商店不可用时，改用任意商店重试一次
            if (!TextUtils.isEmpty(marketPkg)) openAppMarket(mContext, pkgName, "");
        }
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in and places no call; the phone
     * string is appended to "tel:" unchanged.
     */
    public static void dialPhone(Activity act, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        act.startActivity(intent);
    }

    /**
     * 判断是否为最多两位小数的非负数
     *
     * @return
     */
    public static boolean isPositiveDecimal(String str) {
        // "0", "12", "12.", "12.3" and "0.05" match; "012", "1.234", "-1" and ".5" do not, because
        // a leading zero is allowed only for a lone 0 and at most two digits may follow the point.
        Pattern pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$"); // 判断小数点后2位的数字的正则表达式
        Matcher match = pattern.matcher(str);
        return match.matches();
    }


    //乘法
    public static double multiplyMoney(String v1, String v2) {
        // Both strings are parsed exactly, and a malformed value throws NumberFormatException.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // The exact product becomes a double, then is rounded half-up to two places. "0.125" times
        // "1" gives 0.13, and "19.99" times "3" gives 59.97.
        return BigDecimal.valueOf(b1.multiply(b2).doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static void callPhoneWithPermission(Activity mActivity, String phone) {
        // The dialog is built before the check, but it is configured and shown only from onDenied.
        CommonDialog commonDialog = new CommonDialog().create(mActivity);
        boolean isGranted = PermissionUtils.isGranted("PHONE");
        // When isGranted is false, the dial happens from the callback's onGranted instead, and
        // the return below skips the direct call.
        if (!isGranted) {
            PermissionUtils permissionHelper = PermissionUtils.permission("PHONE");
            // The rationale step logs and asks again, with no rationale UI of its own.
            permissionHelper.rationale((activity, shouldRequest) -> {
                LogUtils.i("rationale");
                shouldRequest.again(true);
            });
            permissionHelper.callback(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(@NonNull List<String> granted) {
                    LogUtils.i("开启了权限");
                    dialPhone(mActivity, phone);
                }

                @Override
                public void onDenied(@NonNull List<String> deniedForever, @NonNull List<String> denied) {
                    LogUtils.i("禁止了权限");
                    // The settings dialog appears only when the denied list is non-empty; a result
                    // with only forever-denied entries shows nothing.
                    if (denied.size() > 0) {
                        commonDialog.setTitle("提示");
                        commonDialog.setContent("请开启电话权限获取更多体验");
                        commonDialog.setSingleText("去设置");
                        commonDialog.setSingleMode(true);
                        commonDialog.setDismissible(false);
                        commonDialog.setListener(new CommonDialog.CommonDialogListener() {
                            @Override
                            public void onConfirm() {
                                PermissionUtils.launchAppDetailsSettings();
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        commonDialog.show();
                    }

                }
            });
            permissionHelper.request();
            return;
        }
        dialPhone(mActivity, phone);
    }

}
