// Stand-in for reprint (com.github.ajalt.reprint:core), not served by the registry: fingerprint
// authentication through the registered module (the platform FingerprintManager after initialize).
package com.github.ajalt.reprint.core;

import android.content.Context;
import android.os.CancellationSignal;

public final class Reprint {
    private static ReprintModule module;
    private static CancellationSignal cancellationSignal;

    private Reprint() {
    }

    public static void initialize(Context context) {
        registerModule(new MarshmallowReprintModule(context));
    }

    public static void registerModule(ReprintModule reprintModule) {
        module = reprintModule;
    }

    public static boolean isHardwarePresent() {
        return module != null && module.isHardwarePresent();
    }

    public static boolean hasFingerprintRegistered() {
        return module != null && module.hasFingerprintRegistered();
    }

    public static void authenticate(AuthenticationListener listener) {
        if (module == null || !module.isHardwarePresent()) {
            listener.onFailure(AuthenticationFailureReason.NO_HARDWARE, true, null, 0, 0);
            return;
        }
        if (!module.hasFingerprintRegistered()) {
            listener.onFailure(AuthenticationFailureReason.NO_FINGERPRINTS_REGISTERED, true, null, module.tag(), 0);
            return;
        }
        cancellationSignal = new CancellationSignal();
        module.authenticate(cancellationSignal, listener);
    }

    public static void cancelAuthentication() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }
}
