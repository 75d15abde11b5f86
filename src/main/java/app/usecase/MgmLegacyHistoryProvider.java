package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.mgm.MgmLegacyHistoryInfo;

/**
 * Single suspend entry point that yields MgmLegacyHistoryInfo.
 */
public interface MgmLegacyHistoryProvider {
    Object invoke(Continuation<? super MgmLegacyHistoryInfo> continuation);
}
