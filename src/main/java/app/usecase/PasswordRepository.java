package app.usecase;

import kotlin.coroutines.Continuation;

public interface PasswordRepository {
    /**
     * Three Strings in order: username, then old, then new; a swap compiles without error.
     */
    Object changePassword(String username, String oldPassword, String newPassword, Continuation<? super Boolean> continuation);
}
