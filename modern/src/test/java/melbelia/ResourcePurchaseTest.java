package melbelia;

import static org.junit.Assert.assertEquals;

import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.format.NavigationHelperKt;
import bridge.MelbeliaJavascriptInterface;
import melbelia.presentation.features.webview.WebviewFragment;

/**
 * A purchase in the store page is confirmed in the app's PIN dialog (the page asks for it
 * through its bridge); with the PIN of the SMS the stand-in places the order and the page is told;
 * a wrong PIN is refused with the stand-in's message and nothing is ordered.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourcePurchaseTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** The store page asks for the PIN dialog of a purchase of the first handset the stand-in sells. */
    private static WebView purchaseAsked(JSONObject handset) throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "TIENDA", null);
        ModernRun.waitFor("store", () -> run.currentScreen() instanceof WebviewFragment);
        WebView web = run.currentScreen().requireView().findViewById(R.id.web_view_2);
        ((MelbeliaJavascriptInterface) Shadows.shadowOf(web).getJavascriptInterface("Android")).showPinDialogResourcePurchase(
                "{\"msisdn\":\"600100200\",\"handset_products\":[{\"product_code\":\"" + handset.getString("code") + "\"}],\"payment_with_mgm_code\":\"\"}", "600100200");
        ModernRun.waitFor("the SMS with the PIN", () -> !ModernRun.dialogTexts().isEmpty() && ModernRun.smsCode() != null);
        return web;
    }

    @Test
    public void theOrderIsPlacedWithThePin() throws Exception {
        JSONObject handset = new JSONArray(ModernRun.server().data("handsets")).getJSONObject(0);
        WebView web = purchaseAsked(handset);
        ModernRun.enterPin(ModernRun.smsCode());
        ModernRun.waitFor("the page told", () -> String.valueOf(Shadows.shadowOf(web).getLastEvaluatedJavascript()).startsWith("javascript:okPinDialog("));
        JSONArray orders = ModernRun.customer().getJSONArray("pendingOrders");
        JSONObject order = orders.getJSONObject(orders.length() - 1);
        assertEquals(handset.getString("brand") + " " + handset.getString("model"), order.getString("description"));
    }

    @Test
    public void aWrongPinIsRefused() throws Exception {
        int orders = ModernRun.customer().getJSONArray("pendingOrders").length();
        purchaseAsked(new JSONArray(ModernRun.server().data("handsets")).getJSONObject(0));
        ModernRun.enterPin("111111");
        ModernRun.waitFor("the refusal", () -> ModernRun.dialogTexts().contains("El código PIN no es correcto."));
        assertEquals(orders, ModernRun.customer().getJSONArray("pendingOrders").length());
    }
}
