package melbelia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.rate.mobile.changeprepaidtopostpaid.ChangePrepaidToPostpaidFragment;
import melbelia.presentation.features.rate.mobile.changerate.RateSelectionFragment;

/** Job 32: from the prepaid line's tariff, the move to contract offers the stand-in's contract tariffs, 20 and 50 GB. */
@RunWith(RobolectricTestRunner.class)
public class PrepaidToContractTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void offersTheContractTariffs() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "TARIFA", null);
        ModernRun.waitFor("tariff", () -> run.currentScreen() instanceof RateSelectionFragment && run.visibleTexts().contains("15GB"));
        run.currentScreen().requireView().findViewById(R.id.save_button).performClick();
        ModernRun.waitFor("contract tariffs", () -> run.currentScreen() instanceof ChangePrepaidToPostpaidFragment
                && run.visibleTexts().contains("20GB\n50GB"));
    }
}
