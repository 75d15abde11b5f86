package app.usecase2

import app.usecase.ZippingPopupRepository
import melbelia.data.repository.UtilsRepository
import melbelia.entity.ZippingData
import melbelia.entity.base.AppUseCase

class ZippingPopupsUseCase(
    private val utilsRepository: UtilsRepository,
) : AppUseCase(), ZippingPopupRepository {

    /**
     * Subscriber id and pay type are passed unchanged to the utilities repository, which builds the
     * popup list.
     */
    override suspend fun getZippingPopups(subscriberId: String, payType: String): List<ZippingData> =
        bg { utilsRepository.getZippingPopups(subscriberId, payType) }

}
