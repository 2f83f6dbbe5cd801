/*
 * Abstract activity base for popup-style screens that size and dim their own window. onCreate
 * injects dependencies, then reads a toolbar colour and a button colour from the launching intent.
 * setupToolbar applies the toolbar colour. The two setPopup methods size the window from dimension
 * resources: a fixed size on large screens, and a size bounded by the screen otherwise. The home
 * button closes the popup.
 */
package com.dorvavo.base.ui;

import android.annotation.TargetApi;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.MenuItem;
import android.view.WindowManager;

import com.google.android.gms.R;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ActivityModule;
import com.dorvavo.magclonerreader.downloaders.image.ImageLoaderStatic;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import javax.inject.Inject;

public abstract class PopupBase extends BaseActivity
{
    /**
     * Intent extra keys; a missing extra reads as 0, which setupToolbar treats as no colour.
     */
    protected static final String KEY_TOOLBAR_COLOUR = "toolbar_colour";
    protected static final String KEY_BUTTON_COLOUR = "button_colour";


    @Inject
    protected ImageLoaderStatic mImageLoaderStatic;
    @Inject
    protected DeviceInfo mDeviceInfo;


    private int mToolbarColour;
    protected int mButtonColour;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Injection runs before super.onCreate so the injected fields are already set while the
        // superclass's onCreate runs.
        onInject();

        super.onCreate(savedInstanceState);

        mToolbarColour = getIntent().getIntExtra(KEY_TOOLBAR_COLOUR, 0);
        mButtonColour = getIntent().getIntExtra(KEY_BUTTON_COLOUR, 0);
    }


    @Override
    protected void onInject()
    {
        ((BaseApplication) getApplication()).getAppComponent()
                .plusActivityComponent(new ActivityModule(this))
                .inject(this);
    }


    /**
     * Overrides the BaseActivity hook so popups get no extra toolbar padding.
     */
    @Override
    protected boolean shouldAddPaddingToToolBar()
    {
        return false;
    }


    /**
     * Call after the content view is set, since findViewById needs the layout; a zero colour or a
     * layout without that toolbar leaves the background untouched.
     */
    protected void setupToolbar()
    {
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(tb);

        if(mToolbarColour != 0 && tb != null)
            tb.setBackgroundColor(mToolbarColour);
    }



    /**
     * Large screens use popup_issue_width. Other screens take the smaller of the screen width
     * minus default_padding_large and popup_issue_width_maximum. The height wraps the content. For
     * example, a 720px screen with 32px padding and a 600px maximum gives min(688, 600) = 600.
     */
    public void setPopupWrapHeight()
    {
        WindowManager.LayoutParams params = getWindow().getAttributes();

        if (isLargeScreen())
            params.width = getResources().getDimensionPixelSize(com.dorvavo.homefarmer.R.dimen.popup_issue_width);
        else
        {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // available width
            params.width = Math.min(size.x - getResources().getDimensionPixelSize(com.dorvavo.homefarmer.R.dimen.default_padding_large), getResources().getDimensionPixelSize(com.dorvavo.homefarmer.R.dimen.popup_issue_width_maximum));
        }

        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        params.alpha = 1.0f;
        params.dimAmount = 0.8f;
        // Assigning flags replaces the window's existing flags with FLAG_DIM_BEHIND alone, which
        // is what makes dimAmount take effect.
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        getWindow().setAttributes(params);
    }


    /**
     * TargetApi covers the API 24 isInMultiWindowMode call. That call only runs when
     * DeviceInfo.isMinN() is true and the device reports a large screen, so a large screen in
     * multi-window mode counts as small.
     */
    @TargetApi(24)
    private boolean isLargeScreen()
    {
        boolean isTrue = mDeviceInfo.isLargeScreen();

        // in multi-window mode a large screen is treated as small
        if(DeviceInfo.isMinN() && isTrue)
            return !isInMultiWindowMode();

        return isTrue;
    }


    /**
     * Like setPopupWrapHeight, but also fixes the height. Large screens use popup_issue_height.
     * Other screens use min(screen height minus default_padding_large,
     * popup_issue_height_maximum), for example min(1280 - 32, 900) = 900. The dim here is 0.7
     * rather than 0.8.
     */
    public void setPopupFixedSize()
    {
        WindowManager.LayoutParams params = getWindow().getAttributes();

        if (isLargeScreen())
        {
            params.width = getResources().getDimensionPixelSize(com.dorvavo.homefarmer.R.dimen.popup_issue_width);
            params.height = getResources().getDimensionPixelSize(com.dorvavo.homefarmer.R.dimen.popup_issue_height);
        }
        else
        {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            // available width
            params.width = Math.min(size.x - getResources().getDimensionPixelSize(com.dorvavo.homefarmer.R.dimen.default_padding_large), getResources().getDimensionPixelSize(com.dorvavo.homefarmer.R.dimen.popup_issue_width_maximum));

            // available height
            params.height = Math.min(size.y - getResources().getDimensionPixelSize(com.dorvavo.homefarmer.R.dimen.default_padding_large), getResources().getDimensionPixelSize(com.dorvavo.homefarmer.R.dimen.popup_issue_height_maximum));
        }

        params.alpha = 1.0f;
        params.dimAmount = 0.7f;
        params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        getWindow().setAttributes(params);
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean toBeCalled;
        // The toolbar's home button closes the popup and consumes the event; every other item goes
        // to BaseActivity's handling.
        if (item.getItemId() == android.R.id.home)
        {
            toBeCalled = true;
            finish();
        }
        else
            toBeCalled =  super.onOptionsItemSelected(item);

        return toBeCalled;
    }



}
