package app.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

import melbelia.entity.Bond;
import melbelia.entity.Subscription;

public interface BundleDeactivationRepository {
    /**
     * Takes the same arguments as BundleActivationRepository.activateBundleList.
     */
    Object deactivateBundleList(Subscription subscription, List<? extends Bond> bonds, Continuation<? super Boolean> continuation);
}
