package app.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

import melbelia.entity.SpentBundle;
import melbelia.entity.Subscription;

/**
 * Spent bundles are listed per Subscription.
 */
public interface SpentBundlesRepository {
    Object getSpentBundles(Subscription subscription, Continuation<? super List<SpentBundle>> continuation);
}
