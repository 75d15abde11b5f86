package app.usecase;

import kotlin.coroutines.Continuation;

/**
 * Only the shown-count read suspends; the flags and setters are synchronous.
 */
public interface LocationPermissionPrefs {
    Object getNumTimesLocationBackgroundPermissionMessageShown(Continuation<? super Integer> continuation);

    boolean isLocationEnabled();

    boolean isShownOnce();

    void setLocationEnabled(boolean enabled);

    void setShownCount(int count);

    void setShownOnce(boolean shown);
}
