/*
 * Shared HTTP client over one Volley request queue. init creates the queue with a URL rewriter and
 * records the app version code. Each public fetch method builds an endpoint URL, plus a form map
 * for the lottery calls, and goes through requestGet or requestPost into send. send enqueues an
 * ApiStringRequest with paired success and error listeners. Results come back only through the
 * ResponseCallback passed in, since no method returns data. init has to run first, because most
 * fetch methods drop the call while the queue is null.
 */
package com.tools.weather.channelapi;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.tools.weather.api.ApiConfig;
import com.tools.weather.base.utils.CommonUtils;
import com.tools.weather.channelapi.model.ApiParam;

import java.util.HashMap;

import okhttp3.HttpUrl;
import java.util.Map;

/*
 * Class Http request manager
 *
* */
public class HttpApiClient {
	
    /**
     * 是否初始化了
     */
    private boolean initialized = false;

    /**
     * True only after an init run that finished without an exception; ChannelDataManager checks it
     * before calling init.
     */
    public boolean isInitialized() {
        return initialized;
    }

    private final static String LOG_TAG = "d";
    /**
     * Implemented by ApiResponseHandler. ApiResponseListener calls onSuccess with the body, and
     * ApiErrorListener calls onErrorResponse.
     */
    public interface ResponseCallback {
        void onSuccess(String response);

        void onErrorResponse(VolleyError error);
    }

    /**
     * Created lazily by getInstance; the private constructor leaves getInstance as the only way to
     * obtain one.
     */
    private static HttpApiClient instance = null;
 
    private HttpApiClient(){}


    /**
     * The outer check skips locking once the instance exists, and the second check inside the lock
     * stops two racing threads from each creating one.
     */
    public static HttpApiClient getInstance() {
        if(instance == null) {
            synchronized(HttpApiClient.class) {
                if(instance == null) {
                    instance = new HttpApiClient();
                }
            }
        }

        return instance;
    }

    /**
     * Null until init succeeds; the guarded fetch methods test it before building any request.
     */
    private static RequestQueue requestQueue = null;
    /**
     * App version code as text, sent with every lottery POST; it stays null if init throws before
     * reaching it.
     */
    private String version;
    
 // 新闻
    private static final String USA_TODAY_NEWS_URL = "http://rssfeeds.usatoday.com/usatodaycomworld-topstories&x=1";

    // 服务器地址
    private static final String ADMIN_BASE_URL = "http://admin.weather-service.example";
    private static final String API_BASE_URL = "http://api.weather-service.example";
    private static final String CDN_BASE_URL = "http://cdn.weather-service.example";

    private static final String NEWS_ADMIN_URL  = ADMIN_BASE_URL + "/weather/news";
    private static final String LOTTERY_ADMIN_URL = ADMIN_BASE_URL + "/weather/lottery";
    private static final String LOTTERY_TIMES_ADMIN_URL = ADMIN_BASE_URL + "/weather/lottery/times";
    private static final String LOTTERY_USAGE_ADMIN_URL = ADMIN_BASE_URL + "/weather/lottery/usage";
    private static final String LOTTERY_UNUSED_ADMIN_URL = ADMIN_BASE_URL + "/weather/lottery/unused";

    private static final String LOTTERY_API_URL = API_BASE_URL + "/weather/lottery";
    private static final String LOTTERY_TIMES_API_URL = API_BASE_URL + "/weather/lottery/times";
    private static final String LOTTERY_USAGE_API_URL = API_BASE_URL + "/weather/lottery/usage";
    private static final String LOTTERY_UNUSED_API_URL = API_BASE_URL + "/weather/lottery/unused";

    private static final String POLLEN_ADMIN_URL = ADMIN_BASE_URL + "/weather/pollen";
    private static final String POLLEN_CDN_URL = CDN_BASE_URL + "/weather/pollen";
    private static final String OUTLOOK_ADMIN_URL = ADMIN_BASE_URL + "/weather/outlook";
    private static final String OUTLOOK_CDN_URL = CDN_BASE_URL + "/weather/outlook";
    private static final String HEALTH_ADMIN_URL  = ADMIN_BASE_URL + "/weather/health";
    private static final String HEALTH_CDN_URL  = CDN_BASE_URL + "/weather/health";
    private static final String UV_ADMIN_URL = ADMIN_BASE_URL + "/weather/uv";
    private static final String UV_CDN_URL  = CDN_BASE_URL + "/weather/uv";
    private static final String HEALTH_INDEX_API_URL = API_BASE_URL + "/weather/healthIndex";
    private static final String HEALTH_INDEX_ADMIN_URL = ADMIN_BASE_URL + "/weather/healthIndex";


    private static final String GO_RUN_ADMIN_URL= ADMIN_BASE_URL + "/weather/goRun";
    private static final String GO_RUN_API_URL = API_BASE_URL + "/weather/goRun";

