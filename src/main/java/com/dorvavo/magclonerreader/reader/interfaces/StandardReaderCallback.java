package com.dorvavo.magclonerreader.reader.interfaces;

import android.support.v4.view.ViewPager;

import com.dorvavo.magclonerreader.datamodel.Picker;
import com.dorvavo.magclonerreader.reader.adapters.ThumbnailAdapterRecycler;
import com.dorvavo.magclonerreader.reader.views.MagazinePage;

import java.util.ArrayList;

/**
 * What the print reader offers its adapter and controllers: pages, pickers, the pager and the
 * thumbnail strip.
 */
public interface StandardReaderCallback {

    MagazinePage getMagazinePage(int position);

    ArrayList<Picker> getPickerArray();

    void showPage(int page);

    ViewPager getPager();

    int getNumberOfPages();

    ThumbnailAdapterRecycler getThumbnailAdapterRecycler();
}
