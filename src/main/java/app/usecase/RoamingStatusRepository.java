package app.usecase;

import java.util.Map;

import kotlin.coroutines.Continuation;

import melbelia.entity.Bond;
import melbelia.entity.Subscription;

public interface RoamingStatusRepository {
    /**
     * The map is keyed by Bond.RateType, so one call covers every rate type returned.
     */
    Object getRoamingStatus(Subscription subscription, Continuation<? super Map<Bond.RateType, Boolean>> continuation);
}
