package app.usecase;

import java.util.List;

import melbelia.entity.BundlesGroup;
import melbelia.entity.Subscription;

import kotlin.coroutines.Continuation;

public interface ExtraBundlesApi {
    /**
     * Returns bundles already grouped as BundlesGroup for one subscription.
     */
    Object getExtraBundleList(Subscription subscription, Continuation<? super List<BundlesGroup>> continuation);
}
