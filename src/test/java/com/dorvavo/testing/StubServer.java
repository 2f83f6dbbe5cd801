package com.dorvavo.testing;

import stubserver.StoreServer;

/**
 * One stand-in store server per Robolectric sandbox (each sandbox loads its own copy of this class), started on a
 * free port of this machine; every call points the `stub.server` setting, and so every host the app names, at it.
 */
public final class StubServer {

    private static StoreServer sServer;

    private StubServer() {
    }

    public static synchronized StoreServer get() {
        if (sServer == null) {
            sServer = StoreServer.start(0);
        }
        System.setProperty("stub.server", sServer.getBaseUrl());
        return sServer;
    }
}
