/*
 * An asynchronous login interface. Each of its three methods reports completion through a Void
 * callback, so the outcome is only success or error.
 */
package com.melbelia.domain.repository;

import com.melbelia.domain.callback.RepositoryCallback;

public interface LoginRepository {
    void login(String identity, String password, boolean rememberPassword, RepositoryCallback<Void> loginListener);
    void rememberPassword(String identity, String password, RepositoryCallback<Void> rememberPasswordListener);
    /**
     * Takes no credentials; whatever it uses must come from its implementation.
     */
    void autologin(RepositoryCallback<Void> autoLoginCallback);

}
