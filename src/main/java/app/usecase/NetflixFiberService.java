package app.usecase;

import java.util.List;

import melbelia.entity.BundlesNetflixMobile;
import melbelia.entity.EmailAddressData;
import melbelia.entity.NetflixAvailableFiber;
import melbelia.entity.NetflixLinkAccount;
import melbelia.entity.NetflixPlanDomain;
import melbelia.entity.SubscriptionLiteDomain;
import melbelia.entity.UserSubscriptions;

import kotlin.coroutines.Continuation;

/**
 * Operations for the Netflix feature and the fiber and mobile products it is combined with.
 */
public interface NetflixFiberService {

    /**
     * Each method uses Kotlin's suspend convention: the result goes to the continuation, and the
     * returned Object is either that result or the coroutine suspension marker.
     */
    Object getSubscriptions(Continuation<? super UserSubscriptions> continuation);

    Object getNetflixAvailableFibers(Continuation<? super List<NetflixAvailableFiber>> continuation);

    Object getNetflixPLans(Continuation<? super List<NetflixPlanDomain>> continuation);

    Object getPersonalData(Continuation<? super EmailAddressData> continuation);

    Object getLinkAccountUrl(String subscriptionId, String planId, Continuation<? super NetflixLinkAccount> continuation);

    Object getNetflixDefaultPlanId(Continuation<? super String> continuation);

    Object getFiberDefaultProductId(Continuation<? super String> continuation);

    Object getRateBundleList(Continuation<? super List<BundlesNetflixMobile>> continuation);

    Object getMobileDefaultBundleId(Continuation<? super String> continuation);

    Object getCompatibleFiberProductIds(Continuation<? super List<String>> continuation);

    Object getSubscriptionsLite(Continuation<? super List<SubscriptionLiteDomain>> continuation);

    /**
     * The Boolean reports the outcome of adding a Netflix plan to a fiber subscription that
     * already exists.
     */
    Object contractNetflixOnExistingFiber(String subscriptionId, String fiberProductId, String netflixPlanId, Continuation<? super Boolean> continuation);

    /**
     * Takes the same five ids in the same order as changeNetflixPlan, so mixing up the two calls
     * still compiles.
     */
    Object changeTariffFiberOrNetflix(String subscriptionId, String fiberProductId, String netflixPlanId, String mobileSubscriptionId, String mobileBundleId, Continuation<? super Boolean> continuation);

    Object changeNetflixPlan(String subscriptionId, String fiberProductId, String netflixPlanId, String mobileSubscriptionId, String mobileBundleId, Continuation<? super Boolean> continuation);

    /**
     * The result is a plain String, unlike getLinkAccountUrl, which takes the same two ids.
     */
    Object accountRecovery(String subscriptionId, String planId, Continuation<? super String> continuation);
}
