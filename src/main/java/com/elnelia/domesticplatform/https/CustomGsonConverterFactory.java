/*
 * Plugs a response converter into Retrofit that reads every response body through
 * CustomResponseConverter, sharing one Gson instance between the factory and each converter it
 * creates. Request bodies get no converter from this factory. HttpManager builds one factory per
 * request with create(), which uses a default Gson.
 */
package com.elnelia.domesticplatform.https;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * json转实体基类重写过滤方法
 */

public class CustomGsonConverterFactory extends Converter.Factory{

    public static CustomGsonConverterFactory create() {
        return create(new Gson());
    }

    public static CustomGsonConverterFactory create(Gson gson) {
        return new CustomGsonConverterFactory(gson);
    }

    public final Gson gson;

    public CustomGsonConverterFactory(Gson gson) {
        if (gson == null) throw new NullPointerException("gson == null");
        this.gson = gson;
    }

    @Nullable
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                            Retrofit retrofit) {

        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        // Every response type gets the custom converter, and this factory never returns null for
        // responses, so it decides how all response bodies are read.
        return new CustomResponseConverter<>(gson,adapter,type);
    }

    @Nullable
    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The base Converter.Factory returns null here, so Retrofit finds no request body
        // converter from this factory.
        return super.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }


}
