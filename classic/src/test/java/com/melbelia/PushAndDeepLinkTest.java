package com.melbelia;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.melbelia.presentation.common.service.MelbeliaFirebaseMessagingService;
import com.melbelia.presentation.modules.deeplink.DeepLinkActivity;
import com.melbelia.presentation.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** Push messages and deep links: each opens the screen it names in the running home. */
@RunWith(RobolectricTestRunner.class)
public class PushAndDeepLinkTest extends ClassicTest {
    @Test
    public void deepLinkUriOpensTheScreenItNames() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run);
        DeepLinkActivity.open(home, "melbelia://CONTESTADOR?subscriberId=S1001");
        Intent link = Shadows.shadowOf(home).getNextStartedActivity();
        Robolectric.buildActivity(DeepLinkActivity.class, link).setup();
        ClassicRun.waitFor("voicemail screen", () -> run.visibleTexts().contains("buzón de voz"));
    }

    @Test
    public void pushMessageShowsANotificationThatOpensItsScreen() throws Exception {
        ClassicRun run = new ClassicRun();
        HomeTest.home(run);
        MelbeliaFirebaseMessagingService service = Robolectric.setupService(MelbeliaFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("push")
                .addData("title", "Tu buzón de voz")
                .addData("message", "Revisa tu buzón")
                .addData("deep_link", "{\"screen_id\":\"LIMITES\",\"subscriber_id\":\"S1001\"}")
                .build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = Shadows.shadowOf(manager).getNotification(0);
        assertNotNull(notification);
        PendingIntent tap = notification.contentIntent;
        Robolectric.buildActivity(DeepLinkActivity.class, Shadows.shadowOf(tap).getSavedIntent()).setup();
        ClassicRun.waitFor("limits screen", () -> run.visibleTexts().contains("Avisos y límites"));
    }

    @Test
    public void deepLinkToALineThatIsNotTheUsersIsIgnored() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run);
        DeepLinkActivity.open(home, "melbelia://CONTESTADOR?subscriberId=S2001");
        Robolectric.buildActivity(DeepLinkActivity.class, Shadows.shadowOf(home).getNextStartedActivity()).setup();
        ClassicRun.drain();
        assertFalse(run.visibleTexts(), run.visibleTexts().contains("buzón de voz"));
        assertNotNull(home.findViewById(R.id.web_view));
    }
}
