package app.usecase;

import kotlin.coroutines.Continuation;

public interface VisibilityThresholdCheck {
    /**
     * Has the same float-to-Boolean shape as the Ratio and Progress checks.
     */
    Object invoke(float value, Continuation<? super Boolean> continuation);
}
