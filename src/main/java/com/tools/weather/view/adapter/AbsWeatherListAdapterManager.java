/*
 * Maps RecyclerView positions to view types, and view types to the holder class and layout that
 * render them. A subclass fills the maps in registerHolderClass by calling register once per row.
 * The constructor runs that registration at once. setCountryCode clears the maps and runs it
 * again, so the set of rows can depend on the country through userIsCountry. facotryHolder then
 * builds a holder for a type by inflating its layout and calling the holder's View constructor by
 * reflection.
 */
package com.tools.weather.view.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import com.tools.weather.view.adapter.holder.AbsWeatherItemHolder;

import java.util.Locale;

public abstract class AbsWeatherListAdapterManager {
    public static final int VIEW_TYPE_LOCATION = 0; //定位
    public static final int VIEW_TYPE_HOURS = 1; //小时
    public static final int VIEW_TYPE_ADS = 2; //广告
    public static final int VIEW_TYPE_DAILY = 3; //每日
    public static final int VIEW_TYPE_DETAIL = 4; //天气详情
    public static final int VIEW_TYPE_MAP = 5; //地图
    public static final int VIEW_TYPE_RECOMMEND = 6; //推荐
    public static final int VIEW_TYPE_SUNRISE = 7; // 日出tipas
    public static final int VIEW_CONSTELLATION = 8; //星座运势
    public static final int VIEW_TYPE_AB_BANNER = 9; //AB图
    public static final int VIEW_TYPE_AQI = 10; //AQI
    public static final int VIEW_FUNCTION_GUIDE = 11; //功能引导
    public static final int VIEW_WEATHER_HEALTH = 12; //健康 - 裸奔
    public static final int VIEW_WEATHER_GORUN = 13; //健康 - 跑步
    public static final int VIEW_WEATHER_NEWS_VIDEO = 14; //坐标新闻视频
    public static final int VIEW_TYPE_ADS_BOTTOM = 15; // 广告(底部)
    public static final int VIEW_WEATHER_MESSAGE = 16; //天气简讯
    public static final int VIEW_TYPE_WIND = 17; //风向
    public static final int VIEW_TYPE_WIDGET = 20; //微件教程
    public static final int VIEW_TYPE_LIVE_INDEX = 21; //生活指数
    public static final int VIEW_TYPE_SIMPLE_NEWS = 22; //新闻
    public static final int VIEW_TYPE_UV_INDEX = 23; // uv 紫外线强度
    public static final int VIEW_TYPE_HEALTH_RISK = 24; // 健康风险
    public static final int VIEW_TYPE_SKI_INDEX = 25; // 滑雪指数
    public static final int VIEW_TYPE_THREE_DAY_SEVERE_INDEX = 26; // 三日恶劣天气指数
    public static final int VIEW_TYPE_SAKURA = 27; // 樱花
    public static final int VIEW_TYPE_JAPAN_POLLEN = 28; // 花粉
    public static final int VIEW_TYPE_TYPHOON_TSUNAMI = 29; // 台风海啸
	public static final int VIEW_TYPE_US_TEMPERATURE = 30; //美国历史温度同期.
    /**
     * Marker that getViewTypeByPosition returns for a position with no registered type, or whose
     * stored type is negative.
     */
    protected static final int RESIDUAL_POSITION = -20; //默认位置
    private SparseArray<HolderInfo> typeMaps; //viewType - HolderClass
    /**
     * Keys are positions, so its size is the item count; registering a second type at a used
     * position replaces the first instead of adding a row.
     */
    private SparseArray<Integer> postionMaps; //position - viewType
    private SparseArray<Integer> typePositionMaps; ///viewType - position
    private String countryCode; //国家code

    public AbsWeatherListAdapterManager(String countryCode) {
        this.countryCode = countryCode;
        this.typeMaps = new SparseArray<>();
        this.postionMaps = new SparseArray<>();
        this.typePositionMaps = new SparseArray<>();
        // Called from the base constructor, so a subclass's override runs before that subclass's
        // own field initializers and constructor body.
        registerHolderClass();
    }

    public AbsWeatherListAdapterManager() {
        this(null);
    }

    private void clear() {
        this.typeMaps.clear();
        this.postionMaps.clear();
        this.typePositionMaps.clear();
    }

    /**
     * Empties all three maps, so getItemCount returns 0 until something registers rows again.
     */
    public void destory() {
        this.typeMaps.clear();
        this.postionMaps.clear();
        this.typePositionMaps.clear();
    }

    /**
     * 在注册之前，最先调用这个方法
     */
    protected abstract void registerHolderClass();

    /**
     * Reusing a position overwrites postionMaps for it, but the earlier type stays in typeMaps and
     * typePositionMaps. For example, register(1, h, 3) then register(4, h2, 3) leaves position 3
     * mapped to 4 and type 1 still pointing to 3.
     */
    protected void register(int viewType, HolderInfo classItem, int position) {
        typeMaps.put(viewType, classItem);
        postionMaps.put(position, viewType);
        typePositionMaps.put(viewType, position);
    }

    public boolean setCountryCode(String countryCode) {
        // A null code, or one equal to the current code (case-sensitive), changes nothing and
        // returns false; any other code clears the maps and rebuilds them before returning true.
        if (countryCode == null || countryCode.equals(this.countryCode)) {
            return false;
        }
        this.countryCode = countryCode;
        clear();
        registerHolderClass();
        return true;
    }

    public int getItemCount() {
        return this.postionMaps.size();
    }

    public int getViewTypeByPosition(int position) {
        // An unregistered position or a negative stored type yields RESIDUAL_POSITION.
        int viewType = postionMaps.get(position, AbsWeatherListAdapterManager.RESIDUAL_POSITION);
        if (viewType >= 0) {
            return viewType;
        }
        return AbsWeatherListAdapterManager.RESIDUAL_POSITION;
    }

    public int getItemPosition(int viewType) {
        // An unregistered viewType gives null from the SparseArray, and unboxing that null to int
        // throws NullPointerException; check isContainHolder first.
        return typePositionMaps.get(viewType);
    }

    /**
     * Compares the stored code with locale.getCountry() ignoring case, so "us" matches a locale
     * whose country is "US"; returns false if either value is null.
     */
    protected boolean userIsCountry(Locale locale) {
        if (locale != null && countryCode != null) {
            return countryCode.equalsIgnoreCase(locale.getCountry());
        }
        return false;
    }

    public boolean isContainHolder(int viewType) {
        // Linear scan of the position-to-type values, so a type counts only while some position
        // still maps to it.
        return postionMaps.indexOfValue(viewType) >= 0;
    }

    /**
     * Inflates the type's layout without attaching it to parent, then calls the holder class's
     * public constructor that takes a View. Any failure returns null instead of throwing, such as
     * an unknown viewType (holderInfo is null), a missing public constructor or an inflate error.
     */
    public AbsWeatherItemHolder facotryHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        try {
            HolderInfo holderInfo = typeMaps.get(viewType);
            View view = inflater.inflate(holderInfo.layoutId, parent, false);
            return holderInfo.aClass.getConstructor(View.class).newInstance(view);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Pairs a holder class with its layout resource; getConstructor in facotryHolder only finds a
     * public constructor taking a single View.
     */
    protected static class HolderInfo {
        Class<? extends AbsWeatherItemHolder> aClass;
        @LayoutRes
        int layoutId;

        public HolderInfo(Class<? extends AbsWeatherItemHolder> aClass, @LayoutRes int layoutId) {
            this.aClass = aClass;
            this.layoutId = layoutId;
        }
    }

}
