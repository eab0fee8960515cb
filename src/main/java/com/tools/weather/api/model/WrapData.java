/*
 * A generic response envelope that Gson fills from a data field and a status code, where the code
 * is read from either the "code" or the "result" key. isSuccessed is true only for the value 200.
 */
package com.tools.weather.api.model;

import com.google.gson.annotations.SerializedName;

public class WrapData<T> {
    private T data;
    @SerializedName(value = "code", alternate = {"result"})
    private int code;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccessed() {
        return code == 200;
    }

    @Override
    public String toString() {
        return "WrapData{" +
                "data=" + data +
                ", code=" + code +
                '}';
    }
}
