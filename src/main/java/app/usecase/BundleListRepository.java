package app.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

import melbelia.entity.Bond;
import melbelia.entity.Subscription;

public interface BundleListRepository {
    /**
     * The result list is typed as extending Bond, so callers read it but cannot add to it.
     */
    Object getBundleList(Subscription subscription, Continuation<? super List<? extends Bond>> continuation);
}
