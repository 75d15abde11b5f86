package app.usecase;

import app.model.QueryOptions;

import kotlin.coroutines.Continuation;

import melbelia.entity.AddressData;
import melbelia.entity.Functionality;
import melbelia.entity.PersonalDataRQRDTO;
import melbelia.entity.ResourcePurchaseRQRDTO;
import melbelia.entity.UserSubscriptions;

/**
 * Only the resource purchase call yields a String; the other pin calls report a Boolean.
 */
public interface PinCodeRepository {
    Object authPinCodeDeliveryAddress(AddressData addressData, Continuation<? super Boolean> continuation);

    Object authPinCodePersonalData(PersonalDataRQRDTO personalDataRQRDTO, Continuation<? super Boolean> continuation);

    Object authPinCodeResourcePurchase(ResourcePurchaseRQRDTO resourcePurchaseRQRDTO, Continuation<? super String> continuation);

    Object getSubscriptions(QueryOptions queryOptions, Continuation<? super UserSubscriptions> continuation);

    Object sendPinCode(Functionality functionality, Continuation<? super Boolean> continuation);

    // Default-argument bridge: bit 0 of mask leaves queryOptions unset (null).
    static Object getSubscriptions$default(PinCodeRepository pinCodeRepository, QueryOptions queryOptions, Continuation continuation, int mask, Object marker) {
        // A non-null marker means a super call, which default arguments cannot serve here; direct
        // calls pass null.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getSubscriptions");
        } else if ((mask & 1) != 0) {
            // Any mask with the 1 bit set replaces the argument: mask 1 or 3 gives null, mask 0 or
            // 2 keeps it.
            queryOptions = null;
        }
        // Implementations must accept a null queryOptions, because an omitted argument arrives as
        // null.
        return pinCodeRepository.getSubscriptions(queryOptions, continuation);
    }
}
