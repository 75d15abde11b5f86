package com.melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.melbelia.presentation.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Consumption limits: read them and change one, from the side menu entry LIMITES. */
@RunWith(RobolectricTestRunner.class)
public class LimitsTest extends ClassicTest {
    @Test
    public void limitsAreReadAndOneIsSwitchedOn() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run);
        HomeTest.open(home, "LIMITES");
        ClassicRun.waitFor("limits", () -> {
            home.findViewById(R.id.right_bt).performClick();
            return run.visibleTexts().contains("Límite de gasto");
        });
        RecyclerView list = home.findViewById(R.id.recycler_view);
        View total = list.getChildAt(0);
        assertEquals("Desactivado", ((TextView) total.findViewById(R.id.switch_text)).getText().toString());

        total.findViewById(R.id.switch_bt).performClick();
        total.findViewById(R.id.save_button).performClick();
        ClassicRun.waitFor("limit saved", () -> {
            run.visibleTexts();
            View row = list.getChildAt(0);
            return "Activado".equals(((TextView) row.findViewById(R.id.switch_text)).getText().toString())
                    && row.findViewById(R.id.value_text).getVisibility() == View.VISIBLE;
        });
        assertTrue(run.visibleTexts(), run.visibleTexts().contains("Activado"));
    }

    @Test
    public void limitBelowWhatTheLineHasSpentIsRefused() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run, "marcos@example.test", "Fibra.Casa.77");
        HomeTest.open(home, "LIMITES");
        ClassicRun.waitFor("limits", () -> {
            home.findViewById(R.id.right_bt).performClick();
            return run.visibleTexts().contains("Límite de gasto");
        });
        View total = ((RecyclerView) home.findViewById(R.id.recycler_view)).getChildAt(0);
        total.findViewById(R.id.switch_bt).performClick();
        ClassicRun.waitFor("save button", () -> total.findViewById(R.id.save_button).getVisibility() == View.VISIBLE);
        total.findViewById(R.id.save_button).performClick();
        ClassicRun.waitFor("refusal", () -> run.visibleTexts().contains("gastados en este ciclo: elige un límite mayor."));
    }
}
