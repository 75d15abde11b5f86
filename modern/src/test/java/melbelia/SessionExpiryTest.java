package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import melbelia.data.repository.SecureStorageRepository;

/**
 * A call made after the session ran out renews it with the stored credentials (here the
 * log-out, which then ends the renewed session); when the password changed elsewhere, the renewal
 * is refused, the stored credentials and biometric login data go and the login screen comes back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SessionExpiryTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @After
    public void password() throws Exception {
        ModernRun.server().setPassword("lucia@example.test", "Melbelia.2024");
    }

    @Test
    public void anExpiredSessionIsRenewedForTheNextCall() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        ModernRun.server().expireSessions();
        run.logOut();
        ModernRun.waitFor("login screen", () -> run.destination() == R.id.homeFragment);
        assertTrue(ModernRun.dialogTexts().isEmpty());
        assertEquals(0, ModernRun.server().sessions("lucia@example.test"));
    }

    @Test
    public void aPasswordChangedElsewhereBringsBackTheLoginScreen() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        SecureStorageRepository store = ModernRun.app().getSecureStorageRepository();
        String biometrics = SecureStorageRepository.Companion.getBIOMETRICS_TAG() + "lucia@example.test";
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.saveString(biometrics, "Melbelia.2024", c));
        ModernRun.server().setPassword("lucia@example.test", "Nueva.Clave.2025");
        ModernRun.server().expireSessions();
        run.logOut();
        ModernRun.waitFor("login screen", () -> run.destination() == R.id.homeFragment);
        assertEquals("", ModernRun.storedUser());
        assertNull(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> store.loadString(biometrics, c)));
    }
}
