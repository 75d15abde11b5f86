/*
 * Turns each incoming Firebase Cloud Messaging message into one local notification. A data payload
 * supplies a title, a message and a JSON deep link, which Gson parses into a DeepLinkDto.
 * Otherwise the notification payload supplies the title and body, with no link.
 * sendDeepLinkNotification fills in defaults, makes sure the channel exists and builds the
 * notification. When a link is present, a tap opens DeepLinkActivity with that link.
 */
package com.melbelia.presentation.common.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.melbelia.R;
import com.melbelia.presentation.common.bean.deeplink.DeepLinkDto;
import com.melbelia.presentation.modules.deeplink.DeepLinkActivity;

import java.util.Map;

public class MelbeliaFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MelbeliaFirebaseMessagingS";

    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_DEEPLINK = "deep_link";

    private static final String CHANNEL_ID = "channel_notifications";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            Map<String, String> data = remoteMessage.getData();
            String title = data.get(ARG_TITLE);
            String message = data.get(ARG_MESSAGE);
            String deepLinkString = data.get(ARG_DEEPLINK);
            try {
                // A missing deep_link value makes Gson return null, which gives a notification
                // that opens nothing on tap. Malformed JSON throws here, and no notification is
                // shown.
                DeepLinkDto deepLink = new Gson().fromJson(deepLinkString, DeepLinkDto.class);
                sendDeepLinkNotification(title, message, deepLink);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        } else if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            sendDeepLinkNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), null);
        }
    }


    /**
     * Create and show a simple notification containing the received push notification.
     *
     * @param title   title of the notification
     * @param message FCM message body received.
     * @param deepLink contains the source action
     */
    private void sendDeepLinkNotification(String title, String message, DeepLinkDto deepLink) {

        // A null title falls back to the app name and a null message to an empty string, so the
        // builder always gets text.
        if (title == null) {
            title = getApplicationContext().getString(R.string.app_name);
        }
        if (message == null) {
            message = "";
        }

        // Called for every notification. On Android O and later, a notification posted to a
        // channel that does not exist is not shown. Creating a channel again with the same id does
        // not reset its importance.
        createNotificationChannel();

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // setPriority applies before Android O. From O on, the channel's high importance decides
        // instead.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setColor(ContextCompat.getColor(getApplicationContext(), R.color.orangeMelbelia))
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(Notification.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setSound(defaultSoundUri);

        if (deepLink != null) {
            Intent intent = new Intent(this, DeepLinkActivity.class);
            // its redirect with the DEEP LINK
            intent.putExtra(ARG_DEEPLINK, deepLink);
            // SINGLE_TOP together with CLEAR_TOP reuses an existing DeepLinkActivity in the task
            // and removes the activities above it, instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 0 with FLAG_CANCEL_CURRENT cancels the previous pending intent and
            // makes a new one, so the newest link's extras are the ones delivered.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            notificationBuilder.setContentIntent(pendingIntent);
        }

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null) {
            // The fixed id 0 makes each new notification replace the previous one. Two pushes in a
            // row leave only the second visible.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = getString(R.string.channel_name);

            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }

        }
    }

}
