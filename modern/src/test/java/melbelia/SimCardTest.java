package melbelia;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.esim.SimFragment;
import melbelia.presentation.features.esim.puk.PukFragment;

/**
 * "My SIM card" shows the selected line with its entries; the stand-in says its SIM is
 * already active, so the activation entry is hidden. The PUK entry shows the line's PUK from the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SimCardTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void simCardThenItsPuk() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MI_TARJETA_SIM", null);
        ModernRun.waitFor("SIM card", () -> run.currentScreen() instanceof SimFragment && run.visibleTexts().contains("600100200"));
        View screen = run.currentScreen().requireView();
        ModernRun.waitFor("the SIM status", () -> screen.findViewById(R.id.panel_one).getVisibility() == View.GONE);
        screen.findViewById(R.id.panel_five).performClick();
        ModernRun.waitFor("PUK screen", () -> run.currentScreen() instanceof PukFragment);
        run.currentScreen().requireView().findViewById(R.id.acceptButton).performClick();
        ModernRun.waitFor("the PUK", () -> run.visibleTexts().contains("31415926"));
        assertEquals(run.activity.getString(R.string.puk_hide),
                ((android.widget.TextView) run.currentScreen().requireView().findViewById(R.id.acceptButton)).getText().toString());
    }
}
