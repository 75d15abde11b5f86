package melbelia;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.psp.WebviewPspFragment;
import melbelia.presentation.features.recharge.RechargeFragment;
import melbelia.presentation.features.recharge.expiredbundles.ExpiredBundlesFragment;
import webview.bridge.WebviewBridge;

/**
 * Paying a recharge with the stored card opens the secure payment page of the stand-in in its
 * dialog; the page gets the amount and the card's token from the app, and when it reports the recharge
 * done the dialog closes.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurePaymentTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void theSecurePaymentPageGetsTheRecharge() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "RECARGAS", null);
        ModernRun.waitFor("expired bundles", () -> run.currentScreen() instanceof ExpiredBundlesFragment && run.visibleTexts().contains("BONO1GB"));
        run.currentScreen().requireView().findViewById(R.id.cancel_button_3).performClick();
        ModernRun.waitFor("recharge", () -> run.currentScreen() instanceof RechargeFragment && run.visibleTexts().contains("************4242"));
        Fragment tab = ((RechargeFragment) run.currentScreen()).getRechargeFragment();
        tab.requireView().findViewById(R.id.submit_button).performClick();
        FragmentManager fm = tab.getParentFragmentManager();
        ModernRun.waitFor("secure payment", () -> fm.findFragmentByTag("WebViewDialogFragment") != null
                && fm.findFragmentByTag("WebViewDialogFragment").getChildFragmentManager().findFragmentById(R.id.placeholder) instanceof WebviewPspFragment);
        WebView web = fm.findFragmentByTag("WebViewDialogFragment").getChildFragmentManager().findFragmentById(R.id.placeholder).requireView().findViewById(R.id.webview_psp);
        String page = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.startsWith(ModernRun.server().baseUrl() + "web/") && page.endsWith("secure-payment"));
        // The page's script asks for the payment data: Android.getPspNativeData("fill(@)")
        WebviewBridge bridge = (WebviewBridge) Shadows.shadowOf(web).getJavascriptInterface("Android");
        bridge.getPspNativeData("fill(@)");
        ModernRun.waitFor("the payment data", () -> Shadows.shadowOf(web).getLastLoadedUrl().startsWith("javascript:fill("));
        String data = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(data, data.contains("\"cuantity\":\"2\"") && data.contains("\"cardToken\":\"tok-C1001\""));
        // Paid: Android.showDialogConfirmRechargesSecurePayment(amount)
        bridge.showDialogConfirmRechargesSecurePayment("2,00");
        ModernRun.waitFor("the dialog closes", () -> fm.findFragmentByTag("WebViewDialogFragment") == null);
    }
}
