/*
 * Handles Firebase Cloud Messaging events: incoming messages become system notifications, and
 * token refreshes are passed to a push registration repository. onMessageReceived takes a title,
 * body and image URL from either the notification payload or the data map and hands them to
 * showNotification. showNotification builds a tap intent for MainActivity and posts to one
 * channel; when an image URL is present, it first downloads the picture on a background coroutine.
 * onNewToken runs on the same IO scope and swaps the stored token only when a customer id is
 * stored. Storage and repository are created lazily and shared by both paths.
 */
package melbelia.presentation.features

import kotlinx.coroutines.Dispatchers
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.dialog.LogLevel
import app.di2.SerializableNotification
import app.di2.SerializableRemoteMessage
import com.google.gson.GsonBuilder
import melbelia.R
import melbelia.data.repository.impl.PushNotificationRepositoryImpl
import melbelia.data.repository.impl.SecureStorageRepositoryImpl
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private val tag = "MyFCMService"

    /**
     * Gson instance with pretty printing, used only to turn the serializable copy of each message
     * into JSON.
     */
    private val apiService = GsonBuilder().setPrettyPrinting().create()

    /**
     * Lazy so that applicationContext is read only after the service has been attached to its
     * context, not during construction; the push repository below is built on this same storage
     * instance.
     */
    private val secureStorageLazy = lazy { SecureStorageRepositoryImpl(applicationContext) }
    private fun getSecureStorage() = secureStorageLazy.value

    private val pushRepositoryLazy = lazy { PushNotificationRepositoryImpl(getSecureStorage())
    }
private fun getPushRepository() = pushRepositoryLazy.value

private val scope = CoroutineScope(Dispatchers.IO)

/**
 * Opens an instrumented HTTP connection with 5-second connect and read timeouts and follows
 * redirects. A null decode result becomes an exception, so callers see a single failure path, and
 * use closes the stream either way.
 */
private fun downloadBitmap(url: String): Bitmap {
    val connection = FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection
    connection.connectTimeout = 5000
    connection.readTimeout = 5000
    connection.instanceFollowRedirects = true
    connection.doInput = true
    connection.connect()

    return connection.inputStream.use { inputStream: InputStream ->
        BitmapFactory.decodeStream(inputStream) ?: throw IllegalStateException("Bitmap decode failed")
    }
}


