package com.dorvavo.magclonerbase.adapters.interfaces;

import android.view.View;

import com.dorvavo.magclonerreader.datamodel.Issue;
import com.dorvavo.magclonerreader.datamodel.Magazine;

/**
 * Opens the overflow menu of a card, anchored at the given view.
 */
public interface OnPopupMenuCalled {

    void showPopupMenu(View anchor, int position);

    void showPopupMenu(View anchor, Issue issue);

    void showPopupMenu(View anchor, Magazine magazine);
}
