package app.usecase

import melbelia.data.repository.MgmRepository
import melbelia.entity.base.AppUseCase
import melbelia.entity.mgm.MgmImagesSocialInfo

class MgmSocialImagesUseCase(
    private val mgmRepository: MgmRepository
) : AppUseCase(), MgmSocialImagesProvider {
    override suspend fun invoke(): List<MgmImagesSocialInfo> = bg { mgmRepository.getMgmImagesInformation() }
}
