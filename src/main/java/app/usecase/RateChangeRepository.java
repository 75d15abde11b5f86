package app.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

import melbelia.entity.Bond;
import melbelia.entity.NewRateChange;
import melbelia.entity.Subscription;

public interface RateChangeRepository {
    /**
     * Mobile changes go by Bond values and fiber changes by String ids; both yield a
     * NewRateChange.
     */
    Object getRatesChange(Subscription subscription, List<? extends Bond> bonds, Continuation<? super NewRateChange> continuation);

    Object getRatesFiberChange(Subscription subscription, List<String> ids, Continuation<? super NewRateChange> continuation);
}
