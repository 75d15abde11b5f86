package melbelia;

import static org.junit.Assert.assertEquals;

import melbelia.presentation.features.init.splash.SplashFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program's start: AppApplication, then MainActivity showing the splash screen, whose version check reaches the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ModernStartTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void startShowsSplashAfterVersionCheck() {
        ModernRun run = new ModernRun();
        run.launch();
        ModernRun.waitFor("splash screen", () -> run.currentScreen() instanceof SplashFragment);
        ModernRun.waitFor("version check", () -> ((SplashFragment) run.currentScreen()).getViewModel().getVersionStatus().getValue() != null);
        assertEquals(SplashFragment.class, run.currentScreen().getClass());
    }
}
