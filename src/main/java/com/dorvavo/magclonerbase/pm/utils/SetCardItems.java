/*
 * Fills card views: it finds a flag drawable from a country code by resource naming convention,
 * and shows the display name of a language for a language/country pair.
 */
package com.dorvavo.magclonerbase.pm.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

public class SetCardItems {

    private final Context mContext;

    public SetCardItems(Context context) {
        mContext = context;
    }

    /**Sets the country flag*/
    public void setCountry(String country, ImageView image) {
        int resId = 0;
        try {
            // The resource name is "flag_" plus the code as passed, e.g. "gb" gives flag_gb;
            // getIdentifier returns 0 when no drawable has that name.
            resId = mContext.getResources().getIdentifier("flag_" + country,
                    "drawable", mContext.getPackageName());
            image.setImageResource(resId);
            image.setVisibility(View.VISIBLE);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**Sets the language name*/
    public void setLanguage(String country, String language, TextView textView) {
        // If either value is null, nothing is set and the view keeps its previous text.
        if (country != null && language != null) {
            Locale locale = new Locale(language,country);
            // getDisplayLanguage names the language in the device's default locale.
            String displayName = locale.getDisplayLanguage();
            textView.setText(displayName);
        }
    }
}
