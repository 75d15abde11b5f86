package melbelia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Bundle;

import androidx.test.platform.app.InstrumentationRegistry;

import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import melbelia.entity.common.CurrentUserData;
import melbelia.presentation.features.MyFirebaseMessagingService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A push message shows a notification; tapping it opens the screen of its melbelia:// link in the running app. */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** The messaging service gets a message with a notification part and a deep_link data key; returns what it shows. */
    private static Notification receive(String title, String link) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", title);
        message.putString("gcm.n.body", "Entra en la app");
        message.putString("deep_link", link);
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        List<Notification> shown = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
        return shown.get(shown.size() - 1);
    }

    /** The user taps the notification: the system hands its intent to the running (singleTask) MainActivity. */
    private static void tap(ModernRun run, Notification notification) throws Exception {
        notification.contentIntent.send();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(run.activity,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void notificationOpensTheLinkedScreen() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        Notification notification = receive("Tu consumo del mes", "melbelia://CONSUMO");
        assertEquals("Tu consumo del mes", notification.extras.getString(Notification.EXTRA_TITLE));
        tap(run, notification);
        ModernRun.waitFor("consumption screen", () -> run.destination() == R.id.navigation_consumption);
    }

    @Test
    public void linkToAScreenOutsideTheLinesMenuStaysHome() throws Exception {
        // Invoices are in the menu of contract lines only; the selected line is the prepaid one.
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        tap(run, receive("Tu factura", "melbelia://FACTURAS"));
        ModernRun.waitFor("link dropped", () -> CurrentUserData.INSTANCE.getDeepLinkTargetScreenId() == null);
        assertEquals(R.id.navigation_home, run.destination());
    }
}
