package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.consumption.total.ConsumptionFragment;
import melbelia.presentation.features.home.productlist.ProductListFragment;

/**
 * The list of products shows the user's lines from the stand-in; tapping the contract line
 * opens its consumption, which shows its tariff and, not being prepaid, no balance. A
 * search that matches no line shows the empty list.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    static ModernRun atProductList() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "LISTA_DE_PRODUCTOS", null);
        ModernRun.waitFor("product list", () -> run.currentScreen() instanceof ProductListFragment
                && run.visibleTexts().contains("600100201 · CONTRATO"));
        return run;
    }

    /** Taps the row of the product list that shows the given number. */
    static void tapLine(ModernRun run, String msisdn) {
        androidx.recyclerview.widget.RecyclerView list = run.currentScreen().requireView().findViewById(R.id.products_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, msisdn, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) list.getChildAt(i).performClick();
        }
    }

    @Test
    public void aLineOfTheListOpensItsConsumption() throws Exception {
        ModernRun run = atProductList();
        assertTrue(run.visibleTexts().contains("600100200 · PREPAGO"));
        tapLine(run, "600100201");
        ModernRun.waitFor("consumption of the contract line", () -> run.currentScreen() instanceof ConsumptionFragment
                && run.visibleTexts().contains("20 GB y llamadas ilimitadas"));
        View screen = run.currentScreen().requireView();
        assertEquals("600100201", ((TextView) screen.findViewById(R.id.textview_subscription_label)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.constraint_available_balance).getVisibility());
    }

    @Test
    public void aSearchWithoutMatchShowsTheEmptyList() throws Exception {
        ModernRun run = atProductList();
        app.ui.binding.ProductListFragmentBindingBase binding = (app.ui.binding.ProductListFragmentBindingBase) ((ProductListFragment) run.currentScreen()).getBinding();
        binding.searchInput.setText("999");
        ModernRun.waitFor("empty list", () -> binding.layoutProductsEmptyList.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, binding.recyclerProductsProductList.getVisibility());
    }
}
