/*
 * Supplies Android system services, resources, default shared preferences and a DBArticles store
 * to a Dagger graph, all derived from the one Application held by this module. The module is built
 * with the Application first, and every @Provides method then reads that same field, so each
 * binding is tied to the application-wide context rather than to any Activity. @Singleton asks
 * Dagger to keep one result per component, which matters most for DBArticles because its method
 * creates a new object on every call.
 */
package com.dorvavo.base.di.modules;

import android.accounts.AccountManager;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.view.inputmethod.InputMethodManager;

import com.dorvavo.magclonerreader.textReaderUi.DBArticles;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private Application mApplication;

    /**
     * The Application must be non-null before any provider runs; a null here is not caught until a
     * provider method dereferences it.
     */
    public AppModule(Application application) { mApplication = application; }

    @Provides
    @Singleton
    public Application provideApplication() {
        return mApplication;
    }

    @Provides
    @Singleton
    public NotificationManager provideNotificationManager() {
        return (NotificationManager) mApplication.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    @Singleton
    public ActivityManager provideActivityManager() {
        return (ActivityManager) mApplication.getSystemService(Context.ACTIVITY_SERVICE);
    }

    @Provides
    @Singleton
    public AccountManager provideAccountManager() {
        return AccountManager.get(mApplication);
    }

    @Provides
    @Singleton
    public Resources provideResources() {
        return mApplication.getResources();
    }

    @Provides
    @Singleton
    public SharedPreferences provideSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mApplication);
    }

    /**
     * Unlike the system-service getters, this constructs a fresh DBArticles on every call, so only
     * the singleton scope makes it shared.
     */
    @Provides
    @Singleton
    public DBArticles provideDbArticles(){ return new DBArticles(mApplication); }


    @Provides
    @Singleton
    public AudioManager provideAudioManager() {
        return (AudioManager) mApplication.getSystemService( Context.AUDIO_SERVICE );
    }

    /**
     * Package-private, unlike the other providers, so only code in this package can call it
     * directly.
     */
    @Provides
    @Singleton
    InputMethodManager provideInputMethodManager() { return (InputMethodManager) mApplication.getSystemService( Context.INPUT_METHOD_SERVICE ); }

}
