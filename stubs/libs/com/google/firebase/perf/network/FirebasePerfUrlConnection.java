// Stand-in for Firebase Performance's URLConnection wrapper: hands back the connection it is
// given, so the caller talks to the real URLConnection; nothing is measured or sent.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {

    public static Object instrument(Object connection) {
        return connection;
    }
}
