/*
 * Adapts authentication callbacks from the framework biometric prompt and from
 * FingerprintManagerCompat onto a caller-supplied CompatAuthCallback. Each getter builds its
 * adapter lazily on first use and returns that same instance afterwards. Errors and failures pass
 * straight through. Success is turned into a BiometricAuthResult that pairs a converted crypto
 * object with an authentication type. The support path always reports type 2, while the framework
 * path picks the type by SDK level.
 */
package biometric;

import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * Routes both framework BiometricPrompt callbacks and FingerprintManagerCompat callbacks into one
 * CompatAuthCallback.
 */
public class BiometricPromptWrapper {
    /**
     * Receives every event from both adapters; set once at construction.
     */
    public final CompatAuthCallback callbacks;
    /**
     * Null until getSupportCallback first runs.
     */
    public FingerprintManagerCompat.AuthenticationCallback supportCallback;
    /**
     * Null until getFrameworkCallback first runs.
     */
    public BiometricPrompt.AuthenticationCallback frameworkCallback;

    /**
     * onHelp receives only the text, and onSucceeded gets a BiometricAuthResult instead of a
     * platform result type.
     */
    public abstract static class CompatAuthCallback {
        public abstract void onError(int errorCode, CharSequence errString);

        public abstract void onFailed();

        public abstract void onHelp(CharSequence helpString);

        public abstract void onSucceeded(BiometricAuth.BiometricAuthResult result);
    }

    public BiometricPromptWrapper(CompatAuthCallback callbacks) {
        this.callbacks = callbacks;
    }

    public BiometricPrompt.AuthenticationCallback getFrameworkCallback() {
        // Built once by FrameworkCallbacks and cached, so repeated calls return the same adapter.
        if (this.frameworkCallback == null) {
            this.frameworkCallback = FrameworkCallbacks.createFrameworkCallback(this.callbacks);
        }
        return this.frameworkCallback;
    }

    public FingerprintManagerCompat.AuthenticationCallback getSupportCallback() {
        if (this.supportCallback == null) {
            this.supportCallback = new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    BiometricPromptWrapper.this.callbacks.onError(errMsgId, errString);
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    // The help id is dropped; only the text reaches onHelp.
                    BiometricPromptWrapper.this.callbacks.onHelp(helpString);
                }

                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    BiometricAuth.AuthenticationMode crypto;
                    // A null result yields a null crypto value instead of a NullPointerException.
                    if (result != null) {
                        crypto = BaseViewModelFragment.fromCompatCrypto(result.getCryptoObject());
                    } else {
                        crypto = null;
                    }
                    // On this path the type is always 2, whatever the SDK level.
                    BiometricAuth.BiometricAuthResult authResult = new BiometricAuth.BiometricAuthResult(crypto, 2);
                    BiometricPromptWrapper.this.callbacks.onSucceeded(authResult);
                }

                @Override
                public void onAuthenticationFailed() {
                    BiometricPromptWrapper.this.callbacks.onFailed();
                }
            };
        }
        return this.supportCallback;
    }

    public abstract static class FrameworkCallbacks {

        /**
         * Each call returns a new adapter that captures callbacks; the wrapper keeps only one in
         * frameworkCallback.
         */
        public static BiometricPrompt.AuthenticationCallback createFrameworkCallback(final CompatAuthCallback callbacks) {
            return new BiometricPrompt.AuthenticationCallback() {
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    callbacks.onError(errMsgId, errString);
                }

                // Framework help messages are not forwarded, so onHelp never fires on this path.
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                }

                public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                    BiometricAuth.AuthenticationMode crypto;
                    if (result != null) {
                        crypto = BaseViewModelFragment.fromFrameworkCrypto(FrameworkCallbacks.toCryptoObject(result));
                    } else {
                        crypto = null;
                    }
                    // Read from the result on API 30+, unknown (-1) on API 29, 2 below that.
                    int authenticationType = -1;
                    // Example: SDK 31 with a non-null result uses the result's type; SDK 31 with a
                    // null result keeps -1; SDK 29 keeps -1; SDK 28 gets 2.
                    if (Build.VERSION.SDK_INT >= 30) {
                        if (result != null) {
                            authenticationType = AuthenticationTypes.typeOf(result);
                        }
                    } else if (Build.VERSION.SDK_INT != 29) {
                        authenticationType = 2;
                    }
                    BiometricAuth.BiometricAuthResult authResult = new BiometricAuth.BiometricAuthResult(crypto, authenticationType);
                    callbacks.onSucceeded(authResult);
                }

                public void onAuthenticationFailed() {
                    callbacks.onFailed();
                }
            };
        }

        /**
         * Called only with a non-null result, because the caller checks for null first.
         */
        public static BiometricPrompt.CryptoObject toCryptoObject(BiometricPrompt.AuthenticationResult result) {
            return result.getCryptoObject();
        }
    }

    public abstract static class AuthenticationTypes {

        /**
         * getAuthenticationType exists from API 30, and its only caller here runs under an SDK 30
         * or higher check.
         */
        public static int typeOf(BiometricPrompt.AuthenticationResult result) {
            return result.getAuthenticationType();
        }
    }
}
