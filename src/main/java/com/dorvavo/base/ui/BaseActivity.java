/*
 * Base activity for the app's screens: it injects its dependencies through the application's
 * Dagger component, registers itself as the StartReadMagazineUtil callback, and provides toolbar,
 * spinner, toast, dialog and navigation helpers. onCreate fixes the order: night mode is set
 * before the super call, injection follows, and only then is the injected util used. initUi looks
 * up the toolbar and spinner by ID, so it finds them only once a layout containing them is set.
 * The toolbar colour comes from mToolbarColour or, failing that, from the launching intent.
 */
package com.dorvavo.base.ui;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.homefarmer.R;
import com.dorvavo.magclonerreader.analytics.AnalyticsSuite;
import com.dorvavo.magclonerreader.datamodel.FilterObject;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.utils.AppInfo;
import com.dorvavo.magclonerreader.utils.DeviceInfo;
import com.dorvavo.magclonerreader.utils.Dialogs;
import com.dorvavo.magclonerreader.utils.McColourUtils;
import com.dorvavo.magclonerreader.utils.issueread.StartReadMagazineUtil;

import java.util.ArrayList;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity implements StartReadMagazineUtil.Callback {
    private final static String TAG = "BaseActivity";

    /**
     * Set in onInject and null before then, so no injected field may be used before the injection
     * step in onCreate.
     */
    @Inject
    protected StartReadMagazineUtil mStartReadMagazineUtil;

    @Inject
    protected ImageLoaderStatic mImageLoaderStatic;
    @Inject
    protected DeviceInfo mDeviceInfo;
    @Inject
    protected AppInfo mAppInfo;
    @Inject
    protected AnalyticsSuite mAnalyticsSuite;

    /**
     * Set by initUi; stays null when the layout has no R.id.toolbar view.
     */
    protected Toolbar mToolbar;
    /**
     * initUi hides it, and only setSpinner shows it; null when the layout has no spinner.
     */
    private Spinner mSpinner;

    /**
     * Zero means unset, and setToolbarColour then tries the intent extra; because of this, fully
     * transparent black (0x00000000) cannot be chosen.
     */
    @ColorInt
    protected int mToolbarColour;

    /**
     * Intent extra keys available to subclasses.
     */
    protected static final String KEY_TOOLBAR_COLOUR = "toolbarcolour";
    protected static final String KEY_ISSUE = "issue";
    protected static final String KEY_MAGAZINE = "magazine";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the night mode is already in place while the AppCompat
        // delegate sets up the activity.
        resetNightMode();
        super.onCreate(savedInstanceState);
        // Injection must finish before the next line, which uses the injected util.
        onInject();

        mStartReadMagazineUtil.setCallback(this);
    }

    protected void resetNightMode() {
        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }


    /**
     * Subclasses can override this; the default builds an activity subcomponent with this activity
     * as its module argument.
     */
    protected void onInject() {
        ((BaseApplication) getApplication())
                .getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }

    /**
     * Sets the colour of the Activities toolbar to the set {@link #mToolbarColour} field
     *
     * @return - true if the colour has been set, false if there is no {@link #mToolbarColour} set or toolbar
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected boolean setToolbarColour(Toolbar toolbar, Boolean animate) {
        // Example: if mToolbarColour is 0 and the intent extra is 0xFF3366CC, the field takes that
        // colour; with a ColorDrawable background and animate true, the toolbar animates from its
        // current colour, otherwise the colour is set directly; either way true is returned.
        // animate must be non-null when the background is a ColorDrawable, because it is unboxed
        // there.
        boolean result = false;
        if (toolbar != null) {
            if (mToolbarColour == 0) {
                // The extra is read only while the field is zero; after a non-zero colour is
                // stored, later calls reuse it.
                mToolbarColour = getIntent().getIntExtra(KEY_TOOLBAR_COLOUR, 0);
            }
            if (mToolbarColour != 0) {

                if (toolbar.getBackground() instanceof ColorDrawable && animate) {
                    ColorDrawable dFrom = (ColorDrawable) toolbar.getBackground();

                    McColourUtils.animateViewColour(toolbar, dFrom.getColor(), mToolbarColour);
                } else {
                    toolbar.setBackgroundColor(mToolbarColour);
                }
                result = true;
            }
        }
        return result;
    }

    /**
     * sets toolbar colour to default state
     *
     * @param toolbar
     */
    public void resetToolBarColour(Toolbar toolbar) {
        // Unlike setToolbarColour, toolbar must be non-null here; the change is animated only when
        // the current background is a plain colour.
        final int toColour = getResources().getColor(R.color.app_brand_colour_actionbar);

        if (toolbar.getBackground() instanceof ColorDrawable) {
            ColorDrawable dFrom = (ColorDrawable) toolbar.getBackground();
            McColourUtils.animateViewColour(toolbar, dFrom.getColor(), toColour);
        } else {
            toolbar.setBackgroundColor(toColour);
        }
    }

    /**
     * Does nothing here; subclasses can override it.
     */
    public void resetToolbar(){

    }

    protected void initUi() {
        mToolbar = findViewById(R.id.toolbar);

        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            // Status bar padding is applied only when a toolbar exists, because setStatusBar
            // writes to mToolbar.
            setStatusBar();
        }
        mSpinner = findViewById(R.id.spinner_toolbar);
        if (mSpinner != null) {
            // The spinner starts hidden until setSpinner supplies filters.
            mSpinner.setVisibility(View.GONE);
        }
    }

    private void setStatusBar() {
        // With the default rule the KitKat check always passes; an override could enable padding
        // on older versions, where only the padding is applied. The window draws under a
        // translucent status bar, so top padding equal to the bar's height keeps the toolbar
        // content below it.
        if (shouldAddPaddingToToolBar()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Translucent status bar
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }

            mToolbar.setPadding(0, mDeviceInfo.getStatusBarHeight(), 0, 0);
        }
    }

    protected boolean shouldAddPaddingToToolBar() {
        return DeviceInfo.isMinLollipop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses any loading dialog still showing so that it does not outlive the activity.
        Dialogs.hideLoadingDialog();
    }

    public void hideSpinner() {
        if (mSpinner != null) {
            mSpinner.setVisibility(View.GONE);
            // Clearing the adapter drops the filter list the spinner holds.
            mSpinner.setAdapter(null);
        }
    }

    /**
     * Does nothing when the layout has no spinner. Each call builds a fresh adapter over filters,
     * whose toString supplies the row text; initalPosition must be a valid index into filters.
     */
    public void setSpinner(ArrayList<FilterObject> filters, AdapterView.OnItemSelectedListener listener, int initalPosition) {
        if (mSpinner != null) {
            mSpinner.setVisibility(View.VISIBLE);
            ArrayAdapter<FilterObject> adapter = new ArrayAdapter<FilterObject>(this, R.layout.spinner_item_library, filters);
            adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);

            mSpinner.setAdapter(adapter);
            mSpinner.setOnItemSelectedListener(listener);
            mSpinner.setSelection(initalPosition);
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    @Override
    public void showToast(@StringRes int text, int length) {
        Toast.makeText(this, text, length).show();
    }

    @Override
    public void showErrorToast(int error) {
        // The error code is formatted into the R.string.error_toast text; for example, error 404
        // gives that string with 404 filled in.
        Toast.makeText(this, getString(R.string.error_toast, error), Toast.LENGTH_LONG).show();

    }

    @Override
    public void showLoadingDialog() {
        Dialogs.showLoadingDialog(this);
    }

    @Override
    public void hideLoadingDialog() {
        Dialogs.hideLoadingDialog();
    }

    @Override
    public void showDialog(@StringRes int title, @StringRes int message) {
        // Any exception from building or showing the dialog is dropped, so a failed dialog is
        // never reported.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setCancelable(true);

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void showDialog(@StringRes int title, @StringRes int message, DialogInterface.OnClickListener positiveButtonListener) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The caller's listener replaces the plain dismiss used by the two-argument form.
            builder.setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(R.string.ok, positiveButtonListener)
                    .setCancelable(true);

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
        }
    }

    /**
     * Same as the two-ID form, but with the message passed as text.
     */
    @Override
    public void showDialog(@StringRes int title, String message) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message)
                    .setTitle(title)
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .setCancelable(true);

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void showDialog(@StringRes final int title, @StringRes final int message, @StringRes final int positiveButton, final DialogInterface.OnClickListener positiveButtonListener, @StringRes final int negativeButton, final DialogInterface.OnClickListener negativeButtonListener) {

        try {
            // Closes any loading dialog before showing the choice, which the other showDialog
            // forms do not do.
            Dialogs.hideLoadingDialog();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(message)
                    .setTitle(title)
                    .setNegativeButton(negativeButton, negativeButtonListener)
                    .setPositiveButton(positiveButton, positiveButtonListener);

            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception ex) {
            // Unlike the other forms, this one prints failures instead of dropping them silently.
            ex.printStackTrace();
        }
    }


    /**
     * Takes no action on cancellation; subclasses can override it.
     */
    @Override
    public void onCancelled() {

    }

    @Override
    public Context getActivityContext() {
        return this;
    }

    @Override
    public void goToIntent(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void goToIntent(Intent intent, Bundle bundle) {
        // The bundle is passed as activity start options, not as intent extras.
        startActivity(intent, bundle);
    }

    @Override
    public void finishActivity() {
        finish();
    }

}
