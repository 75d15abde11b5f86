package app.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

import melbelia.data.ws.api.simyoapi.model.TokenOneUse;
import melbelia.entity.BundlesHiringCombo;
import melbelia.entity.BundlesHiringMobiles;
import melbelia.entity.FibersHiring;
import melbelia.entity.SubscriptionLiteDomain;
import melbelia.entity.UserSubscriptions;

/**
 * Only getAvailableMobiles takes an id; the other offer queries take no subscription argument.
 */
public interface AvailableOffersRepository {
    Object getAvailableCombo(Continuation<? super BundlesHiringCombo> continuation);

    Object getAvailableFibers(Continuation<? super FibersHiring> continuation);

    Object getAvailableMobiles(String id, Continuation<? super BundlesHiringMobiles> continuation);

    /**
     * Has the same signature as SecureTokenRepository.getSecureToken.
     */
    Object getSecureToken(Continuation<? super TokenOneUse> continuation);

    Object getSubscriptions(Continuation<? super UserSubscriptions> continuation);

    /**
     * The Lite variant yields a list of SubscriptionLiteDomain rather than UserSubscriptions.
     */
    Object getSubscriptionsLite(Continuation<? super List<SubscriptionLiteDomain>> continuation);
}
