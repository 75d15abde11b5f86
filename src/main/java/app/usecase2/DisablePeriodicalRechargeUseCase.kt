/*
 * Turns off automatic recharge for a subscription given only by its id, by calling the recharges
 * repository's disableAutomaticRecharge inside bg.
 */
package app.usecase2

import app.usecase.PeriodicalRechargeRepository
import melbelia.data.repository.RechargesRepository
import melbelia.entity.base.AppUseCase

class DisablePeriodicalRechargeUseCase(
    private val repository: RechargesRepository) : AppUseCase(), PeriodicalRechargeRepository {

    override suspend fun disablePeriodicalRecharge(subscriptionId: String): Boolean =
        bg { repository.disableAutomaticRecharge(subscriptionId) }
}
