/*
 * Declares suspending registration and unregistration of a device token, each reporting a Boolean.
 */
package melbelia.data.repository

interface PushNotificationRepository {
    suspend fun register(deviceToken: String): Boolean
    suspend fun unregister(deviceToken: String): Boolean
}
