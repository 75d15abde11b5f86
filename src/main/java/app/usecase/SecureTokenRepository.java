package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.data.ws.api.simyoapi.model.TokenOneUse;

public interface SecureTokenRepository {
    /**
     * Has the same signature as AvailableOffersRepository.getSecureToken.
     */
    Object getSecureToken(Continuation<? super TokenOneUse> continuation);
}
