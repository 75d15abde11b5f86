package app.usecase

import melbelia.entity.mgm.MgmCustomerInfo

/**
 * Single suspend entry point that yields MgmCustomerInfo.
 */
interface MgmCustomerInfoProvider {
    suspend operator fun invoke(): MgmCustomerInfo
}
