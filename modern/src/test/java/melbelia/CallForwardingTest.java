package melbelia;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.esim.SimFragment;
import melbelia.presentation.features.esim.forwarding.ForwardingCallsFragment;

/** From "My SIM card" the call-forwarding entry opens its help; a tap on a section opens and closes it. */
@RunWith(RobolectricTestRunner.class)
public class CallForwardingTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void sectionsOpenAndClose() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MI_TARJETA_SIM", null);
        ModernRun.waitFor("SIM card", () -> run.currentScreen() instanceof SimFragment);
        run.currentScreen().requireView().findViewById(R.id.panel_four).performClick();
        ModernRun.waitFor("call forwarding", () -> run.currentScreen() instanceof ForwardingCallsFragment);
        String first = run.activity.getResources().getStringArray(R.array.forwarding_calls_list)[1];
        View screen = run.currentScreen().requireView();
        assertEquals(false, run.visibleTexts().contains(first));
        screen.findViewById(R.id.title1).performClick();
        ModernRun.waitFor("section open", () -> run.visibleTexts().contains(first));
        screen.findViewById(R.id.title1).performClick();
        ModernRun.waitFor("section closed", () -> !run.visibleTexts().contains(first));
    }
}
