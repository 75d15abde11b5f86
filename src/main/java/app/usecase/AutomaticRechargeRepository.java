package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.Recharge;
import melbelia.entity.Subscription;

public interface AutomaticRechargeRepository {
    /**
     * Yields a single Recharge, unlike the list from RechargeHistoryRepository.
     */
    Object getAutomaticRecharge(Subscription subscription, Continuation<? super Recharge> continuation);
}
