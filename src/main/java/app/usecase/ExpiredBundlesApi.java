package app.usecase;

import java.util.List;

import melbelia.entity.ExpiredBundle;
import melbelia.entity.Subscription;

import kotlin.coroutines.Continuation;

public interface ExpiredBundlesApi {
    /**
     * Results cover only the subscription the caller passes in.
     */
    Object getExpiredBundles(Subscription subscription, Continuation<? super List<ExpiredBundle>> continuation);
}
