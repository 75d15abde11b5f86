package app.usecase

import melbelia.data.ws.api.utils.model.ResetPassRequest
import melbelia.entity.ResetPass

interface PasswordResetRepository {
    /**
     * The request type comes from the utils model package, not the simyoapi one.
     */
    suspend fun resetPassword(resetPassRequest: ResetPassRequest): ResetPass
}
