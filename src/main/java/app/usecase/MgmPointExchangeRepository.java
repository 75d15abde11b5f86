package app.usecase;

import kotlin.coroutines.Continuation;

public interface MgmPointExchangeRepository {
    /**
     * The two long ids follow points and share a type, so swapping them still compiles.
     */
    Object mgmPointExchange(int points, long firstId, long secondId, Continuation<? super Boolean> continuation);
}
