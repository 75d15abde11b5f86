package app.usecase

import melbelia.entity.Installment

interface InstallmentsApi {
    /**
     * Takes no subscription or customer argument, unlike the bundle and invoice calls.
     */
    suspend fun getInstallments(): List<Installment>
}
