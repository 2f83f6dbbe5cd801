/*
 * Fills the five injected fields of ReaderUtils from the Providers it holds. injectMembers takes
 * one value from each provider per call and throws on a null instance. The static inject methods
 * each set a single field from a provider the caller supplies. Whether repeated get calls return
 * the same object depends on each provider's scope.
 */
package com.dorvavo.magclonerreader.utils;

import android.content.SharedPreferences;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.retrofit.PmEndpoint;
import com.dorvavo.magclonerreader.server.ReaderRequests;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReaderUtils_MembersInjector implements MembersInjector<ReaderUtils> {

    private final Provider<SharedPreferences> mSharedPreferencesProvider;
    private final Provider<ReaderRequests> mReaderRequestsProvider;
    private final Provider<DeviceInfo> mDeviceInfoProvider;
    private final Provider<AccountData> mAccountDataProvider;
    private final Provider<PmEndpoint> mEndpointProvider;

    public ReaderUtils_MembersInjector(
            Provider<SharedPreferences> mSharedPreferencesProvider,
            Provider<ReaderRequests> mReaderRequestsProvider,
            Provider<DeviceInfo> mDeviceInfoProvider,
            Provider<AccountData> mAccountDataProvider,
            Provider<PmEndpoint> mEndpointProvider) {
        // These asserts run only when the JVM has assertions enabled. With them off, a null
        // provider is stored and fails only later, when get is called.
        assert mSharedPreferencesProvider != null;
        this.mSharedPreferencesProvider = mSharedPreferencesProvider;
        assert mReaderRequestsProvider != null;
        this.mReaderRequestsProvider = mReaderRequestsProvider;
        assert mDeviceInfoProvider != null;
        this.mDeviceInfoProvider = mDeviceInfoProvider;
        assert mAccountDataProvider != null;
        this.mAccountDataProvider = mAccountDataProvider;
        assert mEndpointProvider != null;
        this.mEndpointProvider = mEndpointProvider;
    }

    /**
     * Static entry point; it takes the providers in the same order as the fields.
     */
    public static MembersInjector<ReaderUtils> create(
            Provider<SharedPreferences> mSharedPreferencesProvider,
            Provider<ReaderRequests> mReaderRequestsProvider,
            Provider<DeviceInfo> mDeviceInfoProvider,
            Provider<AccountData> mAccountDataProvider,
            Provider<PmEndpoint> mEndpointProvider) {
        return new ReaderUtils_MembersInjector(
                mSharedPreferencesProvider,
                mReaderRequestsProvider,
                mDeviceInfoProvider,
                mAccountDataProvider,
                mEndpointProvider);
    }

    @Override
    public void injectMembers(ReaderUtils instance) {
        // The explicit check gives a null instance a clear message instead of a failure on the
        // first field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // ReaderUtils reads these fields only when its methods run, never in its empty
        // constructor, so the order of these assignments does not matter.
        instance.mSharedPreferences = mSharedPreferencesProvider.get();
        instance.mReaderRequests = mReaderRequestsProvider.get();
        instance.mDeviceInfo = mDeviceInfoProvider.get();
        instance.mAccountData = mAccountDataProvider.get();
        instance.mEndpoint = mEndpointProvider.get();
    }

    /**
     * Sets only the preferences field and leaves the rest untouched. The other static inject
     * methods follow the same pattern, each for its own field.
     */
    public static void injectMSharedPreferences(ReaderUtils instance, Provider<SharedPreferences> mSharedPreferencesProvider) {
        instance.mSharedPreferences = mSharedPreferencesProvider.get();
    }

    public static void injectMReaderRequests(ReaderUtils instance, Provider<ReaderRequests> mReaderRequestsProvider) {
        instance.mReaderRequests = mReaderRequestsProvider.get();
    }

    public static void injectMDeviceInfo(ReaderUtils instance, Provider<DeviceInfo> mDeviceInfoProvider) {
        instance.mDeviceInfo = mDeviceInfoProvider.get();
    }

    public static void injectMAccountData(ReaderUtils instance, Provider<AccountData> mAccountDataProvider) {
        instance.mAccountData = mAccountDataProvider.get();
    }

    public static void injectMEndpoint(ReaderUtils instance, Provider<PmEndpoint> mEndpointProvider) {
        instance.mEndpoint = mEndpointProvider.get();
    }
}
