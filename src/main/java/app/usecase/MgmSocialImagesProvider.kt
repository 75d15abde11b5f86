package app.usecase

import melbelia.entity.mgm.MgmImagesSocialInfo

/**
 * Delivers a list of MgmImagesSocialInfo through the continuation.
 */
interface MgmSocialImagesProvider {
    suspend operator fun invoke(): List<MgmImagesSocialInfo>
}
