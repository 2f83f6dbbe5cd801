/*
 * Reports two reading milestones per issue to the server: first page read and two pages read. Each
 * milestone has a SharedPreferences flag keyed by a prefix plus the issue id. A request goes out
 * only while the flag is unset and the device is online, and the flag is set only after a
 * successful response. Offline calls and failed requests leave the flag unset, so the next call
 * tries again. All fields come from injection, so no method may run before that has happened.
 */
package com.dorvavo.magclonerreader.utils;

import android.content.SharedPreferences;

import com.dorvavo.base.firebase.CrashReporter;
import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.retrofit.PmEndpoint;
import com.dorvavo.magclonerreader.server.ReaderRequests;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public class ReaderUtils {

    @Inject
    SharedPreferences mSharedPreferences;
    @Inject
    ReaderRequests mReaderRequests;
    @Inject
    DeviceInfo mDeviceInfo;
    @Inject
    AccountData mAccountData;
    @Inject
    PmEndpoint mEndpoint;

    /**
     * A key is the prefix followed by the issue id, giving one flag per issue and per milestone.
     */
    private static final String KEY_FIRST_PAGE = "issuereadfirstpage_";
    private static final String KEY_2_PAGES = "issueread2pages_";

    @Inject
    public ReaderUtils() {}

    public void issueReadFirstPage(Issue issue) {
        final String key = KEY_FIRST_PAGE + issue.getId();
        boolean done = mSharedPreferences.getBoolean(key, false);
        // Calls made before a response arrives each send their own request, because the flag is
        // written only in the callback.
        if (!done) {
            if (mDeviceInfo.isOnline()) {
                Call<Boolean> call = mEndpoint.issueFirstRead(mAccountData.getUserDetails().getUserGuid(), issue.getId());
                call.enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        MCLog.d("IssueFirstTimeRead", "Success");
                        // Retrofit runs onResponse for any HTTP status, so only a successful
                        // status marks the milestone done.
                        if (response.isSuccessful()) {
                            mSharedPreferences.edit().putBoolean(key, true).apply();
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                        MCLog.e("IssueFirstTimeRead", "Fail");
                        // The flag stays false here, so the milestone is sent again the next time
                        // this method runs.
                        CrashReporter.log("Issue first time read failed", t);
                    }
                });
            }
        }
    }

    public void issueRead2Pages(Issue issue) {
        final String key = KEY_2_PAGES + issue.getId();
        boolean done = mSharedPreferences.getBoolean(key, false);
        if (!done) {
            if (mDeviceInfo.isOnline()) {
                Call<Boolean> call = mEndpoint.issueFirstRead2Pages(mAccountData.getUserDetails().getUserGuid(), issue.getId());
                call.enqueue(new Callback<Boolean>() {
                    @Override
                    public void onResponse(Call<Boolean> call, Response<Boolean> response) {
                        MCLog.d("IssueFirstTimeRead", "Success");
                        if (response.isSuccessful()) {
                            mSharedPreferences.edit().putBoolean(key, true).apply();
                        }
                    }

                    @Override
                    public void onFailure(Call<Boolean> call, Throwable t) {
                        MCLog.e("IssueFirstTimeRead", "Fail");
                        CrashReporter.log("Issue first time read failed", t);
                    }
                });
            }
        }
    }

}
