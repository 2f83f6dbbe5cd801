package com.dorvavo.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.dorvavo.magclonerreader.downloaders.IssueDownloadService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The issue download service as the system runs it: the app's bindService calls get its binder,
 * and deliver() hands it the intents that the app started. Destroyed after the test, so its
 * static running flag does not leak into other tests.
 */
public class DownloadService extends ExternalResource {

    private ServiceController<IssueDownloadService> mController;

    /** Creates the service and hands its binder to the app's bindService calls. */
    @Override
    protected void before() {
        // The service's injection builds the app's Retrofit client, whose host the server setting gives.
        StubServer.get();
        Application app = RuntimeEnvironment.getApplication();
        mController = Robolectric.buildService(IssueDownloadService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, IssueDownloadService.class), mController.get().onBind(null));
    }

    @Override
    protected void after() {
        // An answer still on its way would reach the next test.
        Ui.idleUntilAnswered();
        // Pages still downloading would be written into the next test's storage.
        IssueDownloadService service = mController.get();
        service.getPrintIssueDownload().stopAllDownloads();
        service.getCustomIssueDownload().stopAllDownloads();
        Ui.idleUntil(() -> downloading(service.getPrintIssueDownload()) + downloading(service.getCustomIssueDownload()) == 0);
        mController.destroy();
    }

    private static int downloading(Object issueDownload) {
        return ReflectionHelpers.<ThreadPoolExecutor>getField(issueDownload, "mThreadPoolExecutor").getActiveCount();
    }

    public IssueDownloadService get() {
        return mController.get();
    }

    /** Hands every intent that the app started for a service to the download service. */
    public void deliver() {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            mController.get().onStartCommand(intent, 0, 1);
        }
    }
}
