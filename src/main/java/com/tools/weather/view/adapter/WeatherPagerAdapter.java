/*
 * Binds a weather page's card list to a RecyclerView, leaving row count, view type per position
 * and holder construction to an AbsWeatherListAdapterManager. Data arrives through setters that
 * store it in fields and, where a matching holder is cached, refresh only that holder's row.
 * onCreateViewHolder and onBindViewHolder cache the holder of each known view type so later
 * setters and onScroll can reach it. Holders whose view type has no case of its own and that are
 * AbsAdHolder instances are collected in a synchronized list, then toggled by setActive and
 * closeAd. destory tears everything down, after which getItemCount reports zero.
 */
package com.tools.weather.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tools.weather.api.model.AirPortInfo;
import com.tools.weather.api.model.AqiModel;
import com.tools.weather.api.model.ConstellationModel;
import com.tools.weather.api.model.HoroscopeModel;
import com.tools.weather.api.model.SakuraPark;
import com.tools.weather.api.model.SkiPark;
import com.tools.weather.api.model.TsunamiAlert;
import com.tools.weather.api.model.TyphooneAlert;
import com.tools.weather.api.model.UvIndexModel;
import com.tools.weather.api.model.WeatherDailyModel;
import com.tools.weather.api.model.WeatherHoursModel;
import com.tools.weather.api.model.WeatherModel;
import com.tools.weather.api.model.WeatherPager;
import com.tools.weather.api.model.WeatherSetModel;
import com.tools.weather.api.model.WidgetsList;
import com.tools.weather.apiv3.AlertModel;
import com.tools.weather.channelapi.model.ApiParam;
import com.tools.weather.log.LogUtils;
import com.tools.weather.view.adapter.holder.AbsAdHolder;
import com.tools.weather.view.adapter.holder.AbsWeatherItemHolder;
import com.tools.weather.view.adapter.holder.AqiWeatherHolder;
import com.tools.weather.view.adapter.holder.DailyWeatherHolder;
import com.tools.weather.view.adapter.holder.HoursWeatherHolder;
import com.tools.weather.view.adapter.holder.OpenWeatherMapHolder;
import com.tools.weather.view.adapter.holder.SunRiseHolder;
import com.tools.weather.view.adapter.holder.WeatherDetailHolder;
import com.tools.weather.view.adapter.holder.WeatherGoRunHolder;
import com.tools.weather.view.adapter.holder.WeatherHealthHolder;
import com.tools.weather.view.adapter.holder.WeatherHealthRiskHolder;
import com.tools.weather.view.adapter.holder.WeatherLocationHolder;
import com.tools.weather.view.adapter.holder.WeatherUVIndexHolder;
import com.tools.weather.view.adapter.holder.WeatherWindHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll events reach this adapter through RecycleViewScrollListener and are passed on to the
 * cached holders that react to scrolling.
 */
public class WeatherPagerAdapter extends RecyclerView.Adapter<AbsWeatherItemHolder> implements RecycleViewScrollListener {

    private WeatherModel currentWeatherModel;

    private WeatherHoursModel hoursModel;

    private WeatherDailyModel dailyModel;

    /**
     * Holds the most recent holder created or bound for each view type. Each stays null until the
     * manager produces a row of that type, so every use below checks for null first.
     */
    private HoursWeatherHolder hoursWeatherHolder;
    private DailyWeatherHolder dailyWeatherHolder;
    private WeatherDetailHolder weatherDetailHolder;
    private WeatherWindHolder weatherWindHolder;
    private WeatherLocationHolder locationHolder;
    private SunRiseHolder sunRiseHolder;
    private AqiWeatherHolder aqiWeatherHolder;
    private OpenWeatherMapHolder openWeatherMapHolder;
    private WeatherHealthHolder weatherHealthHolder;
    private WeatherGoRunHolder weatherGoRunHolder;
    private WeatherUVIndexHolder weatherUVIndexHolder;
    private WeatherHealthRiskHolder weatherHealthRiskHolder;

    /**
     * Stored together with widgetsBean by setWidgetsBean.
     */
    private boolean loadWidget;

    /**
     * Set in onAttachedToRecyclerView so destory can look up the holders on screen.
     */
    private RecyclerView mRecyclerView;

    private final LayoutInflater inflater;

    private AbsWeatherListAdapterManager mAdapterManager;

    private AqiModel aqiModel;   //当前城市aqi

    private WeatherPager mapModel;


    private List<AlertModel> alertModelList;

    private WidgetsList widgetsBean;

