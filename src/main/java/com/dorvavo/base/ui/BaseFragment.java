/*
 * Base fragment that uses its host BaseActivity for toasts, dialogs, the loading spinner,
 * navigation and toolbar resets, and also serves as the callback for the injected
 * StartReadMagazineUtil. On attach it caches the host, injects its dependencies through an
 * activity-level component and then registers itself as the util's callback. On detach it drops
 * the host reference. Each forwarding method checks the cached host first, so calls made while
 * detached are ignored rather than failing.
 */
package com.dorvavo.base.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.downloaders.storage.StorageLocation;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import javax.inject.Inject;

/**
 * Subclasses inherit the four injected fields, which stay null until onAttach has run onInject.
 */
public class BaseFragment extends Fragment
        implements StartReadMagazineUtil.Callback
{
    protected static final String KEY_MAGAZINE = "magazine";
    protected static final String KEY_ISSUES = "issues";

    private static final String TAG = "BaseFragment";


    @Inject
    protected ReaderRequests mReaderRequests;
    @Inject
    protected ImageLoaderStatic mImageLoaderStatic;
    @Inject
    protected StorageLocation mStorageLocation;
    @Inject
    protected StartReadMagazineUtil mStartReadMagazineUtil;


    // The colour this fragment will change the toolbar to, if set to 0, will not change the toolbar colour
    protected int mToolBarColour = 0;

    protected int mBrandColour = 0;

    protected String mToolbarLogoUrl;
    protected boolean mLoadedCustomColour;


    /**
     * Non-null only between onAttach and onDetach; every forwarding method tests it, so calls
     * outside that window do nothing.
     */
    @Nullable
    private BaseActivity mBaseActivity;


    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // The cast requires the host to extend BaseActivity; any other host throws
        // ClassCastException here.
        if(getActivity() != null)
            mBaseActivity = (BaseActivity) getActivity();

        if(mBaseActivity != null)
            mBaseActivity.hideSpinner();

        // Must come before setCallback below, because mStartReadMagazineUtil is null until
        // injection fills it.
        onInject();

        mStartReadMagazineUtil.setCallback(this);
    }


    @Override
    public void onDetach()
    {
        // Cleared before super.onDetach so callbacks arriving after detach fall into the null
        // checks instead of reaching a detached activity.
        mBaseActivity = null;

        super.onDetach();
    }


    /**
     * Builds a child component from the application's component with an ActivityModule for the
     * host, then injects this fragment; getActivity() must be non-null, which holds when called
     * from onAttach.
     */
    public void onInject()
    {
        ((BaseApplication) getActivity().getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(getActivity()))
                .inject(this);

    }



    @Override
    public void onResume()
    {
        super.onResume();

        Log.v(TAG, "onResume, mToolbarColor = " + mToolBarColour);

        // Runs on every resume, so returning to a fragment whose mToolBarColour is 0 always
        // restores the activity's default toolbar.
        resetToolbarColour();


        if(mBaseActivity != null)
            mBaseActivity.hideSpinner();
    }


    /**
     * With a non-zero mToolBarColour this does nothing, leaving the colour to the subclass.
     */
    protected void resetToolbarColour()
    {
        // reset the toolbar when no custom colour is set
        if(mBaseActivity != null && mToolBarColour == 0)
            mBaseActivity.resetToolbar();
    }



    @Nullable
    protected BaseActivity getBaseActivity()
    {
        return mBaseActivity;
    }


    /**
     * Asks the host to rebuild its options menu so menu items reflect current fragment state;
     * while detached nothing happens.
     */
    protected void updateToolBarItems()
    {
        if(mBaseActivity != null)
            mBaseActivity.invalidateOptionsMenu();
    }



    /**
     * The callback methods below each forward to the host when attached and are dropped otherwise,
     * with nothing queued for later.
     */
    @Override
    public void showToast(@StringRes int text, int length)
    {
        if(mBaseActivity != null)
            mBaseActivity.showToast(text, length);
    }


    @Override
    public void showErrorToast(int error)
    {
        if(mBaseActivity != null)
            mBaseActivity.showErrorToast(error);
    }


    @Override
    public void showLoadingDialog()
    {
        if(mBaseActivity != null)
            mBaseActivity.showLoadingDialog();
    }


    @Override
    public void hideLoadingDialog()
    {
        if(mBaseActivity != null)
            mBaseActivity.hideLoadingDialog();
    }


    @Override
    public void showDialog(@StringRes int title, @StringRes int message)
    {
        if(mBaseActivity != null)
            mBaseActivity.showDialog(title, message);
    }


    @Override
    public void showDialog(@StringRes int title, @StringRes int message, DialogInterface.OnClickListener okListener)
    {
        if(mBaseActivity != null)
            mBaseActivity.showDialog(title, message, okListener);
    }


    @Override
    public void showDialog(@StringRes int title, String message)
    {
        if(mBaseActivity != null)
            mBaseActivity.showDialog(title, message);
    }


    @Override
    public void showDialog(@StringRes int titleRes, @StringRes int messageRes,
                           @StringRes int positiveButtonRes, DialogInterface.OnClickListener positiveButtonListener,
                           @StringRes int negativeButtonRes, DialogInterface.OnClickListener negativeButtonListener)
    {
        if(mBaseActivity != null)
            mBaseActivity.showDialog(titleRes, messageRes, positiveButtonRes, positiveButtonListener, negativeButtonRes, negativeButtonListener);
    }


    /**
     * Unlike the other callbacks this has no host check; it returns getContext(), which is null
     * once the fragment is detached.
     */
    @Override
    public Context getActivityContext()
    {
        return getContext();
    }


    @Override
    public void goToIntent(Intent intent)
    {
        if(mBaseActivity != null)
            mBaseActivity.goToIntent(intent);
    }


    @Override
    public void goToIntent(Intent intent, Bundle bundle)
    {
        if(mBaseActivity != null)
            mBaseActivity.goToIntent(intent, bundle);
    }


    @Override
    public void onCancelled()
    {

    }


    /**
     * Finishes the whole hosting activity, not just this fragment.
     */
    @Override
    public void finishActivity()
    {
        if(mBaseActivity != null)
            mBaseActivity.finishActivity();
    }
}
