package com.elnelia.domesticplatform.https;

/**
 * 描述：回调接口
 */
abstract public class HttpOnNextListener<T> {
    /**
     * 成功后回调方法
     * @param resultEntity 结果实体类-自定义
     */
    public abstract void onSuccess(T resultEntity);

    /**
     * 失败或者错误方法
     * 主动调用，更加灵活
     */
    public abstract void onError(Throwable e);

    /**
     * 需要从新处理的错误码，做出对应处理-如token过期后，需要刷新token后再次请求接口等
     */
    public void dealNext(){

    }
}
