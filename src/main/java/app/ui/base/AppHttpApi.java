package app.ui.base;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.elnelia.domesticplatform.https.HttpBaseApi;
import com.elnelia.domesticplatform.https.HttpOnNextListener;

import app.data.UserSession;
import app.client.core.ui.dialog.LoadingDialog;

import d.c.a.b.l_2;
import d.c.a.b.q;
import d.c.a.b.u;

import i.b0;
import i.v;

import java.util.HashMap;
import java.util.Map;

public abstract class AppHttpApi<T> extends HttpBaseApi<T> {
    public LoadingDialog loadingDialog;
    //额外的参数
    public Map<String, String> extraParams;

    public AppHttpApi(HttpOnNextListener<T> listener,
                      RxAppCompatActivity rxAppCompatActivity,Map<String, String> extraParams) {
        super(listener, rxAppCompatActivity);
        this.extraParams = extraParams;
        setBaseUrl("http://203.0.113.7:8088/");
        // 不在日志中输出 token 明文
        q.r("token:" + (TextUtils.isEmpty(u.d().i("token", "")) ? "" : "******"));
        q.r("cityId:"+ UserSession.getCityCode());
        //添加公共参数
        Map<String, String> map = new HashMap<>();
        map.put("token", u.d().i("token",""));
        map.put("cityId", UserSession.getCityCode());
        setParamsMap(map);
    }

    public AppHttpApi(HttpOnNextListener<T> listener,
                      RxAppCompatActivity rxAppCompatActivity) {
        super(listener, rxAppCompatActivity);
        setBaseUrl("http://203.0.113.7:8088/");
        // 不在日志中输出 token 明文
        q.r("token:" + (TextUtils.isEmpty(u.d().i("token", "")) ? "" : "******"));
        q.r("cityId:"+ UserSession.getCityCode());
        //添加公共参数
        Map<String, String> map = new HashMap<>();
        map.put("token", u.d().i("token",""));
        map.put("cityId", UserSession.getCityCode());
        setParamsMap(map);
    }

    @Override
    public void showDialog() {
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
        String s = u.d().h("geTuiClientId");//获取clientId

        q.i("退出登录前的clientId:" + s);
        u.d().a();
        q.i("退出登录前的清空:" + s);
        u.d().m("geTuiClientId", s);
        u.d().o("isFirstRun", true);
        if (android.text.TextUtils.isEmpty(getMethodFlag())) {
            ARouter.getInstance().build("/run/login/act").navigation();
            getActivity().finish();
        }

    }

    /**
     * 构建json格式的请求体
     */
    public b0 buildJsonBody(Map<String, String> paramMap) {
        v parse = v.d("application/json;charset=utf-8");
        String json = l_2.i(paramMap);
        b0 requestBody = b0.d(parse, json);
        return requestBody;
    }
}
