// Stand-in for reprint (com.github.ajalt.reprint:core), not served by the registry: one fingerprint
// back end that Reprint delegates to.
package com.github.ajalt.reprint.core;

import android.os.CancellationSignal;

public interface ReprintModule {
    boolean isHardwarePresent();

    boolean hasFingerprintRegistered();

    void authenticate(CancellationSignal cancellationSignal, AuthenticationListener listener);

    int tag();
}
