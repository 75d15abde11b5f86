package app.usecase

import melbelia.entity.VersionInfo

/**
 * Takes nothing but the continuation and yields VersionInfo.
 */
interface AppVersionRepository {
    suspend fun checkAppVersion(): VersionInfo
}
