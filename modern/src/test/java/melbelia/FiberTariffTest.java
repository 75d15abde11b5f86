package melbelia;

import android.view.MotionEvent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.rate.fiber.RateFiberFragment;
import melbelia.presentation.features.rate.fiber.confirm.BrisaNoFragment;

/**
 * Jobs 33 and 34: TARIFA on the fibre line offers the stand-in's speeds; picking 1Gb shows it with the
 * line's streaming plan at 35 + 13 euros; the change is confirmed and the stand-in reports it done.
 */
@RunWith(RobolectricTestRunner.class)
public class FiberTariffTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void changesTheFibreTo1Gb() throws Exception {
        ModernRun run = new ModernRun().startAtHome("marcos@example.test", "Fibra.Casa.77");
        ModernRun.waitFor("lines", () -> run.visibleTexts().contains("Fibra 300Mb"));
        ModernRun.row(run.activity.getWindow().getDecorView(), "Fibra 300Mb").performClick();
        ModernRun.waitFor("line chosen", () -> run.destination() != R.id.navigation_home);
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "TARIFA", null);
        ModernRun.waitFor("fibre tariff", () -> run.currentScreen() instanceof RateFiberFragment && run.visibleTexts().contains("1Gb"));
        // the user drags the speed slider to its last step, 1Gb
        com.google.android.material.slider.Slider slider = run.currentScreen().requireView().findViewById(R.id.labeled_slider).findViewById(R.id.slider_2);
        ModernRun.waitFor("speeds", () -> slider.getValueTo() == 1f && slider.getWidth() > 0);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, slider.getWidth() - 10, slider.getHeight() / 2f, 0));
        }
        ModernRun.waitFor("summary", () -> run.visibleTexts().contains("Fibra 1Gb") && run.visibleTexts().contains("48,00€"));
        // job 34: "I want it", accepted, opens the confirmation, whose button the stand-in's rate change allows
        run.currentScreen().requireView().findViewById(R.id.action_button).performClick();
        ModernRun.waitFor("sales dialog", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.generic_accept)));
        ModernRun.clickInDialog(run.activity.getString(R.string.generic_accept));
        ModernRun.waitFor("confirmation", () -> run.currentScreen() instanceof BrisaNoFragment
                && run.currentScreen().requireView().findViewById(R.id.action_button).isEnabled());
        run.currentScreen().requireView().findViewById(R.id.action_button).performClick();
        ModernRun.waitFor("changed", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.rate_change_success_title)));
    }
}
