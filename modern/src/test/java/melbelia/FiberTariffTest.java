package melbelia;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.slider.Slider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import app.verification.VerificationFragment;
import melbelia.presentation.features.rate.fiber.RateFiberFragment;
import melbelia.presentation.features.rate.fiber.confirm.BrisaNoFragment;

/**
 * TARIFA on the fibre line offers the stand-in's speeds; picking 1Gb shows it with the
 * line's streaming plan at 35 + 13 euros; the change is confirmed and the stand-in reports it done. A change of
 * the streaming plan is confirmed with the SMS PIN (a wrong one is refused) and the stand-in makes it.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FiberTariffTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void changesTheFibreTo1Gb() throws Exception {
        ModernRun run = atFibre("300Mb");
        // the user drags the speed slider to its last step, 1Gb
        toConfirmation(run, true, false, "FIBRA 1Gb", "48,00€");
        run.currentScreen().requireView().findViewById(R.id.action_button).performClick();
        ModernRun.waitFor("changed", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.rate_change_success_title)));
    }

    /** Run second (the stand-in keeps the 1Gb): back to 300Mb with the premium plan, confirmed with the SMS PIN. */
    @Test
    public void thenThePlanWithTheSmsPin() throws Exception {
        ModernRun run = atFibre("1Gb");
        toConfirmation(run, false, true, "FIBRA 300Mb", "43,00€");
        run.currentScreen().requireView().findViewById(R.id.action_button).performClick();
        ModernRun.waitFor("PIN sent", () -> ModernRun.smsCode() != null && run.currentScreen().getChildFragmentManager()
                .findFragmentByTag("verificationDialogFiberConfirmNetflixChangePlan") instanceof VerificationFragment);
        String pin = ModernRun.smsCode();
        ModernRun.enterPin(pin.substring(0, 5) + (pin.charAt(5) == '0' ? '1' : '0'));
        VerificationFragment dialog = (VerificationFragment) run.currentScreen().getChildFragmentManager().findFragmentByTag("verificationDialogFiberConfirmNetflixChangePlan");
        ModernRun.waitFor("wrong PIN", () -> dialog.getBinding().textError.isShown());
        dialog.getBinding().cityInput.setText(pin.substring(5));
        ModernRun.waitFor("changed", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.rate_change_success_title)));
        JSONObject fibre = new JSONArray(ModernRun.server().data("customers")).getJSONObject(1).getJSONArray("lines").getJSONObject(1);
        assertEquals("FIBER_300", fibre.getString("productId"));
        assertEquals("NETFLIX_PREMIUM", fibre.getJSONObject("netflix").getString("productId"));
    }

    /** Home, then a tap on the fibre line, shown by its product. */
    private static ModernRun atFibre(String fibre) throws Exception {
        ModernRun run = new ModernRun().startAtHome("marcos@example.test", "Fibra.Casa.77");
        ModernRun.waitFor("lines", () -> run.visibleTexts().contains(fibre));
        ModernRun.row(run.activity.getWindow().getDecorView(), fibre).performClick();
        ModernRun.waitFor("line chosen", () -> run.destination() != R.id.navigation_home);
        return run;
    }

    /** TARIFA, the speed (first or last step) and the plan (kept or last), "I want it", accepted: the confirmation. */
    private static void toConfirmation(ModernRun run, boolean lastSpeed, boolean lastPlan, String fibre, String price) {
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "TARIFA", null);
        ModernRun.waitFor("fibre tariff", () -> run.currentScreen() instanceof RateFiberFragment && run.visibleTexts().contains("1Gb"));
        View screen = run.currentScreen().requireView();
        drag(screen.findViewById(R.id.labeled_slider).findViewById(R.id.slider_2), lastSpeed);
        if (lastPlan) drag(screen.findViewById(R.id.netflix_slider).findViewById(R.id.slider_2), true);
        ModernRun.waitFor("summary", () -> run.visibleTexts().contains(fibre) && run.visibleTexts().contains(price));
        screen.findViewById(R.id.action_button).performClick();
        ModernRun.waitFor("sales dialog", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.generic_accept)));
        ModernRun.clickInDialog(run.activity.getString(R.string.generic_accept));
        ModernRun.waitFor("confirmation", () -> run.currentScreen() instanceof BrisaNoFragment
                && run.currentScreen().requireView().findViewById(R.id.action_button).isEnabled());
    }

    private static void drag(Slider slider, boolean toLast) {
        ModernRun.waitFor("steps", () -> slider.getValueTo() == 1f && slider.getWidth() > 0);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, toLast ? slider.getWidth() - 10 : 10, slider.getHeight() / 2f, 0));
        }
    }
}
