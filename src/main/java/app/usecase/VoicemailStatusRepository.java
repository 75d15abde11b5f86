package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.Subscription;

/**
 * Reads a Boolean per Subscription; VoicemailController writes using the same types.
 */
public interface VoicemailStatusRepository {
    Object getVoicemailStatus(Subscription subscription, Continuation<? super Boolean> continuation);
}
