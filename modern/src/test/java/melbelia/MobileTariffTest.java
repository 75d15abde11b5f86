package melbelia;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import com.google.android.material.slider.Slider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.rate.mobile.changerate.RateSelectionFragment;
import melbelia.presentation.features.rate.mobile.changerate.ratenewflow.ExpiredFragment;
import melbelia.presentation.features.rate.mobile.changerate.ratenewflow.RateRechargeFragment;

/**
 * Job 30: TARIFA on the prepaid line shows its tariff (5 GB, 60 minutes) and the 15 GB tariff the stand-in
 * offers on its sliders; choosing 15 GB and asking for it opens the change's summary once the stand-in allows it.
 */
@RunWith(RobolectricTestRunner.class)
public class MobileTariffTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void changesTheTariffTo15GB() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "TARIFA", null);
        ModernRun.waitFor("tariff", () -> run.currentScreen() instanceof RateSelectionFragment
                && run.visibleTexts().contains("5GB\n15GB") && run.visibleTexts().contains("60MIN"));
        // the user drags the data slider to its last step, 15GB
        Slider data = run.currentScreen().requireView().findViewById(R.id.first_slider).findViewById(R.id.slider_2);
        ModernRun.waitFor("data steps", () -> data.getValueTo() == 1f && data.getWidth() > 0);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            data.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, data.getWidth() - 10, data.getHeight() / 2f, 0));
        }
        ModernRun.waitFor("chosen tariff", () -> run.visibleTexts().contains("La Prepago 15GB"));
        run.currentScreen().requireView().findViewById(R.id.action_button).performClick();
        // the voice slider stays on 60 minutes, which the 15 GB tariff does not list: the screen says so first
        ModernRun.waitFor("notice", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.continue_text)));
        ModernRun.clickInDialog(run.activity.getString(R.string.continue_text));
        ModernRun.waitFor("summary", () -> run.currentScreen() instanceof ExpiredFragment
                && run.visibleTexts().contains(run.activity.getString(R.string.label_current_rate, "La Prepago 15GB")));
        // job 31: on to the top-up step: 10 euros against the balance of 7.5, so 3 to recharge with the stored card
        ((app.ui.binding.DetailListBinding) ((ExpiredFragment) run.currentScreen()).getBinding()).actionButton.performClick();
        ModernRun.waitFor("top-up", () -> run.currentScreen() instanceof RateRechargeFragment && run.visibleTexts().contains("************4242"));
        app.ui.binding.AbstractCreditCardBinding topUp = (app.ui.binding.AbstractCreditCardBinding) ((RateRechargeFragment) run.currentScreen()).getBinding();
        assertEquals("3", topUp.input.getText().toString());
    }
}
