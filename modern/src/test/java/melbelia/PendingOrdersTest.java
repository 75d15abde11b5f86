package melbelia;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.pendingorders.PendingOrdersFragment;

/**
 * The customer's pending orders from the stand-in, a tap shows an order's description; a customer
 * with none sees the empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class PendingOrdersTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static ModernRun open(String user, String password) throws Exception {
        ModernRun run = new ModernRun().startAtHome(user, password);
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "PENDIENTE", null);
        ModernRun.waitFor("pending orders", () -> run.currentScreen() instanceof PendingOrdersFragment);
        return run;
    }

    @Test
    public void ordersAndTheirDescription() throws Exception {
        ModernRun run = open("marcos@example.test", "Fibra.Casa.77");
        ModernRun.waitFor("the order", () -> run.visibleTexts().contains("Instalación de fibra"));
        ModernRun.row(run.currentScreen().requireView(), "Instalación de fibra").performClick();
        ModernRun.waitFor("its description", () -> run.visibleTexts().contains("Cambio de router pendiente de cita"));
    }

    @Test
    public void noOrders() throws Exception {
        ModernRun run = open("lucia@example.test", "Melbelia.2024");
        View screen = run.currentScreen().requireView();
        ModernRun.waitFor("the empty state", () -> screen.findViewById(R.id.actionButton).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sectionTitle).getVisibility());
    }
}
