package melbelia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Onboarding shows at the first start; hidden for good, the next start goes straight home. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void onboardingHiddenForGoodIsNotShownAgain() throws Exception {
        ModernRun.rememberCredentials("lucia@example.test", "Melbelia.2024");
        ModernRun first = new ModernRun();
        first.launch();
        first.refusePermissions();
        ModernRun.waitFor("onboarding", () -> first.destination() == R.id.knowTheAppFragment);
        first.currentScreen().requireView().findViewById(R.id.button_hide_forever).performClick();
        ModernRun.clickInDialog(first.activity.getString(R.string.lets_go));
        ModernRun.waitFor("home", () -> first.destination() == R.id.navigation_home);

        ModernRun again = new ModernRun();
        again.launch();
        ModernRun.waitFor("home", () -> again.destination() == R.id.navigation_home);
    }
}