    private Context mContext;

    /**
     * Ad holders collected in onCreateViewHolder. Every read and write locks on the list itself,
     * because setActive, closeAd, attachAdHolder and destory all touch it.
     */
    private final List<AbsAdHolder> adHolders = new ArrayList<>();

    /**
     * When true, the location holder does not show its gif, and the sun and wind cards receive a
     * null daily model.
     */
    private boolean isUseOnLockscreen = false;
    /**
     * Last state passed to setActive. Ad holders bound later copy it in onBindViewHolder.
     */
    private boolean isActive = false;

    /**
     * Filled by setJapanCityInfo or setSakuraPark. setWeatherData takes both from the weather
     * model if either one is empty.
     */
    private String japanState, japanCity;

    /**
     * Location parameters given to the AQI card on bind. setWeatherData fills them from the
     * weather model, and onGetLocationEnglishName can replace the city afterwards.
     */
    private ApiParam mApiParam = new ApiParam();

    private UvIndexModel uvIndexModel;

    private SakuraPark sakuraPark;
    private AirPortInfo airportInfo;

    private SkiPark.SkiBean skiBean;
    private TsunamiAlert tsunamiAlert;
    private TyphooneAlert typhooneAlert;

    private ConstellationModel constellationModel;

    /**
     * Page index passed to the location card on each bind.
     */
    private int pageNo;

    public WeatherPagerAdapter(Context context, AbsWeatherListAdapterManager adapterManager) {
        mContext = context;
        inflater = LayoutInflater.from(context);
        mAdapterManager = adapterManager;
        // Stable ids are on, and getItemId returns the position itself, so position 3 always
        // reports id 3 whatever view type sits there.
        setHasStableIds(true);
    }

