/*
 * Binds the local issue cache: a single JsonDB built on the Application feeds a single
 * LocalIssueCache, which also takes a Gson and a FileTools.
 */
package com.dorvavo.base.di.modules;

import android.app.Application;

import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.databases.json.JsonDB;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.google.gson.Gson;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class IssueCacheModule {

    @Provides
    @Singleton
    JsonDB provideJsonDb(Application application) {
        return new JsonDB(application);
    }

    /**
     * Unscoped, so every request builds a new Gson; LocalIssueCache, being a singleton, receives
     * one only once.
     */
    @Provides
    Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    LocalIssueCache provideLocalIssueCache(JsonDB jsonDB, Gson gson, FileTools fileTools) {
        return new LocalIssueCache(jsonDB, gson, fileTools);
    }
}
