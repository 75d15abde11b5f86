package melbelia;

import static org.junit.Assert.assertEquals;

import melbelia.presentation.features.init.login.LoginFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start: AppApplication, then MainActivity's splash screen, whose version check the stand-in answers; with no stored credentials the login screen (nav destination homeFragment) follows. */
@RunWith(RobolectricTestRunner.class)
public class ModernStartTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void startChecksTheVersionThenShowsLogin() {
        ModernRun run = new ModernRun();
        run.launch();
        ModernRun.waitFor("login screen", () -> run.currentScreen() instanceof LoginFragment);
        assertEquals(R.id.homeFragment, run.destination());
    }
}
