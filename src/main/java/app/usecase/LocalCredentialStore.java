package app.usecase;

import app.model.LoginMode;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Each method is a Kotlin suspend function seen from Java: the Object return is either the
 * suspension marker or Unit.
 */
public interface LocalCredentialStore {
    Object clearBiometricsData(Continuation<? super Unit> continuation);

    Object clearCredentials(Continuation<? super Unit> continuation);

    Object saveBiometricsData(String username, String biometricsData, Continuation<? super Unit> continuation);

    Object saveCredentials(String username, String password, Continuation<? super Unit> continuation);

    Object saveLoginMode(LoginMode loginMode, Continuation<? super Unit> continuation);

    Object saveLoginWasMigrated(boolean migrated, Continuation<? super Unit> continuation);

    Object saveOnboardingShowCount(int count, Continuation<? super Unit> continuation);
}
