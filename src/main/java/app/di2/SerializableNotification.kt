/*
 * Plain value holder for a notification's display fields, all of them nullable.
 */
package app.di2

data class SerializableNotification(
    val title: String?,
    val body: String?,
    val icon: String?,
    val imageUrl: String?,
    val sound: String?,
    val tag: String?,
    val color: String?,
    val clickAction: String?,
    val channelId: String?
)
