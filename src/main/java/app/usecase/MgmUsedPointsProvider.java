package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.mgm.MgmUsedPointsHistoryInfo;

/**
 * Single suspend entry point that yields MgmUsedPointsHistoryInfo.
 */
public interface MgmUsedPointsProvider {
    Object invoke(Continuation<? super MgmUsedPointsHistoryInfo> continuation);
}
