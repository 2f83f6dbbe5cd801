/*
 * Rewrites each outgoing OkHttp request's URL to carry six query parameters taken from the
 * constructor, then passes the rewritten request on down the chain. The values are fixed for the
 * interceptor's life, so a change of locale or app version only reaches requests through a new
 * instance.
 */
package com.dorvavo.magclonerreader.retrofit;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the default query parameters that RequestBuilder puts on every Volley call (platform,
 * locale, app sku, app version and device) to every Retrofit call.
 */
public class DefaultParamsInterceptor implements Interceptor {

    private final String mPlatform;
    private final String mPackageName;
    private final String mAppVersion;
    private final String mDevice;
    private final String mCountryCode;
    private final String mLanguageCode;

    public DefaultParamsInterceptor(String platform, String packageName, String appVersion,
                                    String device, String countryCode, String languageCode) {
        mPlatform = platform;
        mPackageName = packageName;
        mAppVersion = appVersion;
        mDevice = device;
        mCountryCode = countryCode;
        mLanguageCode = languageCode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Parameters are appended after any already on the URL, and addQueryParameter never
        // replaces, so a name the caller set itself goes out twice; packageName is sent under the
        // name "appsku".
        HttpUrl url = request.url().newBuilder()
                .addQueryParameter("platform", mPlatform)
                .addQueryParameter("countrycode", mCountryCode)
                .addQueryParameter("languagecode", mLanguageCode)
                .addQueryParameter("appsku", mPackageName)
                .addQueryParameter("appversion", mAppVersion)
                .addQueryParameter("device", mDevice)
                .build();
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
