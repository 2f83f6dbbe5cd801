package com.dorvavo.magclonerreader.reader.interfaces;

import android.graphics.Point;
import android.view.View;

import com.dorvavo.magclonerreader.datamodel.Picker;

/**
 * Clicks on picker views (galleries, buttons, overlays), passed to the view that placed them.
 */
public interface IPickerCallback {

    void onPickerClicked(Picker picker, int seekTo, int page, View view);

    Point getActivitySize();
}
