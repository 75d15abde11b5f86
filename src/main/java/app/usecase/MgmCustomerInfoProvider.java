package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.mgm.MgmCustomerInfo;

/**
 * Single suspend entry point that yields MgmCustomerInfo.
 */
public interface MgmCustomerInfoProvider {
    Object invoke(Continuation<? super MgmCustomerInfo> continuation);
}
