/*
 * Builds the scoped Volley RequestQueue, sending its HTTP traffic through an OkHttp3Stack wrapped
 * around the injected OkHttpClient. Volley.newRequestQueue also starts the queue before returning
 * it.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dorvavo.magclonerreader.server.volley.OkHttp3Stack;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@dagger.Module
public class VolleyModule {

    @Provides
    @Singleton
    RequestQueue provideRequestQueue(Application application, OkHttpClient okHttpClient) {
        return Volley.newRequestQueue(application, new OkHttp3Stack(okHttpClient));
    }
}
