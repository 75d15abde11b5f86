package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.Token;

public interface SessionRepository {
    /**
     * Login state is checked per Token.Scope.
     */
    Object isLoggedIn(Token.Scope scope, Continuation<? super Boolean> continuation);
}
