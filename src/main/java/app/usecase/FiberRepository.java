package app.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

import melbelia.entity.FiberAvailable;
import melbelia.entity.SubscriberContract;
import melbelia.entity.Subscription;

/**
 * Both lookups take a Subscription as their only input besides the continuation.
 */
public interface FiberRepository {
    Object getAvailableFibers(Subscription subscription, Continuation<? super List<FiberAvailable>> continuation);

    Object getSubcriberContract(Subscription subscription, Continuation<? super SubscriberContract> continuation);
}
