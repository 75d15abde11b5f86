package app.usecase;

import app.model.QueryOptions;

import kotlin.coroutines.Continuation;

import melbelia.data.ws.api.simyoapi.model.ConsumptionsByCycleRequest;
import melbelia.entity.ConsumptionsByCycle;

public interface ConsumptionsByCycleRepository {
    /**
     * queryOptions may be null when the caller leaves it out.
     */
    Object getConsumptionsByCycle(ConsumptionsByCycleRequest consumptionsByCycleRequest, QueryOptions queryOptions, Continuation<? super ConsumptionsByCycle> continuation);

    // Default-argument bridge: bit 1 of mask leaves queryOptions unset (null).
    static Object getConsumptionsByCycle$default(ConsumptionsByCycleRepository consumptionsByCycleRepository, ConsumptionsByCycleRequest consumptionsByCycleRequest, QueryOptions queryOptions, Continuation continuation, int mask, Object marker) {
        // A non-null marker means a super call, which default arguments cannot serve here; direct
        // calls pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getConsumptionsByCycle");
        } else if ((mask & 2) != 0) {
            // Only the 2 bit matters: mask 2 or 3 gives null, mask 1 keeps the argument.
            queryOptions = null;
        }
        // The request is forwarded unchanged; only queryOptions may be replaced.
        return consumptionsByCycleRepository.getConsumptionsByCycle(consumptionsByCycleRequest, queryOptions, continuation);
    }
}
