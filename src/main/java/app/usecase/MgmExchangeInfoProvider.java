package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.mgm.MgmExchangeInfo;

/**
 * Single suspend entry point that yields MgmExchangeInfo.
 */
public interface MgmExchangeInfoProvider {
    Object invoke(Continuation<? super MgmExchangeInfo> continuation);
}
