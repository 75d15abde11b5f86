package melbelia;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.config.roaming.RoamingFragment;

/**
 * The roaming switches show the line's roaming from the stand-in. Switching voice roaming off
 * also switches data off; switching data on again also switches voice on; each time the screen opened
 * again shows what the stand-in now holds. Cancelling the confirmation changes nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RoamingTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static String status(ModernRun run, int card) {
        return ((TextView) run.currentScreen().requireView().findViewById(card).findViewById(R.id.cardsRecyclerItemStatus)).getText().toString();
    }

    private static View box(ModernRun run, int card) {
        return run.currentScreen().requireView().findViewById(card).findViewById(R.id.roamingVoiceCk);
    }

    /** Opens ROAMING (from home) and waits for the stand-in's state: voice and data on or off. */
    private static void open(ModernRun run, boolean on) {
        if (run.destination() != R.id.navigation_home) NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "INICIO", null);
        ModernRun.waitFor("home", () -> run.destination() == R.id.navigation_home);
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "ROAMING", null);
        ModernRun.waitFor("roaming " + on, () -> run.currentScreen() instanceof RoamingFragment
                && status(run, R.id.second_card).equals(run.activity.getString(on ? R.string.second_card_subtitle_enabled : R.string.second_card_subtitle_activate))
                && status(run, R.id.fourth_card).equals(run.activity.getString(on ? R.string.fourth_card_subtitle_enabled : R.string.fourth_card_subtitle_activate)));
    }

    @Test
    public void voiceOffTakesDataOffThenDataOnBringsVoice() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        open(run, true);
        box(run, R.id.fourth_card).performClick();
        ModernRun.clickInDialog(run.activity.getString(R.string.roaming_modal_accept_deactivate));
        View notice = run.currentScreen().requireView().findViewById(R.id.fourth_card).findViewById(R.id.contentsGroup);
        ModernRun.waitFor("the change notice", () -> notice.getVisibility() == View.VISIBLE);
        open(run, false);
        box(run, R.id.second_card).performClick();
        ModernRun.clickInDialog(run.activity.getString(R.string.roaming_modal_accept_activate));
        ModernRun.waitFor("data on", () -> ((CheckBox) box(run, R.id.fourth_card)).isChecked());
        open(run, true);
    }

    @Test
    public void cancelKeepsRoaming() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        open(run, true);
        box(run, R.id.second_card).performClick();
        ModernRun.clickInDialog(run.activity.getString(R.string.roaming_modal_cancel_deactivate));
        ModernRun.waitFor("x", () -> true);
        assertTrue(((CheckBox) box(run, R.id.second_card)).isChecked());
        open(run, true);
    }
}
