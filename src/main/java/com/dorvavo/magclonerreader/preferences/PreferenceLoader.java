/*
 * Hands out SharedPreferences for the held Context: either the app's default store or a private
 * store named by the given key.
 */
package com.dorvavo.magclonerreader.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceLoader {
    private Context mContext;

    public PreferenceLoader(Context context) {
        mContext = context;
    }

    public SharedPreferences getDefaultSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public SharedPreferences getNamedSharedPreferences(String key) {
        return mContext.getSharedPreferences(key, Context.MODE_PRIVATE);
    }
}
