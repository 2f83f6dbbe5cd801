package com.dorvavo.magclonerbase.adapters.holders;

import com.dorvavo.magclonerreader.server.volley.MCImageLoader;

/**
 * Base of the list row holders that load an image: keeps the image request so a recycled row can
 * cancel it.
 */
public class ViewHolderBase {

    public MCImageLoader.ImageContainer imageContainer;
}