    private static final String VIDEO_ADMIN_URL = ADMIN_BASE_URL + "/weather/video";
    private static final String VIDEO_CDN_URL = CDN_BASE_URL + "/weather/video";


    /**
     * These lottery URL helpers return API-host endpoints, not the admin-host ones.
     */
    private String buildLotteryUrl() {
        return LOTTERY_API_URL;
    }

    private String buildLotteryTimesUrl() {
        return LOTTERY_TIMES_API_URL;
    }

    private String buildLotteryUnusedUrl() {
        return LOTTERY_UNUSED_API_URL;
    }

    private static final String AQI_CITY_URL = "http://aqicn.org/city/";

    /**
     * aqi
     * @param city */
    private String buildAqiUrl(String city) {
        // For city "beijing" the result is the AQI base URL followed by beijing; the city is not
        // URL-encoded.
        return AQI_CITY_URL + city;
    }

    private String buildVideoUrl(String country, int limit, int skip) {
        // Example: country "us", limit 3 and skip 0 give VIDEO_CDN_URL +
        // "?country=us&limit=3&skip=0"; values are not URL-encoded.
        return VIDEO_CDN_URL + "?country=" + country + "&limit=" + limit + "&skip=" + skip;
    }

    private String buildHealthUrl(ApiParam param) {
        // State and city are concatenated from ApiParam without encoding, so spaces or ampersands
        // in them reach the query string as they are.
        return HEALTH_CDN_URL + "?state=" + param.getState() + "&city=" + param.getCity();
    }

    private String buildUvUrl(ApiParam param) {
        return UV_CDN_URL + "?state=" + param.getState() + "&city=" + param.getCity();
    }

    private String buildOutlookUrl(ApiParam param) {
        // Same query shape as the health and UV URLs, but sent to the admin host rather than the
        // CDN.
        return OUTLOOK_ADMIN_URL + "?state=" + param.getState() + "&city=" + param.getCity();
    }

    private String buildPollenUrl(ApiParam param) {
        return POLLEN_ADMIN_URL + "?state=" + param.getState() + "&city=" + param.getCity();
    }

    private String buildHealthIndexUrl(ApiParam param) {
        // The coordinates are ApiParam's float values, turned into text by string concatenation.
        return HEALTH_INDEX_API_URL + "?country=" + param.getCountry() + "&lat=" + param.getLatitude() + "&lng=" + param.getLongitude();
    }


    private String buildGoRunUrl(ApiParam param) {
        // Without a time zone model an empty value is sent, so the URL still ends with
        // "&timezone=".
        String timezone = "";
        if(param.getTimeZoneModel() != null) {
            timezone = param.getTimeZoneModel().getTimezoneId();
        }
        return GO_RUN_API_URL + "?country=" + param.getCountry() + "&lat=" + param.getLatitude() + "&lng=" + param.getLongitude() + "&timezone=" + timezone;
    }



    public void init(Context context) {
        // Re-runs if an earlier attempt threw, even when a queue was already created, and then
        // replaces that queue.
        if(initialized && requestQueue != null) {
            return;
        } else {
            try {
                // The base URL is resolved once here and captured by the rewriter below.
                final HttpUrl baseUrl = ApiConfig.baseUrl(context);
                // The application context is passed, so the queue does not hold on to the
                // short-lived context the caller supplied.
                requestQueue = Volley.newRequestQueue(context.getApplicationContext(),
                        new HurlStack(url -> ApiConfig.rewrite(baseUrl, HttpUrl.get(url)).toString()));
                version = String.valueOf(CommonUtils.getVersionCode(context.getApplicationContext()));
                initialized = true;
            } catch (Exception e) {
                // A failure leaves initialized false, so ChannelDataManager calls init again
                // later; the exception is only printed.
                initialized = false;
                e.printStackTrace();
            }

        }
    }

    /*
    * GET request
    * @param url
    * @param callback: onSuccess, onErrorResponse
    * */
    private void requestGet(String url, ResponseCallback callback) {
        // GET passes a null map, so ApiStringRequest falls back to Volley's default parameters.
        send(Request.Method.GET, url, null, callback);
    }
    /*
    * POST request
    * @param url
    * @param map form parameters
    * @param callback: onSuccess, onErrorResponse
    * */
    private void requestPost(String url, Map<String, String> map, ResponseCallback callback) {
        // POST sends the map as a form-encoded body through ApiStringRequest.getParams.
        send(Request.Method.POST, url, map, callback);
    }

    /*
    * Adds an uncached {ApiStringRequest} to the queue
    * */
    private void send(int method, final String url, Map<String, String> params, ResponseCallback callback) {
        try {
            Log.e(HttpApiClient.class.getName(), "==========url===" + url);
            ApiStringRequest request = new ApiStringRequest(this, method, url,
                    new ApiResponseListener(this, url, callback), new ApiErrorListener(this, url, callback), params);

            // With caching off, each call reaches the network and no stored response is delivered
            // in place of a fresh one.
            request.setShouldCache(false);
            // Volley delivers either the success or the error listener for the request, and both
            // wrap the same callback.
            requestQueue.add(request);
        } catch (Exception e) {
            // A null queue or any other failure while building or enqueuing is printed and
            // swallowed, leaving the callback uncalled.
            e.printStackTrace();
        }

    }

