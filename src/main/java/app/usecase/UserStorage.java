package app.usecase;

import D6.f_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import melbelia.entity.UsersSettings;

public interface UserStorage {
    /**
     * Unlike the save methods, this does not suspend; it returns an f_2 directly.
     */
    f_2 getOnboardingCountForUser(String user);

    Object saveOnboardingCount(String user, int count, Continuation<? super Unit> continuation);

    Object saveStoredUser(String user, Continuation<? super Unit> continuation);

    Object saveUsers(UsersSettings usersSettings, Continuation<? super Unit> continuation);
}
