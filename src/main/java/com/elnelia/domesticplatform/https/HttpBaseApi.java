package com.elnelia.domesticplatform.https;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import retrofit2.Retrofit;

/**
 * Holds the settings for one request. As an Rx Function it turns a BaseResultEntity into its data,
 * or throws ApiException on a failure code.
 */
public abstract class HttpBaseApi<T> implements Function<BaseResultEntity<T>, T> {
    /**
     * 是否隐藏错误提示
     */
    public boolean hideErrorMsg;
    /**
     * 方法标识
     */
    public String methodFlag;
    /**
     * 是否显示
     */
    public boolean showProgress;
    /**
     * 超时时间-默认30秒
     */
    public int connectionTime = 30;
    /**
     * Read and write timeouts are seconds, like connectionTime, because HttpManager passes them
     * with TimeUnit.SECONDS.
     */
    public int readTimeOut = 30;
    public int writeTimeOut = 60;
    /**
     * 链接地址
     */
    public String baseUrl;

    /** 需要传递的参数 */
    public HashMap<String, String> paramsMap;

    /** 进度对话框显示文本 */
    public String progressContent;

    /**
     * rx相关
     */
    public SoftReference<HttpOnNextListener<T>> listener;
    /**
     * Held strongly, unlike listener. doHttpDeal binds the request to this activity's DESTROY
     * event.
     */
    public RxAppCompatActivity activity;

    /**
     * 失败后重试次数
     */
    public int retryCount = 1;
    /**
     * 失败后重试间隔时间
     */
    public long retryDelay = 100;
    /**
     * 失败后重试过程叠加延时
     */
    public long retryIncreaseDelay = 10;

    /**
     * 构造函数
     * @param listener 回调接口
     * @param activity 当前界面 防止rx内存泄漏
     */
    public HttpBaseApi(HttpOnNextListener<T> listener, RxAppCompatActivity activity) {
        this.activity = activity;
        // Held softly so a pending request does not keep the listener alive. getListener() can
        // then return null.
        this.listener = new SoftReference<>(listener);
    }

    /**
     * 是否隐藏错误提示
     *
     * @return 是否隐藏错误提示
     */
    public boolean isHideErrorMsg() {
        return hideErrorMsg;
    }

    /**
     * Stores the value into hideErrorMsg as given. ProgressSubscriber shows ApiException toasts
     * only while it is false.
     */
    public void setHideErrorMsg(boolean hideErrorMsg) {
        this.hideErrorMsg = hideErrorMsg;
    }

    /**
     * 获取方法标识
     *
     * @return 方法标识
     */
    public String getMethodFlag() {
        return methodFlag;
    }

    /**
     * 设置方法标识
     *
     * @param methodFlag 方法名
     */
    public void setMethodFlag(String methodFlag) {
        this.methodFlag = methodFlag;
    }

    /**
     * 超时时间
     *
     * @param readTimeOut 设置时间
     */
    public void setReadTimeOut(int readTimeOut) {
        this.readTimeOut = readTimeOut;
    }

    /**
     * 设置写入超时时间
     *
     * @param writeTimeOut 写入超时时间
     */
    public void setWriteTimeOut(int writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
    }

    /**
     * 获取超时时间
     *
     * @return 超时时间
     */
    public int getReadTimeOut() {
        return readTimeOut;
    }

    /**
     * 获取写入超时时间
     *
     * @return 写入超时时间
     */
    public int getWriteTimeOut() {
        return writeTimeOut;
    }

    /**
     * 获取请求头
     * @return 请求头参数
     */
    public HashMap<String, String> getParamsMap() {
        return paramsMap;
    }

    /**
     * 设置请求头
     * @param paramsMap 请求头参数
     */
    public void setParamsMap(HashMap<String, String> paramsMap) {
        // UserAgentInterceptor hands each entry to the request builder on every call. A null map
        // skips that step.
        this.paramsMap = paramsMap;
    }

    /**
     * 获取进度显示内容
     */
    public String getProgressContent() {
        return progressContent;
    }

    /**
     * 设置进度显示
     * @param progressContent 进度显示内容
     */
    public void setProgressContent(String progressContent) {
        this.progressContent = progressContent;
    }

