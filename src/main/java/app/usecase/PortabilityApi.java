package app.usecase;

import java.util.List;

import melbelia.entity.Customer;
import melbelia.entity.Portability;
import melbelia.entity.PortabilityCancellation;

import kotlin.coroutines.Continuation;

public interface PortabilityApi {
    /**
     * Same signature as MenuApi.getCustomerId, and it also yields a Customer.
     */
    Object getCustomerId(Continuation<? super Customer> continuation);

    Object getPortabilities(Continuation<? super List<Portability>> continuation);

    /**
     * The portability to cancel is chosen by its id.
     */
    Object cancelPortability(String portabilityId, Continuation<? super PortabilityCancellation> continuation);
}
