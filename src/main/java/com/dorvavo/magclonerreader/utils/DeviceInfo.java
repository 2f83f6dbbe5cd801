/*
 * Reports device traits that drive display and download choices: Android version checks, screen
 * size class, network state, status bar height, a build tier and a download concurrency cap.
 * getCustomBuildVersion and getMaxConcurrentDownloads both compare the large memory class from the
 * injected ActivityManager against LOW_RAM_THRESHOLD, so they agree on which devices count as low
 * on memory. Network answers fall back to true when the app lacks the network state permission.
 * The static version checks need no instance; the rest read through the Context passed at
 * construction.
 */
package com.dorvavo.magclonerreader.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.dorvavo.homefarmer.R;

public class DeviceInfo {
    private final Context mContext;

    private final ActivityManager mActivityManager;

    /**
     * Megabytes, the unit of getLargeMemoryClass; below it a device gets the lower download cap
     * and never a custom build tier.
     */
    private static final int LOW_RAM_THRESHOLD = 256;
    private static final int DEFAULT_MAX_CONCURRENT_DOWNLOADS = 4;
    private static final int LOW_RAM_MAX_CONCURRENT_DOWNLOADS = 2;


    public static boolean isPreMarshmallow() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    public static boolean isMinLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Same check as the instance method isMinMarshmallow, callable without an instance.
     */
    public static boolean sIsMinMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isMin7_1() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1;
    }

    public static boolean isMinO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isMinN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public boolean isMinMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public DeviceInfo(Context context, ActivityManager activityManager) {
        mContext = context;
        mActivityManager = activityManager;
    }

    public boolean isLargeScreen() {
        return mContext.getResources().getBoolean(R.bool.is_large_screen);
    }

    public boolean isXLargeScreen() {
        return mContext.getResources().getBoolean(R.bool.is_xlarge_screen);
    }

    // Without the network state permission the device is assumed to be online
    public boolean isOnline() {
        boolean isOnline = true;
        if (hasNetworkStatePermission()) {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo == null || !netInfo.isConnected()) {
                isOnline = false;
            }
        }
        return isOnline;
    }

    // Without the network state permission the device is assumed to be on wifi
    public boolean isWifi() {
        boolean isWifi = true;
        if (hasNetworkStatePermission()) {
            ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            // The type name must equal "WIFI", so a connected mobile network returns false.
            if (netInfo == null || !netInfo.isConnected() || !netInfo.getTypeName().equals("WIFI")) {
                isWifi = false;
            }
        }
        return isWifi;
    }

    @SuppressLint("InlinedApi")
    private boolean hasNetworkStatePermission() {
        final String permission = "android.permission.ACCESS_NETWORK_STATE";
        final int res = mContext.checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Returns the per-app heap limit in megabytes for large-heap apps, not the total RAM of the
     * device.
     */
    private int getDeviceMemory() {
        return mActivityManager.getLargeMemoryClass();
    }


    public int getStatusBarHeight() {
        int result = 0;
        // status_bar_height is looked up by name in the platform package; an id of 0 means no such
        // resource, and the height then stays 0.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Only large screens at or above LOW_RAM_THRESHOLD qualify; they then split on the shorter
     * display side in pixels, so 800x1280 gives HIGHRES while 600x1024, or a shorter side of
     * exactly 700, gives NORMAL.
     */
    public CUSTOM_BUILD_VERSION getCustomBuildVersion() {
        CUSTOM_BUILD_VERSION customBuildVersion;

        if (isLargeScreen()) {
            if (getDeviceMemory() < LOW_RAM_THRESHOLD) {
                customBuildVersion = CUSTOM_BUILD_VERSION.NONE;
            } else {
                WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
                Display display = wm.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);

                if(Math.min(size.x, size.y) > 700){
                    customBuildVersion = CUSTOM_BUILD_VERSION.HIGHRES;
                }else{
                    customBuildVersion = CUSTOM_BUILD_VERSION.NORMAL;
                }
            }
        } else {
            customBuildVersion = CUSTOM_BUILD_VERSION.NONE;
        }
        return customBuildVersion;
    }


    /**
     * A large memory class of 192 gives 2; 256 or more gives 4.
     */
    public int getMaxConcurrentDownloads() {
        return getDeviceMemory() < LOW_RAM_THRESHOLD ? LOW_RAM_MAX_CONCURRENT_DOWNLOADS : DEFAULT_MAX_CONCURRENT_DOWNLOADS;
    }


    public enum CUSTOM_BUILD_VERSION {
        NONE, // Device is not eligible
        NORMAL, // Standard issues
        HIGHRES // High resolution issues
    }
}
