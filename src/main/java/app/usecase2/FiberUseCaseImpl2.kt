/*
 * Forwards a fiber change for a line to the products repository as a ChangeFiberRequest and
 * returns the repository's Boolean result.
 */
package app.usecase2

import app.usecase.FiberChangeRepository
import melbelia.data.repository.ProductsRepository
import melbelia.data.ws.api.simyoapi.model.ChangeFiberRequest
import melbelia.entity.base.AppUseCase

class FiberUseCaseImpl2(
    private val productsRepository: ProductsRepository
) : AppUseCase(), FiberChangeRepository {
    override suspend fun changeFiber(
        lineId: String,
        newFiberIds: List<String>,
        deactivateRates: List<String>?,
        rateId: String?
    ): Boolean {
        return productsRepository.changeFiber(
            lineId,
            ChangeFiberRequest(
                newFiberIds,
                deactivateRates.takeIf { it.isNullOrEmpty().not() },
                rateId
            )
        )
    }
}
