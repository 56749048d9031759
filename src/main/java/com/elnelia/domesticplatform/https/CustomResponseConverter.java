/*
 * Turns a raw response body into the declared result type, reading the JSON envelope fields code,
 * msg, system and data first. Codes 200 and 0 go through Gson for the full type; any other code
 * yields a hand-built BaseResultEntity so that HttpBaseApi.apply can raise ApiException from it.
 */
package com.elnelia.domesticplatform.https;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import okhttp3.ResponseBody;

import java.lang.reflect.Type;

import retrofit2.Converter;

import org.json.JSONObject;

/**
 * Desc : 自定义数据解析器
 */
public class CustomResponseConverter<T> implements Converter<ResponseBody, T> {

    public final Gson     gson;
    public Type     mType;

    public CustomResponseConverter(Gson gson, TypeAdapter<T> tTypeAdapter , Type type){
        this.gson = gson;
        this.mType = type;
    }

    @Override public T convert(ResponseBody value) {
        BaseResultEntity resultBean = new BaseResultEntity();
        try {
            String response = value.string();

            //拿到实际想要的数据
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.optInt("code");
            long system = jsonObject.optLong("system");
            String msg = jsonObject.optString("msg");

            /*
             * 状态码为200或0(成功)时，使用Gson把数据转换为所需类型
             * 其他状态码(失败)时，自己组装BaseResultEntity并返回
             * */
            if (code==200|| code==0){
                return gson.fromJson(response,mType);
            }else {
                resultBean.setCode(code);
                resultBean.setMsg(msg);
                resultBean.setSystem(system);
                resultBean.setData(jsonObject.opt("data"));
                // The failure branch returns a BaseResultEntity whatever mType is; for example
                // code 401 gives an entity with code 401, its msg, its system value and the raw
                // data value.
                return (T) resultBean;
            }
        }catch (Exception e){
            // Any read or JSON error becomes a RuntimeException carrying only the message.
            throw new RuntimeException(e.getMessage());
        }finally {
            // The body is closed on every path, including the early return from the success
            // branch.
            value.close();
        }
    }

}
