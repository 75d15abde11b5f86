package melbelia;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash screen checks the app version against the server's setting and logs in with stored credentials. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @After
    public void versions() throws Exception {
        ModernRun.server().setAndroidVersions(1, 1);
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aRequiredVersionAboveThisBuildStopsAtTheUpdateDialog() throws Exception {
        ModernRun.server().setAndroidVersions(300, 300);
        ModernRun run = new ModernRun();
        run.launch();
        ModernRun.waitFor("update dialog", () -> ModernRun.dialogTexts().contains(text(R.string.app_update_required_description)));
        assertEquals(R.id.splashFragment, run.destination());
    }

    @Test
    public void aRecommendedUpdateCanBeSkippedToTheLoginScreen() throws Exception {
        ModernRun.server().setAndroidVersions(1, 300);
        ModernRun run = new ModernRun();
        run.launch();
        ModernRun.waitFor("update dialog", () -> ModernRun.dialogTexts().contains(text(R.string.app_update_available_description)));
        ModernRun.clickInDialog(text(R.string.splash_not_now));
        ModernRun.waitFor("login screen", () -> run.destination() == R.id.homeFragment);
    }

    @Test
    public void storedCredentialsLogInSilentlyAndGoOnToWelcome() throws Exception {
        ModernRun.rememberCredentials("lucia@example.test", "Melbelia.2024");
        long sessions = ModernRun.server().sessions("lucia@example.test");
        ModernRun run = new ModernRun();
        run.launch();
        ModernRun.waitFor("welcome screen", () -> run.destination() == R.id.loginFragment);
        assertEquals(sessions + 1, ModernRun.server().sessions("lucia@example.test"));
    }

    @Test
    public void aWrongStoredPasswordIsForgottenAndTheLoginScreenShows() throws Exception {
        ModernRun.rememberCredentials("lucia@example.test", "Wrong.2023");
        ModernRun run = new ModernRun();
        run.launch();
        ModernRun.waitFor("login screen", () -> run.destination() == R.id.homeFragment);
        assertEquals("", ModernRun.storedUser());
    }
}
