package com.dorvavo.magclonerbase.indexing;

/**
 * The app screen a deep-link URL leads to, as worked out by DeepLinking.getDeepLinkLocation.
 */
public enum DeepLinkPosition {
    HOMEPAGE,
    MY_LIBRARY,
    MY_POCKETMAGS,
    SETTINGS,
    LOGIN_REGISTER,
    READER,
    CODE_ACTIVATION,
    CATEGORY,
    STORE_TITLE
}
