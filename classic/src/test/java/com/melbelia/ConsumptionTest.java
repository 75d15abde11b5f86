package com.melbelia;

import static org.junit.Assert.assertTrue;

import android.widget.TabWidget;

import com.melbelia.presentation.modules.home.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Issue 12, usage: the totals of the cycle, then the calls tab, from the side-menu entry CONSUMOS. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pie chart and amount views measure their text
public class ConsumptionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ClassicRun.server();
    }

    @Ignore("waits for the stand-in server: consumptionByCycle must carry mms, mmsRoaming, voicePremium and"
            + " voiceIngoingRoaming, and the rows of calls, SMS and daily data their category as a number (10-16) and the"
            + " call type as a number (2 incoming, 3 forwarded, else outgoing)")
    @Test
    public void usageShowsTheCycleTotalsAndTheCalls() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run);
        HomeTest.open(home, "CONSUMOS");
        ClassicRun.waitFor("totals", () -> run.visibleTexts().contains("Bonos"));
        TabWidget tabs = home.findViewById(android.R.id.tabs);
        tabs.getChildTabViewAt(2).performClick();
        ClassicRun.waitFor("calls", () -> run.visibleTexts().contains("MIN"));
        assertTrue(run.visibleTexts(), run.visibleTexts().contains("Detalle de consumo"));
    }
}
