/*
 * Holds a generic list under data; isVaild is false for both a null list and an empty one.
 */
package com.tools.weather.api.model;

import java.util.List;

public class WrapDataList<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public boolean isVaild() {
        return data != null && !data.isEmpty();
    }
}
