// Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics), not served by the registry
// (Fabric is shut down): the kit keeps the exceptions it is given in the log instead of sending them.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        if (Fabric.isInitialized()) {
            Log.w(TAG, "non-fatal", throwable);
        }
    }

    @Override
    public String getIdentifier() {
        return "com.crashlytics.sdk.android:crashlytics";
    }
}
