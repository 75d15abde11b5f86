package melbelia.data.repository.impl

import app.model.ChangeType
import app.net.api.InstallmentsApi
import melbelia.data.repository.PaymentInfoRepository
import melbelia.data.repository.base.AppRepository
import melbelia.entity.Installment

class PaymentInfoRepositoryImpl(
    private val paymentInfoApi: InstallmentsApi
): AppRepository(), PaymentInfoRepository{

    override suspend fun getInstallments(): List<Installment> {
        // Throws the GET_INSTALLMENTS error when isSuccessful is false, body() is null or its installments
        // list is null. An empty list is returned as is.
        return bg {
            paymentInfoApi
                .getInstallments()
                .execute()
                .let { response ->
                    response.body().takeIf{ response.isSuccessful }?.installments?.map {
                        it.map()
                    } ?: throw manageError(ChangeType.GET_INSTALLMENTS, response.errorBody())
                }
        }
    }
}
