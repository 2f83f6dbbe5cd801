package com.dorvavo.magclonerbase.ui.navigation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.magclonerbase.R;
import com.dorvavo.magclonerbase.pm.ui.activities.ActivityPmHome;
import com.dorvavo.magclonerreader.utils.DeviceInfo;

import javax.inject.Inject;

/**
 * The store app's side menu: the store, the account page, the library and the issues on this
 * device, under a header naming the signed-in user.
 */
public class NavigationDrawerPM extends NavigationDrawerBase {

    @Inject
    DeviceInfo mDeviceInfo;
    @Inject
    LayoutInflater mLayoutInflater;

    private TextView mUserText;

    public NavigationDrawerPM(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            View header = mLayoutInflater.inflate(R.layout.pm_drawer_header, this, false);
            if (DeviceInfo.isMinLollipop()) {
                // The home's toolbar lies under a translucent status bar; the header does too.
                header.setPadding(header.getPaddingLeft(), header.getPaddingTop() + mDeviceInfo.getStatusBarHeight(),
                        header.getPaddingRight(), header.getPaddingBottom());
            }
            mUserText = header.findViewById(R.id.pm_drawer_header_user);
            addHeaderView(header);
            updateItems();
        }
    }

    @Override
    protected void onInject(Context context) {
        ((BaseApplication) context.getApplicationContext())
                .getAppComponent()
                .plusViewComponent(new ViewModule(context))
                .inject(this);
    }

    @Override
    protected int getMenuResource() {
        return R.menu.navigation_drawer_pm;
    }

    @Override
    public void updateItems() {
        super.updateItems();
        if (mUserText != null) {
            if (mAccountData.isUserAnon()) {
                mUserText.setText(R.string.pm_drawer_not_signed_in);
            } else {
                mUserText.setText(mAccountData.getUserDetails().getUsername());
            }
        }
    }

    @Override
    protected int getItemId(NAVIGATION navigation) {
        if (navigation == NAVIGATION.MY_POCKETMAGS) {
            return R.id.nav_my_account;
        }
        return super.getItemId(navigation);
    }

    /**
     * The issues on this device have no place of their own in the shared NAVIGATION list.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.nav_on_device) {
            ((ActivityPmHome) getContext()).showOnDevice();
            return true;
        }
        return super.onNavigationItemSelected(item);
    }
}
