package app.usecase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface LogoutRepository {
    /**
     * Completes with Unit, so no success flag is returned.
     */
    Object logOut(Continuation<? super Unit> continuation);
}