    /**
     * 请求抽奖接口
     * @param universalId
     *
     * */
    public void fetchLottery(String universalId, ResponseCallback callback) {
        // The guarded fetch methods share this check: with no queue the call is dropped and the
        // callback never runs.
        if(requestQueue == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        // universalId and version are sent as form fields in the POST body.
        params.put("universalId", universalId);
        params.put("version", this.version);
        this.requestPost(this.buildLotteryUrl(), params, callback);
    }

    /**
     * 获取抽奖次数
     * @param universalId */
    public void fetchLotteryTimes(String universalId, ResponseCallback callback) {
        if(requestQueue == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("universalId", universalId);
        params.put("version", this.version);
        this.requestPost(this.buildLotteryTimesUrl(), params, callback);
    }

    /**
     * 获取未使用的抽奖
     * @param universalId */
    public void fetchLotteryUnused(String universalId, ResponseCallback callback) {
        if(requestQueue == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("universalId", universalId);
        params.put("version", this.version);
        this.requestPost(this.buildLotteryUnusedUrl(), params, callback);
    }

    /**
     * 请求抽奖使用接口
     * @param uuid */
    public void fetchLotteryUsage(String uuid, String universalId, ResponseCallback callback) {
        if(requestQueue == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uuid", uuid);
        params.put("universalId", universalId);
        params.put("version", this.version);
        // The usage POST adds uuid to the universalId and version fields the other lottery calls
        // send.
        this.requestPost(this.lotteryUsageUrl(), params, callback);
    }
    /**
     * 获取新闻 RSS，前两个参数未使用
     * @param first */
    public void fetchNews(String first, String second, ResponseCallback callback) {
        // Fetches the fixed RSS feed by GET, and the raw body goes to the callback for NewsParser
        // to read.
        this.requestGet(USA_TODAY_NEWS_URL, callback);
    }

    /**
     * 获取地理位置下的空气质量指数
     * @param city */
    public void fetchAqi(String city, ResponseCallback callback) {
        if(requestQueue == null) {
            return;
        }
        // The URL is built twice from the same city string, once for the log line and once for the
        // request.
        Log.e(LOG_TAG, "==AQI 接口==" + this.buildAqiUrl(city));
        this.requestGet(this.buildAqiUrl(city), callback);
    }
    /**
     * 获取天气视频（前 3 条）
     * @param country */
    public void fetchVideo(String country, ResponseCallback callback) {
        this.fetchVideoPage(country, 3, 0, callback);
    }

    /**
     * 分页获取天气视频
     * @param limit */
    public void fetchVideoPage(String country, int limit, int skip, ResponseCallback callback) {
        if(requestQueue == null) {
            return;
        }
        String url = this.buildVideoUrl(country, limit, skip);
        this.requestGet(url, callback);
    }

    /**
     * 获取health情况
     * @param param */
    public void fetchHealth(ApiParam param, ResponseCallback callback) {
        if(requestQueue == null) {
            return;
        }
        String url = this.buildHealthUrl(param);
        this.requestGet(url, callback);
    }

    /**
     * 获取紫外线指数
     * @param param */
    public void fetchUv(ApiParam param, ResponseCallback callback) {
        if(requestQueue == null) {
            return;
        }
        String url = this.buildUvUrl(param);
        this.requestGet(url, callback);
    }
    /**
     * 获取三天气象预测数据
     * @param param */
    public void fetchOutlook(ApiParam param, ResponseCallback callback) {
        if(requestQueue == null) {
            return;
        }
        String url = this.buildOutlookUrl(param);
        this.requestGet(url, callback);
    }
    /**
     * 获取健康指数
     * @param param */
    public void fetchHealthIndex(ApiParam param, ResponseCallback callback) {
        if(requestQueue == null) {
            return;
        }
    	String url = this.buildHealthIndexUrl(param);
        this.requestGet(url, callback);
    }
    /**
     * 获取花粉数据
     * @param param */
    public void fetchPollen(ApiParam param, ResponseCallback callback) {
        if(requestQueue == null) {
            return;
        }
        String url = this.buildPollenUrl(param);
        this.requestGet(url, callback);
    }
    /**
     * 获取 goRun 数据
     * @param param */
    public void fetchGoRun(ApiParam param, ResponseCallback callback) {
        if(requestQueue == null) {
            return;
        }
        // The query carries country, coordinates and the time zone id, as built by buildGoRunUrl.
        String url = this.buildGoRunUrl(param);
        this.requestGet(url, callback);
    }

    private String lotteryUsageUrl() {
        return LOTTERY_USAGE_API_URL;
    }

}
