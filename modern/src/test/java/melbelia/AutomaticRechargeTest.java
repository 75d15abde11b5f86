package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.recharge.RechargeAutomaticFragment;
import melbelia.presentation.features.recharge.RechargeFragment;

/**
 * On the scheduled tab the user asks for 20 EUR whenever the balance drops below 5 EUR; the
 * app shows the summary, and the tab, opened again, shows what the stand-in keeps. An amount over 90
 * is refused on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AutomaticRechargeTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static RechargeAutomaticFragment atScheduled(RechargeFragment screen) {
        TabLayout tabs = screen.requireView().findViewById(R.id.tab_layout);
        tabs.getTabAt(0).select();
        tabs.getTabAt(1).select();
        RechargeAutomaticFragment tab = screen.getScheduledFragment();
        ModernRun.waitFor("scheduled recharges", () -> tab.isResumed() && tab.getViewModel().getPeriodicalRechargeResult().getValue() != null);
        return tab;
    }

    @Test
    public void aRechargeBelowFiveEurosIsScheduled() throws Exception {
        ModernRun run = RechargeTest.atRecharge();
        RechargeFragment screen = (RechargeFragment) run.currentScreen();
        View form = atScheduled(screen).requireView();
        form.findViewById(R.id.radio_button_second).performClick();
        form.findViewById(R.id.five_eur).performClick();
        ((TextView) form.findViewById(R.id.number_edit_text)).setText("20");
        form.findViewById(R.id.cancel_button_3).performClick();
        ModernRun.waitFor("summary", () -> ModernRun.dialogTexts().contains("20€"));
        assertTrue(ModernRun.dialogTexts(), ModernRun.dialogTexts().contains("5€"));
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button).performClick();
        View shown = atScheduled(screen).requireView();
        assertEquals("20€", ((TextView) shown.findViewById(R.id.text_eleven)).getText().toString());
        assertEquals("5€", ((TextView) shown.findViewById(R.id.text_ten)).getText().toString());
    }

    /** The balance chosen below 15 EUR is what the stand-in is asked to keep, as the summary shows. */
    @Test
    public void theChosenThresholdIsSent() throws Exception {
        ModernRun run = RechargeTest.atRecharge();
        View form = atScheduled((RechargeFragment) run.currentScreen()).requireView();
        form.findViewById(R.id.radio_button_second).performClick();
        form.findViewById(R.id.fifteen_eur).performClick();
        ((TextView) form.findViewById(R.id.number_edit_text)).setText("20");
        form.findViewById(R.id.cancel_button_3).performClick();
        ModernRun.waitFor("summary", () -> ModernRun.dialogTexts().contains("15€"));
        assertEquals("15", ModernRun.customer().getJSONArray("lines").getJSONObject(0).getJSONObject("autoRecharge").getString("threshold"));
    }

    @Test
    public void anAmountOver90IsRefused() throws Exception {
        ModernRun run = RechargeTest.atRecharge();
        View form = atScheduled((RechargeFragment) run.currentScreen()).requireView();
        ((TextView) form.findViewById(R.id.number_edit_text)).setText("95");
        assertFalse(form.findViewById(R.id.cancel_button_3).isEnabled());
        assertEquals(run.activity.getString(R.string.recharge_by_threshold_max_amount), ((TextView) form.findViewById(R.id.text_eight)).getText().toString());
    }
}
