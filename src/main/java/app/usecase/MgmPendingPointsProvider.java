package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.mgm.MgmYouWillReceivePointsInfo;

/**
 * Single suspend entry point that yields MgmYouWillReceivePointsInfo.
 */
public interface MgmPendingPointsProvider {
    Object invoke(Continuation<? super MgmYouWillReceivePointsInfo> continuation);
}
