/*
 * Value copy of a remote message; only sentTime and ttl are non-nullable.
 */
package app.di2

data class SerializableRemoteMessage(
    val from: String?,
    val messageId: String?,
    val sentTime: Long,
    val messageType: String?,
    val collapseKey: String?,
    val ttl: Int,
    val notification: SerializableNotification?,
    val data: Map<String, String>?
)
