package app.usecase;

import kotlin.coroutines.Continuation;

public interface ExpiryCheck {
    /**
     * The result depends on both key and time; the unit of time is fixed by implementations.
     */
    Object invoke(String key, long time, Continuation<? super Boolean> continuation);
}
