package com.melbelia;

import static org.junit.Assert.assertTrue;

import android.widget.TabWidget;

import com.melbelia.presentation.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Usage: the totals of the cycle, then the calls and messages tabs, from the side-menu entry CONSUMOS. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the pie chart and amount views measure their text
public class ConsumptionTest extends ClassicTest {
    @Test
    public void usageShowsTheCycleTotalsAndTheCalls() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run);
        HomeTest.open(home, "CONSUMOS");
        ClassicRun.waitFor("totals", () -> run.visibleTexts().contains("Bonos"));
        TabWidget tabs = home.findViewById(android.R.id.tabs);
        tabs.getChildTabViewAt(2).performClick();
        ClassicRun.waitFor("calls", () -> run.visibleTexts().contains("912345678") && run.visibleTexts().contains("600200300"));
        assertTrue(run.visibleTexts(), run.visibleTexts().contains("Detalle de consumo"));
        ClassicRun.waitFor("chart", () -> run.visibleTexts().contains("CONSUMO ACUMULADO"));
    }

    @Test
    public void messagesTabListsEachMessageWithItsCharge() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run);
        HomeTest.open(home, "CONSUMOS");
        ClassicRun.waitFor("totals", () -> run.visibleTexts().contains("Bonos"));
        ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        ClassicRun.waitFor("message", () -> run.visibleTexts().contains("0,20€"));
    }

    @Test
    public void messagesTabOfALineWithoutMessagesTellsSo() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run, "marcos@example.test", "Fibra.Casa.77");
        HomeTest.open(home, "CONSUMOS");
        ClassicRun.waitFor("totals", () -> run.visibleTexts().contains("Bonos"));
        ((TabWidget) home.findViewById(android.R.id.tabs)).getChildTabViewAt(3).performClick();
        ClassicRun.waitFor("notice", () -> run.visibleTexts().contains("No hay mensajes en este ciclo."));
    }
}
