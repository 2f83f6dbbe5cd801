package com.dorvavo.magclonerreader.datamodel;

/**
 * An entry of the home layout's ListAppPromotionAppData; the app reads none of its fields.
 */
public class AppPromotion {
}
