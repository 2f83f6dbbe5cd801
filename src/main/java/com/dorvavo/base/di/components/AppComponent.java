/*
 * Declares the application-wide Dagger graph by combining the listed modules into one set of
 * bindings. It injects the marked fields of objects constructed elsewhere, exposes DeviceInfo
 * directly, and creates the activity and view subcomponents that extend this graph.
 * BaseApplication builds one instance in onCreate and shares it through getAppComponent, so each
 * @Singleton binding here exists once for that instance.
 */
package com.dorvavo.base.di.components;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.di.modules.AnalyticsModule;
import com.dorvavo.base.di.modules.AppIndexModule;
import com.dorvavo.base.di.modules.AppModule;
import com.dorvavo.base.di.modules.AppRequestsModule;
import com.dorvavo.base.di.modules.DownloaderModule;
import com.dorvavo.base.di.modules.EpubModule;
import com.dorvavo.base.di.modules.FileModule;
import com.dorvavo.base.di.modules.FilteringModule;
import com.dorvavo.base.di.modules.FirebaseModule;
import com.dorvavo.base.di.modules.ImageLoaderModule;
import com.dorvavo.base.di.modules.InfoModule;
import com.dorvavo.base.di.modules.IssueCacheModule;
import com.dorvavo.base.di.modules.LocalModule;
import com.dorvavo.base.di.modules.NetworkingModule;
import com.dorvavo.base.di.modules.NotificationsModule;
import com.dorvavo.base.di.modules.PreferenceModule;
import com.dorvavo.base.di.modules.PurchasingModule;
import com.dorvavo.base.di.modules.PushModule;
import com.dorvavo.base.di.modules.ReaderRequestsModule;
import com.dorvavo.base.di.modules.ShareModule;
import com.dorvavo.base.di.modules.StoreModule;
import com.dorvavo.base.di.modules.UserDataModule;
import com.dorvavo.base.di.modules.UtilsModule;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.base.di.modules.VolleyModule;
import com.dorvavo.epubreader.ui.fragments.DialogFragmentTextOptions;
import com.dorvavo.magclonerbase.analytics.InstallReferrer;
import com.dorvavo.magclonerbase.push.PushNotification;
import com.dorvavo.magclonerbase.push.amazon.MyADMMessageHandler;
import com.dorvavo.magclonerbase.push.google.GcmBroadcastReceiver;
import com.dorvavo.magclonerbase.ui.activities.login.LoginRegisterPresenter;
import com.dorvavo.magclonerbase.ui.dialogs.ClientLoginDialog;
import com.dorvavo.magclonerbase.ui.dialogs.HelpDialog;
import com.dorvavo.magclonerbase.ui.dialogs.RestorePurchaseDialog;
import com.dorvavo.magclonerbase.views.WelcomeTourAnimatedView;
import com.dorvavo.magclonerreader.downloaders.IssueDownloadService;
import com.dorvavo.magclonerreader.downloaders.issuedownload.EpubDownloader;
import com.dorvavo.magclonerreader.reader.controllers.ContentsController;
import com.dorvavo.magclonerreader.server.ServerDataCustomBuild;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(
    modules = {
        AppModule.class,
        NetworkingModule.class,
        VolleyModule.class,
        IssueCacheModule.class,
        InfoModule.class,
        PreferenceModule.class,
        UserDataModule.class,
        ReaderRequestsModule.class,
        FileModule.class,
        ImageLoaderModule.class,
        DownloaderModule.class,
        EpubModule.class,
        AnalyticsModule.class,
        FirebaseModule.class,
        UtilsModule.class,
        AppRequestsModule.class,
        FilteringModule.class,
        ShareModule.class,
        LocalModule.class,
        StoreModule.class,
        PurchasingModule.class,
        PushModule.class,
        AppIndexModule.class,
        NotificationsModule.class
    }
)
public interface AppComponent {

    // Each inject method fills the @Inject fields and methods of the argument's declared type and
    // its supertypes. Fields declared only in a subclass are left untouched, so a new subclass
    // needs its own method.
    void inject(ContentsController contentsController);

    void inject(IssueDownloadService issueDownloadService);

    void inject(EpubDownloader epubDownloader);

    void inject(ServerDataCustomBuild serverDataCustomBuild);

    void inject(DialogFragmentTextOptions dialogFragmentTextOptions);

    void inject(PushNotification pushNotification);

    void inject(RestorePurchaseDialog restorePurchaseDialog);

    void inject(HelpDialog helpDialog);

    void inject(LoginRegisterPresenter loginRegisterPresenter);

    void inject(ClientLoginDialog clientLoginDialog);

    void inject(InstallReferrer installReferrer);

    void inject(MyADMMessageHandler myADMMessageHandler);

    void inject(GcmBroadcastReceiver gcmBroadcastReceiver);

    void inject(WelcomeTourAnimatedView welcomeTourAnimatedView);

    // Called from BaseApplication.onCreate right after the component is built, to set its AppInfo
    // field.
    void inject(BaseApplication baseApplication);

    // Provision method that returns the graph's DeviceInfo to code that asks the component
    // directly instead of being injected.
    DeviceInfo provideDeviceInfo();

    // Returns a child component that sees every binding of this graph plus those of the given
    // ActivityModule. Each call makes a new child, so callers keep the one they need.
    ActivityComponent plusActivityComponent(ActivityModule activityModule);

    // Same pattern for views: each call returns a new ViewComponent that inherits this graph and
    // adds ViewModule's bindings.
    ViewComponent plusViewComponent(ViewModule viewModule);
}
