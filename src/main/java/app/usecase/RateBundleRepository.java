package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.Bundles;
import melbelia.entity.Subscription;

/**
 * The plain and Postpaid variants share one signature, so callers choose by method name.
 */
public interface RateBundleRepository {
    Object getRateBundleList(Subscription subscription, Continuation<? super Bundles> continuation);

    Object getRateBundleListPostpaid(Subscription subscription, Continuation<? super Bundles> continuation);
}
