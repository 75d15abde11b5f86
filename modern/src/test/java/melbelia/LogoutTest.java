package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServer;

/** Log out from the side menu: the server session ends, the push token is unregistered, the stored data goes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoutTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToLogin() throws Exception {
        StubServer server = ModernRun.server();
        ModernRun run = new ModernRun().startAtHome("marcos@example.test", "Fibra.Casa.77");
        ModernRun.waitFor("push token registered", () -> server.data("pushTokens").contains("\"C1002\""));
        long sessions = server.sessions("marcos@example.test");
        // a second tap on the menu icon closes the side menu
        run.tapMenuIcon(true);
        run.tapMenuIcon(false);
        run.logOut();
        ModernRun.waitFor("login screen", () -> run.destination() == R.id.homeFragment);
        assertEquals(sessions - 1, server.sessions("marcos@example.test"));
        assertFalse(server.data("pushTokens").contains("\"C1002\""));
        assertEquals("", ModernRun.storedUser());
    }
}
