package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.consumption.total.ConsumptionFragment;

/**
 * CONSUMO shows the current cycle of the prepaid line from the stand-in: its tariff, the
 * tariff's price and the line's balance; this line has no retention pop-up, so none shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsumptionTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void prepaidLineShowsTariffAndBalance() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "CONSUMO", null);
        ModernRun.waitFor("consumption", () -> run.currentScreen() instanceof ConsumptionFragment
                && run.visibleTexts().contains("5 GB y 60 minutos al mes"));
        View screen = run.currentScreen().requireView();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.constraint_available_balance).getVisibility());
        assertEquals("7,5€", ((TextView) screen.findViewById(R.id.textview_available_balance_value)).getText().toString());
        assertEquals("5€", ((TextView) screen.findViewById(R.id.textview_my_rate_price)).getText().toString());
        app.consumption4.SubscriptionUsageViewModel model = ((ConsumptionFragment) run.currentScreen()).getViewModel();
        ModernRun.waitFor("retention pop-ups asked", () -> model.getZippingPopupsLiveData().getValue() != null);
        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || !shown.isShowing());
    }
}
