// Stand-in for Firebase Performance Monitoring's URLConnection wrapper (firebase-perf is not served):
// the connection is handed back unmeasured.
package com.google.firebase.perf.network;

import java.net.URLConnection;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static URLConnection instrument(URLConnection connection) {
        return connection;
    }
}
