/*
 * Public entry point for the channel data features. Each load method asks the shared HttpApiClient
 * singleton to fetch one endpoint. It also wraps the caller's LoadCallback together with that
 * endpoint's parser in an ApiResponseHandler, so the caller gets either a typed list through
 * onLoad or a message through onError. The constructor must run before any load so that the
 * client's request queue exists. While the queue is missing, most fetch calls return without
 * sending a request, and the callback is never called.
 */
package com.tools.weather.channelapi;

import android.content.Context;

import com.tools.lucky.model.LuckyData;
import com.tools.lucky.model.LuckyGoods;
import com.tools.weather.channelapi.model.ApiParam;
import com.tools.weather.channelapi.model.AqiData;
import com.tools.weather.channelapi.model.HealthData;
import com.tools.weather.channelapi.model.HealthRiskModel;
import com.tools.weather.channelapi.model.JapanPollen;
import com.tools.weather.channelapi.model.NewsModel;
import com.tools.weather.channelapi.model.ThreeDaySevereModel;
import com.tools.weather.channelapi.model.UVIndexModel;
import com.tools.weather.channelapi.model.WeatherVideoModel;

import java.util.List;

/*
 * Class Manager: Call api request data and apply to data model
 *
*/
public class ChannelDataManager {
    private static final String AQI_INFO_PREFIX;

    static {
        AQI_INFO_PREFIX = "<div style='line-height:1.1'>";
    }

    /**
     * Wraps a load callback and a parser into a request callback
     * @param callback
     * @param parser */
    private <T> HttpApiClient.ResponseCallback wrapCallback(ChannelDataManager.LoadCallback<T> callback, ChannelDataManager.ResponseParser<List<T>> parser) {
        // A new handler is built per request, so no parse state is shared between calls.
        return new ApiResponseHandler(this, parser, callback);
    }

    public ChannelDataManager(Context context) {
        // Init runs only while the singleton reports itself uninitialized, so later managers reuse
        // the existing queue, and a failed init is retried by the next manager created.
        if(!HttpApiClient.getInstance().isInitialized()) {
            HttpApiClient.getInstance().init(context);
        }
    }

    /**
     * These marker strings match the literals AqiDataParser searches for.
     */
    private static final String SO2_TAG;
    private static final String O3_TAG;
    private static final String PM10_TAG;
    private static final String PM25_TAG;
    static {
        PM25_TAG = "id='cur_pm25'";
        PM10_TAG = "id='cur_pm10'";
        O3_TAG = "id='cur_o3'";
        SO2_TAG = "id='cur_so2'";
    }


    /**
     * Turns a raw response body into the value given to onLoad; every implementation used here
     * returns a list, which ApiResponseHandler copies into the list it delivers.
     */
    interface ResponseParser<T> {
        T parse(String response);
    }

    private static final String TAG_END;
    private static final String TAG_CLOSE;
    static {
        TAG_END = "<";
        TAG_CLOSE = ">";
    }

    /**
     * ApiResponseHandler calls onError if onLoad itself throws, so an implementation can see both
     * methods for one request.
     */
    public interface LoadCallback<T> {
        void onLoad(List<T> t);

        void onError(String error);
    }

    /**
     * The two strings are passed to fetchNews, but the request URL is fixed and does not include
     * them.
     */
    public void loadNews(String first, String second, ChannelDataManager.LoadCallback<NewsModel> callback) {
        HttpApiClient.getInstance().fetchNews(first, second, this.wrapCallback(callback, new NewsParser(this)));
    }

    public void loadJapanPollen(ApiParam param, final ChannelDataManager.LoadCallback<JapanPollen> callback) {
        HttpApiClient.getInstance().fetchPollen(param, this.wrapCallback(callback, new JapanPollenParser(this)));
    }

    public void loadThreeDaySevere(ApiParam param, final ChannelDataManager.LoadCallback<ThreeDaySevereModel> callback) {
        HttpApiClient.getInstance().fetchOutlook(param, this.wrapCallback(callback, new ThreeDaySevereParser(this)));
    }

    public void loadWeatherVideo(String country, LoadCallback<WeatherVideoModel> callback) {
        HttpApiClient.getInstance().fetchVideo(country, this.wrapCallback(callback, new WeatherVideoParser(this)));
    }

    /**
     * limit and skip go into the video query string. loadWeatherVideo makes the same request with
     * limit 3 and skip 0, but parses it with WeatherVideoParser instead of WeatherVideoParserV2.
     */
    public void loadWeatherVideoPage(String country, int limit, int skip, LoadCallback<WeatherVideoModel> callback) {
        HttpApiClient.getInstance().fetchVideoPage(country, limit, skip, this.wrapCallback(callback, new WeatherVideoParserV2(this)));
    }

    public void loadHealthRisk(ApiParam param, final ChannelDataManager.LoadCallback<HealthRiskModel> callback) {
        HttpApiClient.getInstance().fetchHealth(param, this.wrapCallback(callback, new HealthRiskParser(this)));
    }

    public void loadLuckyGoods(String universalId, final ChannelDataManager.LoadCallback<LuckyGoods> callback) {
        HttpApiClient.getInstance().fetchLotteryUnused(universalId, this.wrapCallback(callback, new LuckyGoodsListParser(this)));
    }

    public void loadLuckyData(String universalId, final ChannelDataManager.LoadCallback<LuckyData> callback) {
        HttpApiClient.getInstance().fetchLotteryTimes(universalId, this.wrapCallback(callback, new LuckyDataPayloadParser(this)));
    }

    public void loadUvIndex(ApiParam param, final LoadCallback<UVIndexModel> callback) {
        HttpApiClient.getInstance().fetchUv(param, this.wrapCallback(callback, new UVIndexParser(this)));
    }

    public void loadHealthData(ApiParam param, final LoadCallback<HealthData> callback) {
        HttpApiClient.getInstance().fetchHealthIndex(param, this.wrapCallback(callback, new HealthDataParser(this)));
    }

    public void loadLuckyDataById(String universalId, LoadCallback<LuckyData> callback) {
        HttpApiClient.getInstance().fetchLottery(universalId, this.wrapCallback(callback, new LuckyDataResultParser(this)));
    }

    /**
     * No parser is supplied, so on success the callback receives an empty list and never the body
     * text; only onError carries content.
     */
    public void loadStringResult(String uuid, String universalId, final ChannelDataManager.LoadCallback<String> callback) {
        HttpApiClient.getInstance().fetchLotteryUsage(uuid, universalId, this.wrapCallback(callback, null));
    }

    private static final String AQI_VALUE_TAG;
    private static final String AQI_INFO_TAG;
    static {
        AQI_VALUE_TAG = "id='aqiwgtvalue'";
        AQI_INFO_TAG = "id='aqiwgtinfo'";
    }

    /**
     * Channel data of a place: the health indices at its coordinates.
     */
    public void requestChannelData(android.location.Location location, LoadCallback<HealthData> callback) {
        // Only latitude and longitude are filled in, narrowed from double to float; a null
        // location throws here before any request is made.
        loadHealthData(new ApiParam(null, null, null, (float) location.getLatitude(),
                (float) location.getLongitude(), null), callback);
    }

    /**
     * The city string is appended to the AQI page URL as given, and AqiDataParser scrapes the
     * returned HTML.
     */
    public void loadAqi(String city, final ChannelDataManager.LoadCallback<AqiData> callback) {
        HttpApiClient.getInstance().fetchAqi(city, this.wrapCallback(callback, new AqiDataParser(this)));
    }
}
