/*
 * Supplies Dagger bindings that need a Context, building reader and library helpers from the
 * Context given to the constructor plus dependencies the graph injects. Every provider method
 * reads the same mContext, so all objects one module instance builds share that Context. None of
 * the methods is scoped, so each request constructs a new object.
 */
package com.dorvavo.base.di.modules;

import android.content.Context;
import android.view.LayoutInflater;

import com.dorvavo.magclonerbase.account.AccountData;
import com.dorvavo.magclonerbase.account.LoginController;
import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.requests.AppRequests;
import com.dorvavo.magclonerbase.ui.utils.LibraryUtils;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.databases.LocalIssueCache;
import com.dorvavo.magclonerreader.downloaders.DownloadServiceTool;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.shortcuts.DynamicShortcuts;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;
import com.dorvavo.magclonerreader.utils.FileTools;
import com.dorvavo.magclonerreader.utils.issueread.IssueStartChoice;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import dagger.Provides;

@dagger.Module
public class ActivityModule {

    /**
     * Set once in the constructor and never replaced; every object built below receives this same
     * reference, so the Context stays reachable as long as any of those objects does.
     */
    private final Context mContext;

    public ActivityModule(Context activity) {
        this.mContext = activity;
    }

    @Provides
    IssueStartChoice provideIssueStartChoice(DeviceInfo mDeviceInfo) {
        return new IssueStartChoice(mContext, mDeviceInfo);
    }

    @Provides
    LayoutInflater provideLayoutInflater() {
        // The inflater is bound to mContext, so views it inflates resolve theme and resources
        // through that Context.
        return LayoutInflater.from(mContext);
    }

    @Provides
    StartReadMagazineUtil provideStartReadMagazineUtil(IssueStartChoice issueStartChoice, DeviceInfo deviceInfo, FileTools fileTools, ServerDataCustomBuild serverDataCustomBuild, LocalIssueCache localIssueCache, AnalyticsSuite firebaseAnalytics, DynamicShortcuts dynamicShortcuts) {
        // Unlike the other arguments, the DownloadServiceTool is not injected: a fresh one built
        // with a null argument is created on every call, so the graph cannot swap it out.
        return new StartReadMagazineUtil(mContext, issueStartChoice, deviceInfo, fileTools, serverDataCustomBuild, localIssueCache, firebaseAnalytics, dynamicShortcuts, new DownloadServiceTool(null));
    }

    @Provides
    LibraryUtils provideLibraryUtils(IssueStartChoice issueStartChoice, FileTools mFileTools, MCPreferences mPreferences, ServerDataCustomBuild mServerData, AppInfo mAppInfo, ArchivedItems mArchivedItems, EpubDownloader epubDownloader, FilePathBuilder mFilePathBuilder) {
        return new LibraryUtils(mContext, issueStartChoice,  mFileTools, mPreferences, mServerData, mAppInfo, mArchivedItems, epubDownloader, mFilePathBuilder);
    }

    @Provides
    LoginController provideLoginController(AppInfo appInfo, AccountData accountData, AppRequests appRequests, DeviceInfo deviceInfo) {
        return new LoginController(mContext, appInfo, accountData, appRequests, deviceInfo);
    }
}
