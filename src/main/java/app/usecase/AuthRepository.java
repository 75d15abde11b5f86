package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.AccessToken;

public interface AuthRepository {
    /**
     * login carries an extra Boolean flag; loginWihMsisdn takes no password.
     */
    Object login(String username, String password, boolean flag, Continuation<? super AccessToken> continuation);

    Object loginWihMsisdn(String msisdn, Continuation<? super AccessToken> continuation);
}
