package melbelia;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import melbelia.presentation.features.home.HomeFragment;

/** Job 10: after the login at start the program shows Home with the user's lines from the server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void homeShowsTheUsersLines() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        assertTrue(run.currentScreen() instanceof HomeFragment);
        ModernRun.waitFor("the lines", () -> run.visibleTexts().contains("600100200") && run.visibleTexts().contains("600100201"));
    }
}
