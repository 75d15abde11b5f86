package melbelia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.managements.cancelportability.PortabilityFragment;

/**
 * The contract line's number portability is under way on the stand-in and can be cancelled;
 * the user cancels it and the card then shows the cancellation in progress, also when opened again.
 * A line with no portability shows that there is none to cancel.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelPortabilityTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static void open(ModernRun run, int cardText) {
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "BAJA_PORTABILIDAD", null);
        ModernRun.waitFor("portability", () -> run.currentScreen() instanceof PortabilityFragment
                && run.visibleTexts().contains(run.activity.getString(cardText)));
    }

    @Test
    public void cancelThePortability() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        ModernRun.waitFor("the lines", () -> run.visibleTexts().contains("600100201"));
        ModernRun.row(run.currentScreen().requireView(), "600100201").performClick();
        ModernRun.waitFor("the line's consumption", () -> run.destination() == R.id.navigation_consumption);
        open(run, R.string.portability_cancel_card_text);
        run.activity.findViewById(R.id.btn_cancel_mobile_portability).performClick();
        ModernRun.waitFor("confirmation", () -> ModernRun.dialogTexts().contains("600100201"));
        ModernRun.clickInDialog(run.activity.getString(R.string.cancel));
        ModernRun.waitFor("received", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.portability_result_dialog_title))
                && run.visibleTexts().contains(run.activity.getString(R.string.portability_in_progress_card_text)));
        ModernRun.clickInDialog(run.activity.getString(R.string.cancel));
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "INICIO", null);
        ModernRun.waitFor("home", () -> run.destination() == R.id.navigation_home);
        open(run, R.string.portability_in_progress_card_text);
    }

    @Test
    public void noPortabilityOnTheLine() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        open(run, R.string.portability_unavailable);
    }
}
