package app.usecase;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvEmailRequest;
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvParentalPinRequest;
import melbelia.data.ws.api.simyoapi.model.ChangeMelbeliaTvPasswordRequest;
import melbelia.data.ws.api.simyoapi.model.PurchaseTvResponse;
import melbelia.entity.EmailAddressData;

/**
 * The three change calls complete with Unit, so no success value comes back from them.
 */
public interface MelbeliaTvRepository2 {
    Object changeMelbeliaTvEmail(String id, ChangeMelbeliaTvEmailRequest changeMelbeliaTvEmailRequest, Continuation<? super Unit> continuation);

    Object changeMelbeliaTvParentalPin(String id, ChangeMelbeliaTvParentalPinRequest changeMelbeliaTvParentalPinRequest, Continuation<? super Unit> continuation);

    Object changeMelbeliaTvPassword(String id, ChangeMelbeliaTvPasswordRequest changeMelbeliaTvPasswordRequest, Continuation<? super Unit> continuation);

    /**
     * Has the same signature as SimRepository2.getPersonalData.
     */
    Object getPersonalData(Continuation<? super EmailAddressData> continuation);

    Object getPurchaseTv(Continuation<? super PurchaseTvResponse> continuation);
}
