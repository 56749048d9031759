/*
 * Base for app requests built on HttpBaseApi. Each instance targets the base URL from resources
 * and passes the stored token and city code as common parameters. It also supplies the
 * loading-dialog hooks, the response to an expired token, and a helper that turns a string map
 * into a JSON body for ApiService methods.
 */
package app.ui.base;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.https.HttpBaseApi;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.UserSession;
import app.client.core.ui.dialog.LoadingDialog;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.elnelia.domesticplatform.R;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.HashMap;
import java.util.Map;

public abstract class AppHttpApi<T> extends HttpBaseApi<T> {
    public LoadingDialog loadingDialog;
    //额外的参数
    public Map<String, String> extraParams;

    /**
     * Token and cityId are copied into the map once, here, so a token saved after construction is
     * not in this instance's map; the second constructor does the same work but leaves extraParams
     * null.
     */
    public AppHttpApi(HttpOnNextListener<T> listener,
                      RxAppCompatActivity rxAppCompatActivity,Map<String, String> extraParams) {
        super(listener, rxAppCompatActivity);
        this.extraParams = extraParams;
        setBaseUrl(Utils.getApp().getString(R.string.api_base_url));
        // 不在日志中输出 token 明文
        LogUtils.i("token:" + (TextUtils.isEmpty(SPUtils.getInstance().getString("token", "")) ? "" : "******"));
        LogUtils.i("cityId:"+ UserSession.getCityCode());
        //添加公共参数
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getInstance().getString("token",""));
        map.put("cityId", UserSession.getCityCode());
        setParamsMap(map);
    }

    public AppHttpApi(HttpOnNextListener<T> listener,
                      RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setBaseUrl(Utils.getApp().getString(R.string.api_base_url));
        // 不在日志中输出 token 明文
        LogUtils.i("token:" + (TextUtils.isEmpty(SPUtils.getInstance().getString("token", "")) ? "" : "******"));
        LogUtils.i("cityId:"+ UserSession.getCityCode());
        //添加公共参数
        HashMap<String, String> map = new HashMap<>();
        map.put("token", SPUtils.getInstance().getString("token",""));
        map.put("cityId", UserSession.getCityCode());
        setParamsMap(map);
    }

    @Override
    public void showDialog() {
        // Each call creates and shows a new dialog and keeps only that one in loadingDialog, so
        // cancelDialog dismisses the most recent one.
        LoadingDialog tipsDialog = new LoadingDialog();

        tipsDialog.init(getActivity());
        tipsDialog.show();

        loadingDialog = tipsDialog;
    }

    @Override
    public void cancelDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void tokenObsolete() {  //退出登录
        // The client id is read before clear() wipes every stored value and is then written back
        // with isFirstRun, so only those two keys survive; token, userId and userInfo are removed.
        String clientId = SPUtils.getInstance().getString("geTuiClientId");//获取clientId

        LogUtils.d("退出登录前的clientId:" + clientId);
        SPUtils.getInstance().clear();
        LogUtils.d("退出登录前的清空:" + clientId);
        SPUtils.getInstance().put("geTuiClientId", clientId);
        SPUtils.getInstance().put("isFirstRun", true);
        // Only when no method flag is set does it open the login route and finish the current
        // activity.
        if (TextUtils.isEmpty(getMethodFlag())) {
            ARouter.getInstance().build("/run/login/act").navigation();
            getActivity().finish();
        }

    }

    /**
     * 构建json格式的请求体
     */
    public RequestBody buildJsonBody(Map<String, String> paramMap) {
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
        // For example, a map holding mobile=123 becomes the body {"mobile":"123"} with type
        // application/json;charset=utf-8.
        String json = GsonUtils.toJson(paramMap);
        return RequestBody.create(mediaType, json);
    }
}
