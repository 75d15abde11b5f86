package app.usecase;

import kotlin.coroutines.Continuation;

/**
 * register and unregister take the same token String and report a Boolean.
 */
public interface PushRegistrationRepository {
    Object register(String token, Continuation<? super Boolean> continuation);

    Object unregister(String token, Continuation<? super Boolean> continuation);
}
