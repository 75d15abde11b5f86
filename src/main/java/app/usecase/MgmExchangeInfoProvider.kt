package app.usecase

import melbelia.entity.mgm.MgmExchangeInfo

/**
 * Single suspend entry point that yields MgmExchangeInfo.
 */
interface MgmExchangeInfoProvider {
    suspend operator fun invoke(): MgmExchangeInfo
}
