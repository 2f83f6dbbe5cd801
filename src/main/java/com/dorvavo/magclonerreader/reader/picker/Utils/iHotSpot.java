package com.dorvavo.magclonerreader.reader.picker.Utils;

/**
 * A picker view that is told when the hot spot holding it is shown or hidden.
 */
public interface iHotSpot {

    void onHotSpotShown();

    void onHotSpotHide();
}
