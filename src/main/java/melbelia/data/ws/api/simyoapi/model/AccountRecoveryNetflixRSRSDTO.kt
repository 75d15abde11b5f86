package melbelia.data.ws.api.simyoapi.model

import q5.c_2

/**
 * Url is non-null, so a missing value cannot produce an instance.
 */
data class AccountRecoveryNetflixRSRSDTO(
    @c_2("url") val url: String
)
