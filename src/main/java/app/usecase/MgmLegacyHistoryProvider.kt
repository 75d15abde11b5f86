package app.usecase

import melbelia.entity.mgm.MgmLegacyHistoryInfo

/**
 * Single suspend entry point that yields MgmLegacyHistoryInfo.
 */
interface MgmLegacyHistoryProvider {
    suspend operator fun invoke(): MgmLegacyHistoryInfo
}
