// Stand-in for reprint (com.github.ajalt.reprint:core), not served by the registry: the module over the
// platform FingerprintManager (API 23 and later) that Reprint.initialize registers.
package com.github.ajalt.reprint.core;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

@SuppressWarnings("deprecation")
public class MarshmallowReprintModule implements ReprintModule {
    public static final int TAG = 1;
    private final Context context;

    public MarshmallowReprintModule(Context context) {
        this.context = context.getApplicationContext();
    }

    private FingerprintManager manager() {
        return (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    @Override
    public boolean isHardwarePresent() {
        FingerprintManager m = manager();
        return m != null && m.isHardwareDetected();
    }

    @Override
    public boolean hasFingerprintRegistered() {
        FingerprintManager m = manager();
        return m != null && m.hasEnrolledFingerprints();
    }

    @Override
    public void authenticate(CancellationSignal cancellationSignal, final AuthenticationListener listener) {
        manager().authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                listener.onSuccess(TAG);
            }

            @Override
            public void onAuthenticationFailed() {
                listener.onFailure(AuthenticationFailureReason.AUTHENTICATION_FAILED, false, null, TAG, 0);
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                AuthenticationFailureReason reason = errorCode == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT
                        ? AuthenticationFailureReason.LOCKED_OUT
                        : errorCode == FingerprintManager.FINGERPRINT_ERROR_TIMEOUT ? AuthenticationFailureReason.TIMEOUT
                        : AuthenticationFailureReason.UNKNOWN;
                listener.onFailure(reason, true, errString, TAG, errorCode);
            }
        }, null);
    }

    @Override
    public int tag() {
        return TAG;
    }
}
