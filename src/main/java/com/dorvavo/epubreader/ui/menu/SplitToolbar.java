package com.dorvavo.epubreader.ui.menu;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;

/**
 * The bottom bar of the article pager. It is a plain Toolbar, so the activity colours, moves, shows
 * and hides it like the top one.
 */
public class SplitToolbar extends Toolbar {

    public SplitToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
