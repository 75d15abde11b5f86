/*
 * Declares a single suspending call that returns the Installment list.
 */
package melbelia.data.repository

import melbelia.entity.Installment

interface PaymentInfoRepository {
	suspend fun getInstallments(): List<Installment>
}
