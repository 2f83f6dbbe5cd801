/*
 * Wires the HTTP stack for the Dagger graph: a base OkHttpClient with 60-second timeouts and an
 * interceptor carrying platform, package, version, a fixed "android" value and locale data. A
 * Retrofit instance joins the two and picks its server, and the PmEndpoint is built from that
 * Retrofit. A separate analytics endpoint gets its own plain client. Every binding is a singleton,
 * and server choice depends on DebugSetup and on AppInfo.isAmazon().
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerbase.BuildConfig;
import com.dorvavo.magclonerreader.analytics.AnalyticsEndpoint;
import com.dorvavo.magclonerreader.debugTools.DebugSetup;
import com.dorvavo.magclonerreader.retrofit.DefaultParamsInterceptor;
import com.dorvavo.magclonerreader.retrofit.EnvelopingConverter;
import com.dorvavo.magclonerreader.retrofit.PmEndpoint;
import com.dorvavo.magclonerreader.server.RequestBuilder;
import com.dorvavo.magclonerreader.utils.AppInfo;

import dagger.Provides;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings({"unused", "WeakerAccess"})
@dagger.Module
public class NetworkingModule {

    // Amazon gets its own API
    private final static String URL_START_GOOGLE = "https://store-a.example";
    private final static String URL_START_AMAZON = "https://store-b.example";
    private final static String URL_START_TEST   = "http://test-server.example";
    private final static String URL_ANALYTICS    = "http://analytics.example";

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient() {

        // All three timeouts are 60 seconds, and provideRetrofit inherits them through
        // newBuilder().
        return new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    @Singleton
    DefaultParamsInterceptor provideDefaultParamsInterceptor(AppInfo appInfo, Application application){
        // Country and language are read from the default locale at the moment this singleton is
        // built.
        return new DefaultParamsInterceptor(
                appInfo.getPlatform(),
                application.getPackageName(),
                BuildConfig.VERSION_NAME,
                "android",
                Locale.getDefault().getCountry(),
                Locale.getDefault().getLanguage()
        );
    }


    // The test server wins over store choice. With useTestServer() true, even an Amazon build gets
    // URL_START_TEST. With it false, isAmazon true gives URL_START_AMAZON and false gives
    // URL_START_GOOGLE.
    private String getBaseUrl(boolean isAmazon) {
        // Debug setup may redirect requests to the test server
        if (DebugSetup.useTestServer()) {
            return URL_START_TEST;
        } else if (isAmazon) {
            return URL_START_AMAZON;
        } else {
            return URL_START_GOOGLE;
        }
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(DefaultParamsInterceptor paramsInterceptor, AppInfo appInfo) {
        // newBuilder() copies the 60-second client's settings, so adding the interceptor below
        // leaves the base client unchanged.
        OkHttpClient.Builder client = provideOkHttpClient().newBuilder();

        client.addInterceptor(paramsInterceptor);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RequestBuilder.host(getBaseUrl(appInfo.isAmazon())))
                .addConverterFactory(new EnvelopingConverter())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();

        return retrofit;
    }

    @Provides
    @Singleton
    PmEndpoint providePmEndpoint(Retrofit retrofit) {
        return retrofit.create(PmEndpoint.class);
    }

    @Provides
    @Singleton
    AnalyticsEndpoint provideAnalyticsEndpoint() {
        // A bare builder: no DefaultParamsInterceptor, and the library's default timeouts instead
        // of the 60-second ones.
        OkHttpClient.Builder client = new OkHttpClient.Builder();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(RequestBuilder.host(URL_ANALYTICS))
                .addConverterFactory(new EnvelopingConverter())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client.build())
                .build();

        return retrofit.create(AnalyticsEndpoint.class);
    }

}
