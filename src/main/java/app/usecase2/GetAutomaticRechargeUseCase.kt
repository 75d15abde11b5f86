/*
 * Reads the automatic recharge set for a subscription from the recharges repository inside bg, and
 * serves it through the AutomaticRechargeRepository interface as a Recharge.
 */
package app.usecase2

import app.usecase.AutomaticRechargeRepository
import melbelia.data.repository.RechargesRepository
import melbelia.entity.Recharge
import melbelia.entity.Subscription
import melbelia.entity.base.AppUseCase

class GetAutomaticRechargeUseCase(private val repository: RechargesRepository) : AppUseCase(), AutomaticRechargeRepository {

    override suspend fun getAutomaticRecharge(subscription: Subscription): Recharge =
        bg { repository.getAutomaticRecharge(subscription) }
}
