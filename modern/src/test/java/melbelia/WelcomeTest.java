package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.stream.Collectors;

import melbelia.entity.common.CurrentUserData;

import org.junit.BeforeClass;
import stubserver.StubServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** After the login, welcome loads the customer id, the menu and the lines, registers the push token and opens onboarding. */
@RunWith(RobolectricTestRunner.class)
public class WelcomeTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void welcomeLoadsMenuAndLinesRegistersPushAndOpensOnboarding() throws Exception {
        StubServer server = ModernRun.server();
        ModernRun.rememberCredentials("lucia@example.test", "Melbelia.2024");
        ModernRun run = new ModernRun();
        run.launch();
        run.refusePermissions();
        run.handPushToken("fcm-lucia");
        ModernRun.waitFor("onboarding", () -> run.destination() == R.id.knowTheAppFragment);
        assertEquals("600100200,600100201", CurrentUserData.INSTANCE.getSubscriptions().getValue().stream()
                .map(s -> s.getMsisdn()).collect(Collectors.joining(",")));
        assertTrue(CurrentUserData.INSTANCE.getCurrentMenu().stream().anyMatch(m -> m.getId().equals("CONSUMO")));
        ModernRun.waitFor("push token registered", () -> server.data("pushTokens").contains("{\"customerId\":\"C1001\",\"token\":\"fcm-lucia\"}"));
    }
}
