package app.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

import melbelia.entity.Recharge;
import melbelia.entity.Subscription;

/**
 * Recharge history is read per Subscription as a list.
 */
public interface RechargeHistoryRepository {
    Object getRechargeHistory(Subscription subscription, Continuation<? super List<Recharge>> continuation);
}
