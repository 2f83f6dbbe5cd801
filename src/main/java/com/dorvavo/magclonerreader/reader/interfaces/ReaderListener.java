package com.dorvavo.magclonerreader.reader.interfaces;

import com.dorvavo.magclonerreader.datamodel.Issue;

/**
 * Receives the page turns that ReaderEventListener picks up.
 */
public interface ReaderListener {

    void onPageTurn(int from, int to, Issue issue, boolean isCustom);
}
