/*
 * Base for library screens: it holds the injected library helpers and keeps a DownloadServiceTool
 * bound to the download service only while the fragment is resumed.
 */
package com.dorvavo.magclonerbase.ui.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.dorvavo.base.ui.BaseFragment;
import com.dorvavo.magclonerbase.databases.ArchivedItems;
import com.dorvavo.magclonerbase.ui.utils.LibraryUtils;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.downloaders.DownloadServiceTool;
import com.dorvavo.magclonerreader.preferences.MCPreferences;
import com.dorvavo.magclonerreader.utils.AppInfo;

import javax.inject.Inject;

/**
 * Base of the library screens: the issue menu (read, download, delete, hide) through
 * {@link LibraryUtils}, and the binding to the download service for progress.
 */
public abstract class FragmentBaseLibraryInject extends BaseFragment implements LibraryUtils.OnLibraryUtilsListener {

    @Inject
    protected LibraryUtils mLibraryUtils;
    @Inject
    protected ArchivedItems mArchivedItems;
    @Inject
    protected MCPreferences mPreferences;
    @Inject
    protected AppInfo mAppInfo;

    /**
     * Built in onCreate from the injected mLibraryUtils, so injection must already be done when
     * onCreate runs.
     */
    private DownloadServiceTool mDownloadServiceTool;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // LibraryUtils hands the service's progress on to this fragment.
        mDownloadServiceTool = new DownloadServiceTool(mLibraryUtils);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Binding on every resume pairs with the unbind in onPause, so the fragment follows
        // download progress only while it is in the foreground.
        reBindToService();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDownloadServiceTool.doUnbindService(getActivity());
    }

    protected void showPopupMenu(Issue issue, View anchor) {
        mLibraryUtils.getPopupMenu(issue, anchor, this).show();
    }

    @Override
    public void reBindToService() {
        // This is also a LibraryUtils listener callback, so it can run while no activity is
        // attached; in that case it does nothing, because binding needs an activity.
        if (getActivity() != null) {
            mDownloadServiceTool.doBindService(getActivity());
        }
    }
}
