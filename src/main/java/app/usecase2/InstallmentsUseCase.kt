/*
 * Implements InstallmentsApi by reading the installment list from PaymentInfoRepository inside bg.
 * It takes no subscription or session argument.
 */
package app.usecase2

import app.usecase.InstallmentsApi
import melbelia.data.repository.PaymentInfoRepository
import melbelia.entity.Installment
import melbelia.entity.base.AppUseCase

class InstallmentsUseCase(
    private val paymentInfoRepository: PaymentInfoRepository
) : AppUseCase(), InstallmentsApi {
    override suspend fun getInstallments(): List<Installment> {
        return bg { paymentInfoRepository.getInstallments() }
    }
}
