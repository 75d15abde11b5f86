package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.data.ws.api.utils.model.ResetPassRequest;
import melbelia.entity.ResetPass;

public interface PasswordResetRepository {
    /**
     * The request type comes from the utils model package, not the simyoapi one.
     */
    Object resetPassword(ResetPassRequest resetPassRequest, Continuation<? super ResetPass> continuation);
}
