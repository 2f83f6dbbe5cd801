/*
 * Declares a child graph for reader screens and views. A parent component creates it with a
 * ReaderModule, and it resolves that module's bindings together with everything the parent
 * provides, then injects the listed activities, views and controllers.
 */
package com.dorvavo.base.di.components;

import com.dorvavo.base.di.modules.ReaderModule;
import com.dorvavo.magclonerreader.reader.activities.ReaderBaseActivity;
import com.dorvavo.magclonerreader.reader.activities.ReaderCustomActivity;
import com.dorvavo.magclonerreader.reader.activities.ReaderPrintActivity;
import com.dorvavo.magclonerreader.reader.controllers.BookmarksController;
import com.dorvavo.magclonerreader.reader.custombuild.CustomScrollViewPage;
import com.dorvavo.magclonerreader.reader.custombuild.CustomView;
import com.dorvavo.magclonerreader.reader.picker.StandardPicker;
import com.dorvavo.magclonerreader.reader.share.ReaderShareActivity;
import com.dorvavo.magclonerreader.reader.views.MagazineView;
import com.dorvavo.magclonerreader.reader.views.ViewPickerGalleryItem;
import com.dorvavo.magclonerreader.utils.issueread.ActivityReaderShortcut;

import dagger.Subcomponent;

/**
 * It carries no scope annotation and ReaderModule's methods are unscoped, so each injection gets
 * fresh OrientationUtil, GetBitmap and PickerViewGenerator objects.
 */
@Subcomponent(
    modules = {
        ReaderModule.class
    }
)
public interface ReaderSubComponent {

    void inject(ReaderBaseActivity activity);

    void inject(ReaderCustomActivity activity);

    void inject(ReaderPrintActivity activity);

    void inject(CustomView view);

    void inject(ReaderShareActivity readerActivity);

    void inject(MagazineView magazineView);

    void inject(BookmarksController bookmarksController);

    void inject(ViewPickerGalleryItem viewPickerGalleryItem);

    void inject(StandardPicker standardPicker);

    void inject(CustomScrollViewPage customScrollViewPage);

    void inject(ActivityReaderShortcut activityReaderShortcut);
}
