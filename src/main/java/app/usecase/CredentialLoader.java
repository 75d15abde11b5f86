package app.usecase;

import app.unsigned.m_2;

import app.model.LoginMode;

import kotlin.coroutines.Continuation;

public interface CredentialLoader {
    /**
     * Both loaders yield m_2; biometrics are keyed by username, while credentials take no key.
     */
    Object loadBiometricsData(String username, Continuation<? super m_2> continuation);

    Object loadCredentials(Continuation<? super m_2> continuation);

    Object loadLoginMode(Continuation<? super LoginMode> continuation);

    Object loadOnboardingShowCount(Continuation<? super Integer> continuation);

    Object loginWasMigrated(Continuation<? super Boolean> continuation);
}
