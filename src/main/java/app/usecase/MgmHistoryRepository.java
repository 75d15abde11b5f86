package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.InviteAFriend;

/**
 * Returns InviteAFriend rather than an Mgm-prefixed entity.
 */
public interface MgmHistoryRepository {
    Object getMgmHistory(Continuation<? super InviteAFriend> continuation);
}
