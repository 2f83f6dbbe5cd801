/*
 * Base for EPUB reading screens, extended by magazine skins, and acting as the View for
 * BaseEpubPresenter. onCreate injects dependencies, hands itself to the presenter and settles
 * night mode. It then reads the issue and EPub from the intent and starts the presenter. On a
 * first launch, night mode comes from reader options; after recreation, it comes from the value
 * saved in onSaveInstanceState. Toolbar colours come from the theme when possible; otherwise the
 * presenter is asked for them, and updateToolbarColour applies them to both toolbars.
 */
package com.dorvavo.epubreader.ui.activities;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.base.ui.BaseActivity;
import com.dorvavo.epubreader.model.EPub;
import com.dorvavo.epubreader.tools.ReaderOptions;
import com.dorvavo.epubreader.ui.menu.SplitToolbar;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.server.ReaderRequests;
import com.dorvavo.magclonerreader.utils.MCLog;

import javax.inject.Inject;

/**
 * This activity is extendable by other magazine skins
 */
@SuppressWarnings("WeakerAccess") //Allow access to child classes
public abstract class BaseEpubActivity extends BaseActivity implements BaseEpubPresenter.View
{
    private static final String TAG = "BaseEpubActivity";

    /**
     * Bundle key under which the presenter's night mode survives activity recreation.
     */
    private static final String KEY_CURRENT_NIGHT_MODE = "currentnightmode";
    private static final String KEY_TITLE_COLOUR = "titlecolour";
    /**
     * Intent extra keys, protected so subclasses can build and read the same intents.
     */
    protected static final String KEY_ISSUE = "issue";
    protected static final String KEY_EPUB = "epub";

    /**
     * Optional in the layout; every use checks for null because some skins have no bottom toolbar.
     */
    @Nullable
    @BindView(R.id.epub_toolbar_bottom)
    SplitToolbar mToolbarBottom;

    protected Context mContext;
    protected Issue mIssue;
    protected EPub mEpub;

    @Inject
    protected ReaderOptions mReaderOptions;

    @Inject
    BaseEpubPresenter mPresenter;

    @Inject
    ReaderRequests mReaderRequests;

    @Inject
    protected ImageLoaderStatic mImageLoaderStatic;

    @Inject
    LayoutInflater mLayoutInflater;

    /**
     * Kept so that a toast still on screen can be cancelled before the next one is shown.
     */
    private Toast mNightModeToast;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        mContext = this;

        // The presenter needs its View before night mode or the issue are passed to it.
        mPresenter.init(this);
        // The mask keeps only the night bits of the configuration; the value is only logged here.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        MCLog.v(TAG,"currentNightMode = " + currentNightMode);

        // A fresh launch applies the stored user option, while a recreated activity restores the
        // presenter's mode from the bundle instead.
        if (savedInstanceState == null) {
            setNightMode(mReaderOptions.getNightMode());
        } else {
            mPresenter.setCurrentNightMode(savedInstanceState.getInt(KEY_CURRENT_NIGHT_MODE));
        }

        mIssue = getIntent().getParcelableExtra(KEY_ISSUE);
        mEpub = getIntent().getParcelableExtra(KEY_EPUB);

        mPresenter.setIssue(mIssue);

        mPresenter.start(); //night mode is set here, either from user settings or from restored state
    }

    @Override
    protected void resetNightMode()
    {
        //night mode is set in onCreate instead
    }

    @Override
    protected void onInject()
    {
        ((BaseApplication) getApplication()).getAppComponent().plusActivityComponent(new ActivityModule(this)).inject(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        mPresenter.onResume();
    }

    @Override
    protected void initUi()
    {
        super.initUi();
        // A false result means no theme colour was applied, so the bottom toolbar is left alone
        // and the presenter is asked to supply a colour.
        if (!setToolbarColour(mToolbar, false)) {
            // if a theme colour couldn't be set
            mPresenter.loadToolbarColour();
        } else {
            if (mToolbarBottom != null) {
                setToolbarColour(mToolbarBottom, false);
            }
        }
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getIntent().removeExtra("toolbarcolour");
    }

    @Override
    public int getDayNightMode()
    {
        // Same masked value that onCreate logs, exposed to the presenter.
        return getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }

    /**
     * Empty hook that subclasses can override; it runs after updateToolbarColour has recoloured
     * the toolbars.
     */
    protected void coloursLoaded()
    {
        //nothing
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The superclass only sees items that menuItemPressed did not handle.
        return menuItemPressed(item) || super.onOptionsItemSelected(item);

    }

    /**
     * @return true if menu item handled here
     */
    @SuppressWarnings("UnusedReturnValue")
    protected boolean menuItemPressed(MenuItem item)
    {
        boolean handled = true;
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        else if (item.getItemId() == R.id.menu_epub_toggle_colour) {
            mPresenter.cycleNightMode(true);
        }
        else {
            handled = false;
        }

        return handled;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Read back in onCreate when savedInstanceState is not null.
        outState.putInt(KEY_CURRENT_NIGHT_MODE, mPresenter.getCurrentNightMode());
    }

    @Override
    public void setNightMode(@AppCompatDelegate.NightMode int nightMode)
    {
        //AppCompatActivity's delegate will apply the night mode
        getDelegate().setLocalNightMode(nightMode);
    }

    @Override
    public void showToast(@StringRes int text)
    {
        if (mNightModeToast != null) {
            // if current toast exists, destroy it before creating a new one to avoid multiple
            // showing after setting dark/night mode.
            mNightModeToast.cancel();
        }
        mNightModeToast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
        mNightModeToast.show();
    }

    @Override
    public void updateToolbarColour(int colour)
    {
        // Stored in the inherited field before either toolbar is recoloured.
        mToolbarColour = colour;
        setToolbarColour(mToolbar, true);
        if (mToolbarBottom != null) {
            setToolbarColour(mToolbarBottom, true);
        }
        coloursLoaded();
    }

    @Override
    public int getCompatColour(@ColorRes int resource)
    {
        return ContextCompat.getColor(this, resource);
    }

    @Override
    public Context getActivityContext()
    {
        return this;
    }

    @Override
    public void onCancelled()
    {
        //Do nothing
    }
}
