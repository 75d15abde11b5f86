package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.Subscription;

public interface RoamingController {
    /**
     * Two boolean arguments, enabled and then option, so swapping them still compiles.
     */
    Object setRoamingStatus(Subscription subscription, boolean enabled, boolean option, Continuation<? super Boolean> continuation);
}
