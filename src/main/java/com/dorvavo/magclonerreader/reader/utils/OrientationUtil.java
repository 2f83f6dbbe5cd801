/*
 * Picks one of three page layouts from a width, a height and the issue. Both public overloads
 * reduce their input to a width and height, from the display or from a view size, and share one
 * private decision. The double-page setting is read from the preferences on every call, so a
 * change takes effect on the next call.
 */
package com.dorvavo.magclonerreader.reader.utils;

import android.app.Activity;
import android.graphics.Point;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.preferences.ReaderPreferences;

public class OrientationUtil {
    private final ReaderPreferences mReaderPreferences;

    public enum OrientationMode {
        PORTRAIT,
        LANDSCAPE_SINGLE_PAGE,
        LANDSCAPE_DOUBLE_PAGE
    }

    public OrientationUtil(ReaderPreferences readerPreferences) {
        mReaderPreferences = readerPreferences;
    }

    public OrientationMode getOrientation(Activity activity, Issue issue) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);

        return getOrientationMode(size.x, size.y, issue);
    }

    public OrientationMode getOrientation(SizeCompat viewSize, Issue issue) {
        return getOrientationMode(viewSize.getWidth(), viewSize.getHeight(), issue);
    }

    private OrientationMode getOrientationMode (int width, int height, Issue issue) {
        // Square sizes count as portrait. For example, 800x800 gives PORTRAIT, and 1280x800 gives
        // LANDSCAPE_DOUBLE_PAGE only when double-page mode is on and the issue is not single-page.
        if (width > height) {
            return mReaderPreferences.getDoublePageMode() && !issue.isSinglePage()
                    ? OrientationMode.LANDSCAPE_DOUBLE_PAGE
                    : OrientationMode.LANDSCAPE_SINGLE_PAGE;
        } else {
            return OrientationMode.PORTRAIT;
        }
    }
}
