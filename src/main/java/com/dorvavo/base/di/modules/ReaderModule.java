/*
 * Supplies reader helpers to a subcomponent. OrientationUtil is built from ReaderPreferences;
 * GetBitmap combines a BinToBitmap, a FilePathBuilder and that OrientationUtil;
 * PickerViewGenerator uses the Context passed to the constructor.
 */
package com.dorvavo.base.di.modules;

import android.content.Context;

import com.dorvavo.magclonerreader.downloaders.image.BinToBitmap;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;
import com.dorvavo.magclonerreader.reader.controllers.GetBitmap;
import com.dorvavo.magclonerreader.reader.picker.Utils.PickerViewGenerator;
import com.dorvavo.magclonerreader.reader.utils.OrientationUtil;
import com.dorvavo.magclonerreader.utils.FilePathBuilder;

import dagger.Provides;

@dagger.Module
public class ReaderModule {

    /**
     * Held for the module's lifetime and handed to every PickerViewGenerator it creates.
     */
    private final Context mContext;

    public ReaderModule(Context context) {
        mContext = context;
    }

    /**
     * Unscoped, so each GetBitmap receives its own new OrientationUtil.
     */
    @Provides
    OrientationUtil provideOrientationUtil(ReaderPreferences readerPreferences) {
        return new OrientationUtil(readerPreferences);
    }

    @Provides
    GetBitmap provideGetBitmap(BinToBitmap decode, FilePathBuilder filePathBuilder, OrientationUtil orientationUtil) {
        return new GetBitmap(decode, filePathBuilder, orientationUtil);
    }

    @Provides
    PickerViewGenerator providePickerViews() {
        return new PickerViewGenerator(mContext);
    }
}