    /**
     * 获取是否显示进度
     */
    public boolean isShowProgress() {
        return showProgress;
    }

    /**
     * 设置是否显示进度
     *
     * @param showProgress 是否显示进度
     */
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * 获取结果回调
     *
     * @return 结果回调
     */
    public HttpOnNextListener<T> getListener() {
        // May return null once the soft reference is cleared, so callers check it before use.
        return listener.get();
    }

    /**
     * 获取失败后重试次数
     *
     * @return 失败后重试的数量
     */
    public int getRetryCount() {
        return retryCount;
    }

    /**
     * 设置失败后重试次数
     *
     * @param retryCount 重试等次数
     */
    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * 获取失败后重试间隔时间
     *
     * @return 重试间隔时间
     */
    public long getRetryDelay() {
        return retryDelay;
    }

    /**
     * 设置失败后重试间隔时间
     *
     * @param retryDelay 重试间隔时间
     */
    public void setRetryDelay(long retryDelay) {
        this.retryDelay = retryDelay;
    }

    /**
     * 获取失败后重试过程叠加延时
     *
     * @return 失败后重试过程叠加延时
     */
    public long getRetryIncreaseDelay() {
        return retryIncreaseDelay;
    }

    /**
     * 设置失败后重试过程叠加延时
     *
     * @param retryIncreaseDelay 重试间隔叠加延时
     */
    public void setRetryIncreaseDelay(long retryIncreaseDelay) {
        this.retryIncreaseDelay = retryIncreaseDelay;
    }

    /**
     * 获取Rx生命周期管理
     * @return 绑定对象
     */
    public RxAppCompatActivity getActivity() {
        // doHttpDeal calls bindUntilEvent on this, so it must be non-null for that path.
        return activity;
    }

    /**
     * 获取被观察者对象
     *
     * @param retrofit Retrofit 对象
     * @return 对应被观察者
     */
    public abstract Observable<BaseResultEntity<T>> getObservable(Retrofit retrofit);

    /**
     * 设置中间件，可以在接收数据后做不同类型的解析
     *
     * @return 结果数据实体
     */
    @Override
    public T apply(BaseResultEntity<T> tBaseResultEntity) throws Exception {
        // Codes 200 and 0 both count as success, the same pair CustomResponseConverter checks.
        // Change both places together.
        if (tBaseResultEntity.getCode() == 200 || tBaseResultEntity.getCode() == 0) {//请求成功
            // The optional listener receives system and msg before the data is passed on.
            if (onResponseCallbackListener != null) {
                onResponseCallbackListener.callback(tBaseResultEntity.getSystem(), tBaseResultEntity.getMsg());
            }
            return tBaseResultEntity.getData();
        } else {//请求失败/业务报错
            // A failure code becomes an ApiException, so ProgressSubscriber.onError handles it,
            // with 1000 routed to tokenObsolete().
            throw new ApiException(tBaseResultEntity.getCode(), tBaseResultEntity.getMsg());
        }
    }

    /**
     * 获取请求地址
     *
     * @return 请求地址
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * 获取连接超时时间
     *
     * @return 秒数
     */
    public int getConnectionTime() {
        return connectionTime;
    }

    public void setConnectionTime(int connectionTime) {
        this.connectionTime = connectionTime;
    }

    /** 响应回调 */
    public OnResponseCallbackListener onResponseCallbackListener;

    /**
     * 初始化网络结果回调回调监听
     *
     * @param onResponseCallbackListener 网络结果回调监听
     */
    public void setOnResponseCallbackListener(OnResponseCallbackListener onResponseCallbackListener) {
        // Optional. apply() skips the callback while this is null.
        this.onResponseCallbackListener = onResponseCallbackListener;
    }

    /** 网络结果回调监听 */
    public interface OnResponseCallbackListener {

        /**
         * 回调
         *
         * @param serverTime 返回的system值
         * @param message 返回消息
         */
        void callback(long serverTime, String message);
    }

    /**
     * Token过期
     */
    public abstract void tokenObsolete();

    /**
     * 显示对话框
     */
    public abstract void showDialog();

    /**
     * 隐藏对话框
     */
    public abstract void cancelDialog();
}
