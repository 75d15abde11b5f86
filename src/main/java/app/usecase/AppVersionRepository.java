package app.usecase;

import kotlin.coroutines.Continuation;

import melbelia.entity.VersionInfo;

/**
 * Takes nothing but the continuation and yields VersionInfo.
 */
public interface AppVersionRepository {
    Object checkAppVersion(Continuation<? super VersionInfo> continuation);
}