private fun showNotification(
    title: String,
    body: String,
    data: Map<String, String>,
    imageUrl: String?
) {

    // Truncating the millisecond clock to Int gives a new id per message. The same id is the
    // PendingIntent request code, so each notification keeps its own extras instead of
    // FLAG_UPDATE_CURRENT overwriting the previous one.
    val notificationId = System.currentTimeMillis().toInt()
    // 1) Intentamos resolver deep_link si existe
    val deepLinkString = data["deep_link"]
    val deepLinkUri = deepLinkString?.toUri()

    // 2) Creamos el intent en cualquiera de las ramas
    val intent = if (
        deepLinkString != null &&
        !deepLinkString.isBlank() &&
                deepLinkUri?.scheme.equals("melbelia",true)
    ) {
        // Reached only for a non-blank link whose scheme is "melbelia", ignoring case. Any other link
        // falls through to the plain intent.
        Intent(Intent.ACTION_VIEW, deepLinkUri, this@MyFirebaseMessagingService, MainActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP

            this.putExtra("deep_link", deepLinkString)               // opcional
            this.putExtra("screen_id", deepLinkUri?.host)
            this.putExtra("action_stat_id", data["action_stat_id"])
            this.putExtra("customer_id", data["customer_id"])
            this.putExtra("subscriber_id", data["subscriber_id"])
        }
    }
    else {
        Intent(this@MyFirebaseMessagingService, MainActivity::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            // Flattened keys with the deep_link. prefix win over the plain keys when both are
            // present.
            this.putExtra("screen_id", data["deep_link.screen_id"] ?: data["screen_id"])
            this.putExtra(
                "action_stat_id",
                data["deep_link.action_stat_id"] ?: data["action_stat_id"]
            )
            this.putExtra("customer_id", data["deep_link.customer_id"] ?: data["customer_id"])
            this.putExtra(
                "subscriber_id",
                data["deep_link.subscriber_id"] ?: data["subscriber_id"]
            )
        }
    }
    // FLAG_IMMUTABLE stops the receiving side from altering the intent. FLAG_UPDATE_CURRENT
    // refreshes the extras if a PendingIntent with the same request code already exists.
    val pendingFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    val pendingIntent = PendingIntent.getActivity(this, notificationId, intent, pendingFlags)

    val channelId = "default_channel"
    val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    val channel = NotificationChannel(
        channelId,
        "Notificaciones generales",
        NotificationManager.IMPORTANCE_DEFAULT
    )
    // Creating a channel whose id already exists leaves a single channel, so this runs on every
    // message without adding duplicates.
    manager.createNotificationChannel(channel)

    val builder = NotificationCompat.Builder(this, channelId)
        .setSmallIcon(R.drawable.ic_notification)
        .setContentTitle(title)
        .setContentText(body)
        .setAutoCancel(true)
        .setContentIntent(pendingIntent)

    // Both branches end in one notify call. On the image branch the notification appears only
    // after the download finishes or fails. A failed download still posts the notification, just
    // without the big picture.
    if (!imageUrl.isNullOrBlank()) {
        // Descarga de imagen sin bloquear la respuesta del servicio
        scope.launch {
            val bitmap = kotlin.runCatching { downloadBitmap(imageUrl) }.getOrNull()
            if (bitmap != null) {
                builder.setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .setSummaryText(body)
                )
            }

            manager.notify(notificationId, builder.build())
        }
    } else {
        manager.notify(notificationId, builder.build())
    }
}
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // 1) Construimos el objeto remoto y lo serializamos
        try {

            // The copy holds the message metadata, the notification fields and the data map, with
            // an empty map stored as null. Any exception while building or serializing it is
            // caught, so display continues.
            val remoteMessage2 = SerializableRemoteMessage(
                from = remoteMessage.from,
                messageId = remoteMessage.messageId,
                sentTime = remoteMessage.sentTime,
                messageType = remoteMessage.messageType,
                collapseKey = remoteMessage.collapseKey,
                ttl = remoteMessage.ttl,
                notification = remoteMessage.notification?.let { n ->
                    SerializableNotification(
                        title = n.title,
                        body = n.body,
                        icon = n.icon,
                        imageUrl = n.imageUrl?.toString(),
                        sound = n.sound,
                        tag = n.tag,
                        color = n.color,
                        clickAction = n.clickAction,
                        channelId = n.channelId
                    )
                },
                data = remoteMessage.data.ifEmpty { null }
            )
            apiService.toJson(remoteMessage2)
            LogLevel.VERBOSE
        }catch (serExc : Exception) {
            // No detenemos el flujo
            LogLevel.VERBOSE
        }

        // The notification payload's image URL wins, and the data key imageUrl is the fallback.
        val imageUrl: String? = remoteMessage.notification?.imageUrl?.toString()
            ?: remoteMessage.data["imageUrl"]

        // A notification payload takes priority for the text. Otherwise the data map's title and
        // message keys are used, with Spanish placeholders when they are missing. A message with
        // neither payload shows nothing.
        if (remoteMessage.notification != null) {
            val title = remoteMessage.notification?.title ?: "Sin t\u00edtulo"
            val body = remoteMessage.notification?.body ?: "Sin contenido"
            val data = remoteMessage.data
            showNotification(title, body, data,imageUrl)
        } else if (remoteMessage.data.isNotEmpty()) {
            val title = remoteMessage.data["title"] ?: "Sin t\u00edtulo"
            val body = remoteMessage.data["message"] ?: "Sin contenido"
            val data = remoteMessage.data
            showNotification(title, body, data,imageUrl)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        LogLevel.VERBOSE
        scope.launch {
            val customerId = getSecureStorage().getString("customer_id")
            // Without a stored customer id nothing is saved or registered, so the new token is not
            // kept either.
            if (customerId.isNullOrEmpty()) {
                LogLevel.VERBOSE
                return@launch
            }

            val storedToken = getSecureStorage().getString("fcm_token")
            // An unchanged token causes no repository calls.
            if (storedToken == token) {
                return@launch
            }

            // The old token is unregistered before the new one is stored and registered; when no
            // token was stored, there is nothing to unregister.
            storedToken?.let { old ->
                getPushRepository().unregister(old)
            }
            getSecureStorage().setString("fcm_token", token)
            getPushRepository().register(token)
        }
    }
}
