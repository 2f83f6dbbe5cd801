/*
 * Persists the reader's text size and night mode in the supplied SharedPreferences under
 * "textsize" and "epub_nightmode". The getters fall back to TEXT_SIZE_NORMAL and NIGHT_MODE_AUTO
 * when nothing is stored. The setters write with apply, which commits asynchronously.
 */
package com.dorvavo.epubreader.tools;

import android.content.SharedPreferences;

public class ReaderOptions {

    /**
     * getNightMode returns whatever int was saved, and nothing checks it against these three
     * values.
     */
    public static int NIGHT_MODE_AUTO = 0;
    public static int NIGHT_MODE_OFF = 1;
    public static int NIGHT_MODE_ON = 2;

    private static final String PREF_TEXT_SIZE = "textsize";

    /**
     * setTextSize stores any int, so a value outside these five constants is kept and returned as
     * is.
     */
    public static final int TEXT_SIZE_SMALLER = 60;
    public static final int TEXT_SIZE_SMALL = 80;
    public static final int TEXT_SIZE_NORMAL = 100;
    public static final int TEXT_SIZE_LARGE = 120;
    public static final int TEXT_SIZE_LARGER = 140;
    public static final double TEXT_SIZE_LARGE_SCREEN_MODIFIER = 1.2d;

    public static final String NIGHTMODE = "epub_nightmode";

    private final SharedPreferences mSharedPreferences;

    public ReaderOptions(SharedPreferences sharedPreferences) {
        mSharedPreferences = sharedPreferences;
    }

    public int getTextSize(){
        return mSharedPreferences.getInt(PREF_TEXT_SIZE, TEXT_SIZE_NORMAL);
    }

    public void setTextSize(int textSize){
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putInt(PREF_TEXT_SIZE, textSize);
        edit.apply();
    }

    public int getNightMode(){
        return mSharedPreferences.getInt(NIGHTMODE, NIGHT_MODE_AUTO);
    }


    public void setNightmode(int mode) {
        SharedPreferences.Editor edit = mSharedPreferences.edit();
        edit.putInt(NIGHTMODE, mode);
        edit.apply();
    }
}
