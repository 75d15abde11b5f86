package app.usecase;

import kotlin.coroutines.Continuation;

/**
 * Its shape matches the other threshold checks, so only the interface type tells them apart.
 */
public interface ProgressThresholdCheck {
    Object invoke(float value, Continuation<? super Boolean> continuation);
}
