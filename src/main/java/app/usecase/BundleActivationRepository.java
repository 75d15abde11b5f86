package app.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

import melbelia.entity.Bond;
import melbelia.entity.Subscription;

public interface BundleActivationRepository {
    /**
     * Activates a batch of Bond values for one Subscription and reports one Boolean.
     */
    Object activateBundleList(Subscription subscription, List<? extends Bond> bonds, Continuation<? super Boolean> continuation);
}
