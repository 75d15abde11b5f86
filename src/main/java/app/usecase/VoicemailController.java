package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.Subscription;

public interface VoicemailController {
    /**
     * The Object return is either the Boolean or the suspension marker.
     */
    Object setVoicemailStatus(Subscription subscription, boolean enabled, Continuation<? super Boolean> continuation);
}
