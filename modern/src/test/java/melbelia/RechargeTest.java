package melbelia;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.recharge.RechargeFragment;
import melbelia.presentation.features.recharge.expiredbundles.ExpiredBundlesFragment;

/**
 * Recharging the prepaid line first lists its expired bundle from the stand-in; going
 * on to recharge shows the stored card and the bundles' price as the amount to recharge; the screen
 * marks an amount over 90 as refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** Home, then RECARGAS: the expired-bundles step, then "Recharge" on to the recharge tab. */
    static ModernRun atRecharge() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "RECARGAS", null);
        ModernRun.waitFor("expired bundles", () -> run.currentScreen() instanceof ExpiredBundlesFragment
                && run.visibleTexts().contains("BONO1GB"));
        run.currentScreen().requireView().findViewById(R.id.cancel_button_3).performClick();
        ModernRun.waitFor("recharge", () -> run.currentScreen() instanceof RechargeFragment
                && run.visibleTexts().contains("************4242"));
        return run;
    }

    @Test
    public void expiredBundlesThenTheStoredCard() throws Exception {
        ModernRun run = atRecharge();
        TextView amount = run.currentScreen().requireView().findViewById(R.id.edittext_quantity_once);
        assertEquals("2", amount.getText().toString());
    }

    @Test
    public void anAmountOver90IsRefused() throws Exception {
        ModernRun run = atRecharge();
        android.view.View tab = ((RechargeFragment) run.currentScreen()).getRechargeFragment().requireView();
        ((TextView) tab.findViewById(R.id.edittext_quantity_once)).setText("95");
        assertEquals(run.activity.getString(R.string.insufficient_credit_title), ((TextView) tab.findViewById(R.id.title_text)).getText().toString());
    }
}