    /**
     * Adds an ad holder only once, even if the same holder comes back through onCreateViewHolder a
     * second time.
     */
    private void attachAdHolder(AbsAdHolder holder) {
        synchronized (adHolders) {
            if (!adHolders.contains(holder)) {
                adHolders.add(holder);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void closeAd() {
        synchronized (adHolders) {
            for (AbsAdHolder holder : adHolders) {
                holder.closeAd();
            }
        }
    }

    /**
     * Calls onDestory on each holder that can be found, releases the manager and drops cached
     * holders and the context. Each holder call has its own try, so one failure does not stop the
     * loop.
     */
    public void destory() {
        try {
            if (mRecyclerView != null) {
                // findViewHolderForLayoutPosition finds only holders that are currently laid out,
                // so holders that were recycled or are off screen are not reached here.
                for (int i = 0; i < getItemCount(); i++) {
                    RecyclerView.ViewHolder holder = mRecyclerView.findViewHolderForLayoutPosition(i);
                    try {
                        ((AbsWeatherItemHolder) holder).onDestory();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception e) {
        }

        if (mAdapterManager != null) {
            mAdapterManager.destory();
            // The refresh runs while the manager is still set. Once it is nulled, getItemCount
            // returns 0 and getItemPosition returns -1.
            notifyDataSetChanged();
            mAdapterManager = null;
        }
        hoursWeatherHolder = null;
        dailyWeatherHolder = null;
        weatherDetailHolder = null;
        weatherWindHolder = null;
        locationHolder = null;
        sunRiseHolder = null;
        aqiWeatherHolder = null;
        openWeatherMapHolder = null;
        constellationModel = null;
        weatherHealthHolder = null;
        weatherGoRunHolder = null;
        mRecyclerView = null;
        mContext = null;
        synchronized (adHolders) {
            adHolders.clear();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mAdapterManager.getViewTypeByPosition(position);
    }

    @Override
    public int getItemCount() {
        // Returns zero once destory has cleared the manager, so the RecyclerView shows no rows.
        return mAdapterManager == null ? 0 : mAdapterManager.getItemCount();
    }

    /**
     * Asks the manager where a view type sits in the list. Returns -1 when there is no manager.
     */
    public int getItemPosition(int viewType) {
        if (mAdapterManager != null) {
            return mAdapterManager.getItemPosition(viewType);
        }
        return -1;
    }

    /**
     * Keeps the alert list for later binds and rebinds the location row if its holder exists. That
     * row hands the list to the holder.
     */
    public void notifyAlert(List<AlertModel> alertModelList) {
        this.alertModelList = alertModelList;
        if (locationHolder != null) {
            notifyItemChanged(locationHolder.getAdapterPosition());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }

    /**
     * Replaces only the city in the shared ApiParam, then rebinds all rows. The AQI card sees the
     * new name on its next bind, but the health, UV and health-risk cards build their own ApiParam
     * from the weather model and keep its city. A later setWeatherData sets the model's city back.
     */
    public void onGetLocationEnglishName(String englishName) {
        mApiParam.setCity(englishName);
        notifyDataSetChanged();
    }

    @Override
    public void onScroll(boolean scrollIn) {
        if (weatherHealthHolder != null) {
            weatherHealthHolder.onScroll(scrollIn);
        }
        if (weatherGoRunHolder != null) {
            weatherGoRunHolder.onScroll(scrollIn);
        }
        if (openWeatherMapHolder != null) {
            openWeatherMapHolder.onScroll(scrollIn);
        }
        if (weatherHealthRiskHolder != null) {
            weatherHealthRiskHolder.onScroll(scrollIn);
        }
    }

    public void setActive(boolean isActive) {
        // Does nothing when the state is unchanged, so repeated calls do not run active or
        // unActive on every ad holder again.
        if (isActive == this.isActive) return;
        this.isActive = isActive;
        synchronized (adHolders) {
            for (AbsAdHolder holder : adHolders) {
                if (this.isActive) {
                    holder.active();
                } else {
                    holder.unActive();
                }
            }
        }
    }

    public void setAirportInfo(AirPortInfo info) {
        this.airportInfo = info;
    }

    /**
     * Stores the AQI data and rebinds the AQI row if its holder exists. That row's bind passes the
     * model and the shared ApiParam to the holder.
     */
    public void setAqiModel(AqiModel aqiModel) {
        this.aqiModel = aqiModel;
        if (aqiWeatherHolder != null) {
            notifyItemChanged(aqiWeatherHolder.getAdapterPosition());
        }
    }

    List<ConstellationModel> list;
    public void setConstellation(List<ConstellationModel> list) {
        this.list = list;
    }

    /**
     * The manager reports whether the new country changes the card layout. Only then is the whole
     * list rebound.
     */
    public void setCountryCode(String countryCode) {
        if (mAdapterManager != null) {
            boolean refreshLayout = mAdapterManager.setCountryCode(countryCode);
            if (refreshLayout) {
                notifyDataSetChanged();
            }
        }
    }

    HoroscopeModel horoscopeModel;

    public void setHoroscopeModel(ConstellationModel constellationModel, HoroscopeModel horoscopeModel) {
        this.constellationModel = constellationModel;
        this.horoscopeModel = horoscopeModel;
    }

    public void setJapanCityInfo(String japanState, String japanCity) {
        Log.e("===setJapanCityInfo====", "=====state==" + japanState + "====city===" + japanCity);
        this.japanState = japanState;
        this.japanCity = japanCity;
    }

    public void setMapModel(WeatherPager mapModel) {
        this.mapModel = mapModel;
        if (openWeatherMapHolder != null) {
            notifyItemChanged(openWeatherMapHolder.getAdapterPosition());
        }
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setSakuraPark(SakuraPark mSakuraPark, String mCity, String mState) {
        this.sakuraPark = mSakuraPark;
        this.japanCity = mCity;
        this.japanState = mState;
    }

    public void setSkiInfo(SkiPark.SkiBean bean) {
        this.skiBean = bean;
    }

    public void setTsunami(TsunamiAlert tsunami) {
        this.tsunamiAlert = tsunami;
    }

    public void setTyphoon(TyphooneAlert typhoon) {
        this.typhooneAlert = typhoon;
    }

    /**
     * Updates the location holder at once, without a rebind. The sun and wind cards pick up the
     * change on their next bind.
     */
    public void setUseOnLockscreen(boolean useOnLockscreen) {
        this.isUseOnLockscreen = useOnLockscreen;
        if (locationHolder != null) {
            locationHolder.setShowGif(!isUseOnLockscreen);
        }
    }

    /**
     * Rebinds the detail row only while its holder is attached to the window. That flag comes from
     * onViewAttachedToWindow and onViewDetachedFromWindow.
     */
    public void setUvIndex(UvIndexModel uvIndexModel) {
        this.uvIndexModel = uvIndexModel;
        if (weatherDetailHolder != null && weatherDetailHolder.isAttached()) {
            notifyItemChanged(weatherDetailHolder.getAdapterPosition());
        }
    }

    /**
     * Takes the current, hourly and daily models from the set, fills in missing location names,
     * copies location fields into the shared ApiParam and rebinds every row.
     */
    public void setWeatherData(WeatherSetModel weatherSetModel) {
        this.currentWeatherModel = weatherSetModel.getWeatherModel();

        this.hoursModel = weatherSetModel.getHoursModel();
        this.dailyModel = weatherSetModel.getDailyModel();
        // Because of the OR, an empty value in either field causes both to be replaced. If
        // setJapanCityInfo gave a state but an empty city, the state is overwritten by the model's
        // admin area as well. A state and city that are both non-empty are kept.
        if (TextUtils.isEmpty(japanState) || TextUtils.isEmpty(japanCity)) {
            if (this.currentWeatherModel != null) {
                japanState = currentWeatherModel.getAdminArea();
                japanCity = currentWeatherModel.getCity();
            }
        }
        if (this.currentWeatherModel != null) {
            mApiParam.setCountry(currentWeatherModel.getCountry());
            mApiParam.setCity(currentWeatherModel.getCity());
            mApiParam.setState(currentWeatherModel.getAdminArea());
            mApiParam.setLatitude(currentWeatherModel.getLat());
            mApiParam.setLongitude(currentWeatherModel.getLon());
            mApiParam.setTimeZoneModel(currentWeatherModel.getTimeZoneModel());
        }

        notifyDataSetChanged();
    }

    public void setWidgetsBean(WidgetsList widgetsBean, boolean loadWidget) {
        this.widgetsBean = widgetsBean;
        this.loadWidget = loadWidget;
    }

    /**
     * Chooses the bind path from the manager's view type. It casts the holder to the class
     * expected for that type, caches it in the matching field, and passes in whatever models are
     * present. A null model leaves that card unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull AbsWeatherItemHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            // The location card receives the gif flag, page number, current model, hourly alarm
            // data and country only when a current model exists. The alert list is passed even
            // without one.
            case 0:
                locationHolder = (WeatherLocationHolder) holder;
                if (currentWeatherModel != null) {
                    locationHolder.setShowGif(!isUseOnLockscreen);
                    locationHolder.setPageNo(pageNo);
                    locationHolder.bindData(currentWeatherModel);
                    if (this.hoursModel != null) {
                        locationHolder.notifyAlarm(hoursModel);
                    }
                    if (this.currentWeatherModel != null) {
                        locationHolder.notifyAlarmVideo(currentWeatherModel.getCountry());
                    }
                }
                if (alertModelList != null) {
                    locationHolder.notifyAlert(alertModelList);
                }
                break;
            case 1:
                hoursWeatherHolder = (HoursWeatherHolder) holder;
                if (hoursModel != null) {
                    hoursWeatherHolder.bindData(hoursModel);
                }
                break;
            case 3:
                dailyWeatherHolder = (DailyWeatherHolder) holder;
                if (dailyModel != null) {
                    dailyWeatherHolder.bindData(dailyModel);
                }
                break;

            case 4:
                weatherDetailHolder = (WeatherDetailHolder) holder;
                if (currentWeatherModel != null) {
                    weatherDetailHolder.bindData(currentWeatherModel);
                }
                if (uvIndexModel != null) {
                    weatherDetailHolder.setUvIndex(uvIndexModel);
                }
                break;

            case 7:
                sunRiseHolder = (SunRiseHolder) holder;
                if (currentWeatherModel != null) {
                    // On the lock screen the daily model is replaced by null, so the sun card is
                    // bound from the current model alone.
                    sunRiseHolder.bindData(currentWeatherModel, isUseOnLockscreen ? null : dailyModel);
                }
                break;

            // These view types are recognised but get no data from this adapter.
            case 6:
            case 8:
            case 11:
            case 14:
            case 20:
            case 21:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
                break;
            case 17:
                weatherWindHolder = (WeatherWindHolder) holder;
                if (currentWeatherModel != null) {
                    weatherWindHolder.bindData(currentWeatherModel, isUseOnLockscreen ? null : dailyModel);
                }
                break;
            case 10:
                aqiWeatherHolder = (AqiWeatherHolder) holder;
                if (aqiModel != null) {
                    aqiWeatherHolder.bindData(aqiModel);
                }
                // The AQI card receives the shared ApiParam, including any English city name set
                // by onGetLocationEnglishName.
                if (mApiParam != null) {
                    aqiWeatherHolder.notifyData(mApiParam);
                }
                break;
            case 5:
                openWeatherMapHolder = (OpenWeatherMapHolder) holder;
                break;
            case 12:
                weatherHealthHolder = (WeatherHealthHolder) holder;
                if (weatherHealthHolder != null && currentWeatherModel != null) {
                    // A fresh ApiParam built from the current model shadows the shared field, so
                    // this card always gets the model's own city.
                    ApiParam mApiParam = new ApiParam(this.currentWeatherModel.getCountry(), this.currentWeatherModel.getAdminArea(),
                            this.currentWeatherModel.getCity(), this.currentWeatherModel.getLat(), this.currentWeatherModel.getLon(),
                            this.currentWeatherModel.getTimeZoneModel());
                    weatherHealthHolder.updateData(mApiParam);
                }
                break;
            case 22:
                LogUtils.debug("VIEW_TYPE_SIMPLE_NEWS", "WeatherPagerAdapter VIEW_TYPE_SIMPLE_NEWS");
                break;

            case 13:
                weatherGoRunHolder = (WeatherGoRunHolder) holder;
                if (weatherGoRunHolder != null) {
                    if (hoursModel != null)
                        weatherGoRunHolder.updateHoursData(hoursModel);
                    if (dailyModel != null)
                        weatherGoRunHolder.updateDailyData(dailyModel);
                }
                break;
            case 23:
                weatherUVIndexHolder = (WeatherUVIndexHolder) holder;
                if (currentWeatherModel != null) {
                    ApiParam mApiParam = new ApiParam(this.currentWeatherModel.getCountry(), this.currentWeatherModel.getAdminArea(),
                            this.currentWeatherModel.getCity(), this.currentWeatherModel.getLat(), this.currentWeatherModel.getLon(),
                            this.currentWeatherModel.getTimeZoneModel());
                    weatherUVIndexHolder.notifyData(mApiParam);
                }
                break;
            case 24:
                weatherHealthRiskHolder = (WeatherHealthRiskHolder) holder;
                if (currentWeatherModel != null) {
                    ApiParam mApiParam = new ApiParam(this.currentWeatherModel.getCountry(), this.currentWeatherModel.getAdminArea(),
                            this.currentWeatherModel.getCity(), this.currentWeatherModel.getLat(), this.currentWeatherModel.getLon(),
                            this.currentWeatherModel.getTimeZoneModel());
                    weatherHealthRiskHolder.notifyData(mApiParam);
                }
                break;
            default:
                // View types without their own case that are AbsAdHolder instances copy the
                // current active state on every bind, so a rebound ad matches the last setActive
                // call.
                if (holder instanceof AbsAdHolder) {
                    if (isActive) {
                        holder.active();
                    } else {
                        holder.unActive();
                    }
                }
                break;
        }
    }

    public void notifyContellation() {

    }

    public void hideHoroscopeFunc() {

    }

    public void notifyFunctionGuide() {

    }

    public void notifyFunctionGuideData() {

    }

    public void setGuideModelList() {

    }


    @NonNull
    @Override
    public AbsWeatherItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AbsWeatherItemHolder holder = mAdapterManager.facotryHolder(inflater, parent, viewType);

        switch (viewType) {
            case 0:
                locationHolder = (WeatherLocationHolder) holder;
                break;
            case 1:
                hoursWeatherHolder = (HoursWeatherHolder) holder;
                break;
            case 3:
                dailyWeatherHolder = (DailyWeatherHolder) holder;
                break;
            case 4:
                weatherDetailHolder = (WeatherDetailHolder) holder;
                break;
            case 17:
                weatherWindHolder = (WeatherWindHolder) holder;
                break;
            case 10:
                aqiWeatherHolder = (AqiWeatherHolder) holder;
                break;
            case 5:
                openWeatherMapHolder = (OpenWeatherMapHolder) holder;
                break;
            case 12:
                weatherHealthHolder = (WeatherHealthHolder) holder;
                break;
            case 13:
                weatherGoRunHolder = (WeatherGoRunHolder) holder;
                break;
            case 23:
                weatherUVIndexHolder = (WeatherUVIndexHolder) holder;
                break;
            case 24:
                weatherHealthRiskHolder = (WeatherHealthRiskHolder) holder;
                break;

            case 22:

                break;
            case 6:
            case 8:
            case 11:
            case 14:
            case 20:
            case 21:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
                break;
            default:
                // Only view types without their own case are registered as ad holders, and only if
                // the manager returned an AbsAdHolder.
                if (holder instanceof AbsAdHolder) {
                    attachAdHolder((AbsAdHolder) holder);
                }
                break;
        }
        return holder;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull AbsWeatherItemHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.setAttached(true);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull AbsWeatherItemHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.setAttached(false);
    }
}
