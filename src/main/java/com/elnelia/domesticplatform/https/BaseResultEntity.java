package com.elnelia.domesticplatform.https;

/**
 * The server's envelope: {code, msg, system, data}. Code 200 (or 0) is success; system is the
 * server's time in milliseconds.
 */
public class BaseResultEntity<T> {
    private int code;
    private String msg;
    private long system;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getSystem() {
        return system;
    }

    public void setSystem(long system) {
        this.system = system;
    }

    public T getData() {
        return data;
    }

    @SuppressWarnings("unchecked")
    public void setData(Object data) {
        this.data = (T) data;
    }
}
