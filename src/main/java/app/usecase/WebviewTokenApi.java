package app.usecase;

import melbelia.entity.AccessToken;

import kotlin.coroutines.Continuation;

public interface WebviewTokenApi {
    /**
     * Takes no arguments, and each call yields an AccessToken.
     */
    Object refreshWebviewToken(Continuation<? super AccessToken> continuation);
}
