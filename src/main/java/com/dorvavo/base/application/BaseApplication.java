/*
 * Builds the app-wide Dagger component in onCreate and fills this object's own injected field from
 * it. It then builds a second, separate filtering component. Both getters return null until
 * onCreate has run.
 */
package com.dorvavo.base.application;

import android.app.Application;

import com.dorvavo.base.di.components.AppComponent;
import com.dorvavo.base.di.components.DaggerAppComponent;
import com.dorvavo.base.di.components.DaggerFilteringComponent;
import com.dorvavo.base.di.components.FilteringComponent;
import com.dorvavo.base.di.modules.AppModule;
import com.dorvavo.magclonerreader.utils.AppInfo;

import javax.inject.Inject;

/**
 * The application: builds the Dagger graph once, on start, for every screen, service and view.
 */
public class BaseApplication extends Application {

    @Inject
    AppInfo mAppInfo;

    private AppComponent mAppComponent;
    private FilteringComponent mFilteringComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppComponent = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        // Injection must follow the build, since mAppInfo stays null until this call fills it.
        mAppComponent.inject(this);
        // This component gets its own AppModule, so its singleton objects are separate from those
        // of mAppComponent.
        mFilteringComponent = DaggerFilteringComponent.builder().appModule(new AppModule(this)).build();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public FilteringComponent getFilteringComponent() {
        return mFilteringComponent;
    }
}
