package app.usecase

import melbelia.entity.mgm.MgmYouWillReceivePointsInfo

/**
 * Single suspend entry point that yields MgmYouWillReceivePointsInfo.
 */
interface MgmPendingPointsProvider {
    suspend operator fun invoke(): MgmYouWillReceivePointsInfo
}
