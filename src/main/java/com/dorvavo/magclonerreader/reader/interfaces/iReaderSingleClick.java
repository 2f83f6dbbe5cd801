package com.dorvavo.magclonerreader.reader.interfaces;

import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.View;

import com.dorvavo.magclonerreader.datamodel.Picker;

/**
 * Taps on the reader's pages, passed up from the page views to the reader activity.
 */
public interface iReaderSingleClick {

    void singleClick(@Nullable MotionEvent e, int viewWidth, int viewHeight);

    void pickerClick(Picker picker, int page, View view);

    void videoClick(Picker picker);

    boolean isGalleryShown();
}
