package app.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

import melbelia.entity.PendingOrder;

/**
 * Takes nothing but the continuation and yields a list of PendingOrder.
 */
public interface PendingOrderRepository {
    Object getPendingOrders(Continuation<? super List<PendingOrder>> continuation);
}
