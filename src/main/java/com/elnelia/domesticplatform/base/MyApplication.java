/*
 * Application entry point that, on process start, stores itself in a static field and then
 * initializes logging, screen adaptation, routing, WeChat registration, push, maps and the HTTP
 * layer, in that order. attachBaseContext installs MultiDex before onCreate runs, so classes in
 * secondary dex files are available to all of these initializers. The WeChat API object is kept in
 * a public field that can be reached through getInstance().
 */
package com.elnelia.domesticplatform.base;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.igexin.sdk.IUserLoggerInterface;
import com.igexin.sdk.PushManager;
import com.elnelia.domesticplatform.https.HttpApplication;

import app.common.util.log.LogConfig;
import app.common.util.log.LogUtils2;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * 文件描述：自定义的Application
 *
 */
public class MyApplication extends Application {


    /**
     * Set in onCreate, so this is null until the application object has been created, and callers
     * before that point get null.
     */
    public static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    // 微信 API 对象
    public IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        if (instance == null) {
            instance = this;

        }
        // Logging comes first so that the push debug logger is in place before initPush starts
        // push later in this sequence.
        initLog();
        // 初始化屏幕适配
        initAutoSize();
        // 初始化路由
        initRouter();

        // init 微信
        initWeChat();

        // 初始化推送
        initPush();

        // 初始化地图
        initMap();

        HttpApplication.init(this, true);
    }

    /**
     * 初始化日志
     */
    public final void initLog() {
        LogConfig.init();
        //打印推送的日志信息
        PushManager.getInstance().setDebugLogger(this, new IUserLoggerInterface() {

            @Override
            public void log(String s) {
                LogUtils2.log("个推信息：" + s);
            }
        });
    }

    /**
     * 初始化地图
     */
    public final void initMap() {
        //在使用SDK各组件之前初始化context信息，传入ApplicationContext
        SDKInitializer.initialize(this);
        // Map coordinates are passed in and returned as BD09LL, Baidu's latitude/longitude system.
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    /**
     * 推送初始化
     */
    public final void initPush() {
        // 初始化推送
        PushManager.getInstance().initialize(this);
    }

    /**
     * 注册客户端到微信
     */
    public final void initWeChat() {
        // The same app id must be used here and in registerApp.
        wxApi = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", true);
        wxApi.registerApp("WX_APP_ID_PLACEHOLDER");
    }


    /**
     * 初始化屏幕适配
     */
    public final void initAutoSize() {
        AutoSizeConfig.getInstance()
                .setCustomFragment(false)//是否支持 Fragment 的自定义适配
                .setExcludeFontScale(true)//是否排除字体的尺寸变化
                .setBaseOnWidth(true);//是否以宽为基准全局适配（竖屏基于宽，横屏基于高）
    }

    /**
     * 初始化路由
     */
    public final void initRouter() {
        ARouter.init(this);        // 尽可能早，推荐在Application中初始化
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Installing MultiDex here, before onCreate, lets classes in secondary dex files load on
        // platforms without native multidex support.
        MultiDex.install(this);
    }

}
