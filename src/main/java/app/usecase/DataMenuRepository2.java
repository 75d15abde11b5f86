package app.usecase;

import D6.f_2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import melbelia.entity.DataMenu;

public interface DataMenuRepository2 {
    Object deleteAllDataMenu(Continuation<? super Unit> continuation);

    Object deleteDataMenu(DataMenu dataMenu, Continuation<? super Unit> continuation);

    /**
     * Does not suspend: lookup by id returns an f_2 at once, while writes and deletes suspend.
     */
    f_2 getDataMenuById(long id);

    Object saveDataMenu(DataMenu dataMenu, Continuation<? super Unit> continuation);
}
