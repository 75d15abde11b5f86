package app.usecase;

import melbelia.entity.mgm.MgmInvitationCodeInfo;

import kotlin.coroutines.Continuation;

public interface MgmInvitationApi {
    /**
     * This is the only method, and it takes nothing besides the continuation.
     */
    Object invoke(Continuation<? super MgmInvitationCodeInfo> continuation);
}
