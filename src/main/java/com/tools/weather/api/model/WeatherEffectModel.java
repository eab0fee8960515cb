/*
 * Carries a drawable resource ID and a color resource ID for a weather effect background, plus an
 * image path, all set once in the constructor and exposed only through getters.
 */
package com.tools.weather.api.model;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;

public class WeatherEffectModel {
    private @DrawableRes
    int effectBgID;
    private @ColorRes
    int effectBgColorID;
    private String imgPath;

    public WeatherEffectModel(int effectBgID, int effectBgColorID, String path) {
        this.effectBgID = effectBgID;
        this.effectBgColorID = effectBgColorID;
        this.imgPath = path;
    }

    public int getEffectBgColorID() {
        return effectBgColorID;
    }

    public int getEffectBgID() {
        return effectBgID;
    }

    public String getImgPath() {
        return imgPath;
    }
}
