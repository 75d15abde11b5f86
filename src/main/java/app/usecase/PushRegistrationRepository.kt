package app.usecase

/**
 * register and unregister take the same token String and report a Boolean.
 */
interface PushRegistrationRepository {
    suspend fun register(token: String): Boolean

    suspend fun unregister(token: String): Boolean
}
