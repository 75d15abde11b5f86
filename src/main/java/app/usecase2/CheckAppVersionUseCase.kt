/*
 * Satisfies AppVersionRepository by running UtilsRepository's version check inside the inherited
 * bg call and returning the VersionInfo it yields.
 */
package app.usecase2

import app.usecase.AppVersionRepository
import melbelia.data.repository.UtilsRepository
import melbelia.entity.VersionInfo
import melbelia.entity.base.AppUseCase

class CheckAppVersionUseCase(
    private val utilsRepository: UtilsRepository
) : AppUseCase(), AppVersionRepository {
    override suspend fun checkAppVersion(): VersionInfo {
        return bg {
            utilsRepository.checkAppVersion()
        }
    }
}
