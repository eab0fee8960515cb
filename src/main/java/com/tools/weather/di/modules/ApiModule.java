/*
 * Wires the network layer for dependency injection. One base URL and one OkHttpClient are shared
 * by three Retrofit interfaces, and those interfaces feed a single WeatherRepository together with
 * ApiConfig. Each @Singleton provider is built once per component, so every API gets the same
 * client and the same URL rewrite.
 */
package com.tools.weather.di.modules;

import android.content.Context;

import com.tools.weather.App;
import com.tools.weather.api.ApiConfig;
import com.tools.weather.api.ApiGateway;
import com.tools.weather.api.WeatherRepository;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * The weather APIs and the repository. Every API is reached through one base URL, the setting
 * {@link ApiConfig#KEY_API_BASE_URL}; requests that name another host (absolute URLs) go to that
 * base too.
 */
@Module
public class ApiModule {

    private final App app;

    public ApiModule(App app) {
        this.app = app;
    }

    @Provides
    Context provideContext() {
        return app;
    }

    @Provides
    @Singleton
    HttpUrl provideHttpUrl() {
        // The setting is read once per component because this provider is a singleton. A later
        // change reaches requests only after the graph is built again.
        return ApiConfig.baseUrl(app);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(HttpUrl baseUrl) {
        // The interceptor replaces only the URL of each outgoing request and keeps its method,
        // headers and body. Every interface built on this client therefore goes through
        // ApiConfig.rewrite with the same base.
        return new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(ApiConfig.rewrite(baseUrl, chain.request().url())).build()))
                .build();
    }

    @Provides
    @Singleton
    SimpleXmlConverterFactory provideXmlConverterFactory() {
        // In non-strict mode, XML elements and attributes that the model classes do not declare
        // are skipped instead of failing the parse.
        return SimpleXmlConverterFactory.createNonStrict();
    }

    private Retrofit.Builder retrofit(HttpUrl baseUrl, OkHttpClient client) {
        // Shared start for each API: the same base URL, client and RxJava call adapter. Each
        // caller then adds its own converter: Gson for the JSON interfaces and SimpleXML for api2.
        return new Retrofit.Builder().baseUrl(baseUrl).client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    @Provides
    @Singleton
    ApiGateway provideApiGateway(HttpUrl baseUrl, OkHttpClient client) {
        return retrofit(baseUrl, client).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiGateway.class);
    }

    @Provides
    @Singleton
    com.tools.weather.api2.WeatherApi provideWeatherApi(HttpUrl baseUrl, OkHttpClient client,
                                                         SimpleXmlConverterFactory converterFactory) {
        return retrofit(baseUrl, client).addConverterFactory(converterFactory).build()
                .create(com.tools.weather.api2.WeatherApi.class);
    }

    @Provides
    @Singleton
    com.tools.weather.apiv3.WeatherApi provideWeatherApiV3(HttpUrl baseUrl, OkHttpClient client) {
        return retrofit(baseUrl, client).addConverterFactory(GsonConverterFactory.create()).build()
                .create(com.tools.weather.apiv3.WeatherApi.class);
    }

    @Provides
    @Singleton
    ApiConfig provideApiConfig() {
        return new ApiConfig();
    }

    @Provides
    @Singleton
    WeatherRepository provideWeatherRepository(ApiGateway gateway,
                                               com.tools.weather.api2.WeatherApi weatherApi,
                                               com.tools.weather.apiv3.WeatherApi weatherApiV3,
                                               ApiConfig config) {
        return new WeatherRepository(gateway, weatherApi, weatherApiV3, config);
    }
}
