package melbelia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;

import app.ui.dialog.PriceFormatterKt;
import melbelia.entity.HiringData;
import melbelia.presentation.features.hiring.fiber.HiringFiberFragment;
import melbelia.presentation.features.hiring.mobilefiber.HiringMobileFiberFragment;
import melbelia.presentation.features.webview.WebviewFragment;

/**
 * From the side menu's hiring entries, fibre (purchase/fibers) and fibre with a mobile line
 * (purchase/combo) list the stand-in's offers with its defaults chosen; the offer picked shows its
 * price, and "I want it" opens the hiring page with a one-use token and the products chosen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HiringFiberTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void aFibreThenTheHiringPage() throws Exception {
        ModernRun run = fromMenu("Fibra", HiringFiberFragment.class, "FIBRA300Mb");
        pick(run, R.id.fiber_selector_spinner, "1Gb");
        ModernRun.waitFor("its price", () -> price(run).equals(PriceFormatterKt.formatPrice(35f, false)));
        HiringData page = iWantIt(run);
        assertArrayEquals(new String[] {"FIBER_1000"}, page.getProductsIds().toArray());
        assertEquals(35f, page.getBalance(), 0f);
        assertEquals("FIBRA", page.getScreenId());
    }

    @Test
    public void offlineNoOffersUntilOpenedOnline() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        ConnectivityManager network = run.activity.getSystemService(ConnectivityManager.class);
        Shadows.shadowOf(network).setDefaultNetworkActive(false);
        String offline = run.activity.getString(R.string.operation_in_local_mode_error);
        tapInMenu(run, "Fibra");
        ModernRun.waitFor("the offline error", () -> ModernRun.dialogTexts().contains(offline));
        assertFalse(ModernRun.dialogTexts().contains(run.activity.getString(R.string.continuar)));
        ModernRun.clickInDialog(run.activity.getString(R.string.generic_try_again_label));
        assertFalse(run.visibleTexts().contains("FIBRA300Mb"));
        Shadows.shadowOf(network).setDefaultNetworkActive(true);
        tapInMenu(run, "Fibra");
        ModernRun.waitFor("the offers", () -> run.visibleTexts().contains("FIBRA300Mb"));
        assertEquals(PriceFormatterKt.formatPrice(25f, false), price(run));
    }

    @Test
    public void fibreWithAMobileThenTheHiringPage() throws Exception {
        ModernRun run = fromMenu("Fibra y móvil", HiringMobileFiberFragment.class, "Contrato 20GB");
        pick(run, R.id.mobile_selector_spinner, "Contrato 50GB");
        ModernRun.waitFor("the total", () -> price(run).equals(PriceFormatterKt.formatPrice(25f + 18f, false)));
        HiringData page = iWantIt(run);
        assertArrayEquals(new String[] {"FIBER_300", "RATE_CON_50GB"}, page.getProductsIds().toArray());
        assertEquals(18f, page.getLinePrice(), 0f);
    }

    @Test
    public void backFromThePageAnotherFibreGetsANewToken() throws Exception {
        ModernRun run = fromMenu("Fibra y móvil", HiringMobileFiberFragment.class, "Contrato 20GB");
        iWantIt(run);
        String first = token(run);
        run.activity.getOnBackPressedDispatcher().onBackPressed();
        ModernRun.waitFor("the offers again", () -> run.currentScreen() instanceof HiringMobileFiberFragment && run.visibleTexts().contains("Contrato 20GB"));
        pick(run, R.id.fiber_selector_spinner, "1Gb");
        ModernRun.waitFor("the new total", () -> price(run).equals(PriceFormatterKt.formatPrice(35f + 12f, false)));
        HiringData page = iWantIt(run);
        assertArrayEquals(new String[] {"FIBER_1000", "RATE_CON_20GB"}, page.getProductsIds().toArray());
        assertNotEquals(first, token(run));
    }

    private static ModernRun fromMenu(String entry, Class<?> screen, String offer) throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        tapInMenu(run, entry);
        ModernRun.waitFor("the offers", () -> screen.isInstance(run.currentScreen()) && run.visibleTexts().contains(offer));
        return run;
    }

    /** Opens the side menu, its hiring entry and then the given one of its entries. */
    private static void tapInMenu(ModernRun run, String entry) {
        run.tapMenuIcon(true);
        ModernRun.waitFor("side menu", () -> shows(run, "Contratación"));
        // The hiring entry opens by itself where one of its entries was the last screen chosen.
        if (!shows(run, entry)) tapText(run, "Contratación");
        ModernRun.waitFor("hiring entries", () -> shows(run, entry));
        tapText(run, entry);
    }

    private static boolean shows(ModernRun run, String text) {
        return java.util.Arrays.asList(run.visibleTexts().split("\n")).contains(text);
    }

    private static void tapText(ModernRun run, String text) {
        ArrayList<View> found = new ArrayList<>();
        run.activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.stream().filter(f -> f.isShown() && text.contentEquals(((TextView) f).getText())).findFirst().get();
        // A menu row with a submenu opens it from its toggle; any other row is tapped itself.
        while (!v.isClickable() && v.findViewById(R.id.submenu_layout) == null) v = (View) v.getParent();
        (v.isClickable() ? v : v.findViewById(R.id.submenu_layout)).performClick();
    }

    /** Picks the offer whose label shows the given name in a selector, as the user does in its list. */
    private static void pick(ModernRun run, int selector, String name) {
        Spinner spinner = run.currentScreen().requireView().findViewById(selector);
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().contains(name)) spinner.setSelection(i);
        }
    }

    private static String price(ModernRun run) {
        return ((TextView) run.currentScreen().requireView().findViewById(R.id.tv_price2)).getText().toString();
    }

    /** Taps "I want it" and returns what the hiring page is opened with, as its script reads it through the bridge. */
    private static HiringData iWantIt(ModernRun run) {
        run.currentScreen().requireView().findViewById(R.id.btn_view).performClick();
        ModernRun.waitFor("hiring web page", () -> run.currentScreen() instanceof WebviewFragment);
        assertTrue(token(run), token(run).length() > 0);
        return ((WebviewFragment) run.currentScreen()).buildHiringData();
    }

    private static String token(ModernRun run) {
        if (!(run.currentScreen() instanceof WebviewFragment)) return "";
        String url = Shadows.shadowOf((WebView) run.currentScreen().requireView().findViewById(R.id.web_view_2)).getLastLoadedUrl();
        assertTrue(url, url.contains("hiring"));
        String token = Uri.parse(url).getQueryParameter("token");
        return token == null ? "" : token;
    }
}
