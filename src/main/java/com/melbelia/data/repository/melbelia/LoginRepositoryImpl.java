/*
 * Implements LoginRepository's login, automatic login and password-reminder operations, but every
 * body is empty, so none of them ever calls the callback it receives.
 */
package com.melbelia.data.repository.melbelia;

import com.melbelia.domain.callback.RepositoryCallback;
import com.melbelia.domain.repository.LoginRepository;

public class LoginRepositoryImpl implements LoginRepository {

    @Override
    public void login(final String username, final String password, boolean isRemember, RepositoryCallback<Void> callback) {

    }

    @Override
    public void autologin(RepositoryCallback<Void> callback) {

    }

    @Override
    public void rememberPassword(String msisdn, String email, RepositoryCallback<Void> callback) {

    }
}
