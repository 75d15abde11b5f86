package app.usecase;

import app.model.QueryOptions;

import kotlin.coroutines.Continuation;

import melbelia.data.ws.api.simyoapi.model.ConsumptionsRequest;
import melbelia.entity.Consumptions;
import melbelia.entity.Subscription;

public interface ConsumptionsRepository2 {
    /**
     * queryOptions may be null when the caller leaves it out.
     */
    Object getConsumptions(Subscription subscription, ConsumptionsRequest consumptionsRequest, QueryOptions queryOptions, Continuation<? super Consumptions> continuation);

    // Default-argument bridge: bit 2 of mask leaves queryOptions unset (null).
    static Object getConsumptions$default(ConsumptionsRepository2 consumptionsRepository2, Subscription subscription, ConsumptionsRequest consumptionsRequest, QueryOptions queryOptions, Continuation continuation, int mask, Object marker) {
        // A non-null marker means a super call, which default arguments cannot serve here; direct
        // calls pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getConsumptions");
        } else if ((mask & 4) != 0) {
            // Only the 4 bit matters: mask 4 or 7 gives null, mask 3 keeps the argument.
            queryOptions = null;
        }
        // subscription and consumptionsRequest are forwarded unchanged; only queryOptions may be
        // replaced.
        return consumptionsRepository2.getConsumptions(subscription, consumptionsRequest, queryOptions, continuation);
    }
}
