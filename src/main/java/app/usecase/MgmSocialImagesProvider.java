package app.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

import melbelia.entity.mgm.MgmImagesSocialInfo;

/**
 * Delivers a list of MgmImagesSocialInfo through the continuation.
 */
public interface MgmSocialImagesProvider {
    Object invoke(Continuation<? super List<MgmImagesSocialInfo>> continuation);
}
