package com.dorvavo.magclonerreader.reader.picker.Utils;

import android.view.View;

import com.dorvavo.magclonerreader.datamodel.Picker;

/**
 * A picker and the view made for it; isAdded records whether the view is on screen.
 */
public class PickerView {

    public Picker picker;
    public View view;
    public boolean isAdded;
    /** True while a hotspot's fade-out runs, until it ends or the hotspot is shown again. */
    public boolean isHiding;

    public PickerView(Picker picker) {
        this.picker = picker;
    }

    public PickerView(Picker picker, View view) {
        this.picker = picker;
        this.view = view;
    }
}
