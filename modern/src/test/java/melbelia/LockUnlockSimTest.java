package melbelia;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.esim.SimFragment;
import melbelia.presentation.features.esim.lockunlock.LockUnlockFragment;

/**
 * The user blocks the line's SIM; the stand-in deactivates the line for now, so "My SIM card"
 * shows it deactivated and the lock entry then offers to unblock it, which the stand-in undoes; each ends in its own
 * done dialog ("SIM bloqueada", then "SIM desbloqueada").
 */
@RunWith(RobolectricTestRunner.class)
public class LockUnlockSimTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static void lockEntry(ModernRun run, int button, int done) {
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MI_TARJETA_SIM", null);
        ModernRun.waitFor("SIM card", () -> run.currentScreen() instanceof SimFragment);
        run.currentScreen().requireView().findViewById(R.id.panel_three).performClick();
        ModernRun.waitFor("lock screen", () -> run.currentScreen() instanceof LockUnlockFragment
                && run.visibleTexts().contains(run.activity.getString(button)));
        run.tap(run.activity.getString(button));
        ModernRun.clickInDialog(run.activity.getString(button == R.string.sim_block_sim_button ? R.string.sim_block_block_button : R.string.sim_unblock_unblock_button));
        ModernRun.waitFor("done", () -> ModernRun.dialogTexts().contains(run.activity.getString(done)));
        ModernRun.clickInDialog(run.activity.getString(R.string.sim_block_done_button));
        ModernRun.waitFor("home", () -> run.destination() == R.id.navigation_home);
    }

    @Test
    public void blockThenUnblock() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        lockEntry(run, R.string.sim_block_sim_button, R.string.sim_los_blocked_title);
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MI_TARJETA_SIM", null);
        ModernRun.waitFor("the line deactivated", () -> run.visibleTexts().contains(
                run.activity.getString(R.string.esim_activation_sim_esim_deactivated_label_eight)));
        lockEntry(run, R.string.sim_unblock_sim_button, R.string.sim_unblocked_title);
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MI_TARJETA_SIM", null);
        ModernRun.waitFor("the line active again", () -> run.visibleTexts().contains(
                run.activity.getString(R.string.esim_activation_sim_esim_label_eight)));
    }
}
