/*
 * Registers under a router path the JSON service the router uses to turn objects into strings and
 * back, passing each conversion to one Gson instance. init must run before any conversion, since
 * gson stays null until then.
 */
package com.elnelia.domesticplatform.bean;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.google.gson.Gson;

import java.lang.reflect.Type;

@Route(path = "/custom/json")
public class JsonServiceImpl implements SerializationService {
    public Gson gson;

    @Override
    public <T> T json2Object(String input, Class<T> clazz) {
        return gson.fromJson(input,clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return gson.toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return gson.fromJson(input, clazz);
    }

    @Override
    public void init(Context context) {
        gson = new Gson();
    }
}
