package app.usecase

import melbelia.entity.mgm.MgmUsedPointsHistoryInfo

/**
 * Single suspend entry point that yields MgmUsedPointsHistoryInfo.
 */
interface MgmUsedPointsProvider {
    suspend operator fun invoke(): MgmUsedPointsHistoryInfo
}
