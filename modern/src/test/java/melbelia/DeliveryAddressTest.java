package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.format.NavigationHelperKt;
import bridge.MelbeliaJavascriptInterface;
import melbelia.presentation.features.personalArea.deliveryAddress.DeliveryAddressFragment;
import melbelia.presentation.features.webview.WebviewFragment;

/**
 * The delivery address screen shows the address the stand-in holds; its link opens the address
 * page, whose new address is saved once the PIN of the SMS is typed (the page asks the app for the PIN
 * dialog through its bridge); back on the screen the new address shows. A wrong PIN is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** Delivery address, its link to the address page, and the page asking for the PIN dialog of a new address. */
    private static ModernRun pinAsked() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "DIRECCION_DE_LA_ENTREGA", null);
        ModernRun.waitFor("the address", () -> run.currentScreen() instanceof DeliveryAddressFragment
                && run.visibleTexts().contains(ModernRun.customer().optJSONObject("deliveryAddress").optString("street") + " "));
        TextView link = run.currentScreen().requireView().findViewById(R.id.label_eight);
        Spanned text = (Spanned) link.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(link);
        ModernRun.waitFor("the address page", () -> run.currentScreen() instanceof WebviewFragment);
        WebView web = run.currentScreen().requireView().findViewById(R.id.web_view_2);
        assertTrue(Shadows.shadowOf(web).getLastLoadedUrl().endsWith("personal-data/delivery-address"));
        // The page's script: Android.showPinDialogDeliveryAddress(address, phone)
        ((MelbeliaJavascriptInterface) Shadows.shadowOf(web).getJavascriptInterface("Android")).showPinDialogDeliveryAddress(
                "{\"address_normalized\":{\"street\":\"Calle de Alcalá\",\"number\":\"50\",\"postal_code\":\"28014\",\"city\":\"Madrid\"}}", "600100200");
        ModernRun.waitFor("the SMS with the PIN", () -> !ModernRun.dialogTexts().isEmpty() && ModernRun.smsCode() != null);
        return run;
    }

    @Test
    public void aNewAddressIsSavedWithThePin() throws Exception {
        ModernRun run = pinAsked();
        ModernRun.enterPin(ModernRun.smsCode());
        ModernRun.waitFor("saved", () -> ModernRun.customer().optJSONObject("deliveryAddress").optString("street").equals("Calle de Alcalá"));
        run.activity.getOnBackPressedDispatcher().onBackPressed();
        ModernRun.waitFor("the new address", () -> run.currentScreen() instanceof DeliveryAddressFragment
                && run.visibleTexts().contains("Calle de Alcalá 50, 2B, 28014 Madrid"));
    }

    @Test
    public void aWrongPinIsRefused() throws Exception {
        String street = ModernRun.customer().getJSONObject("deliveryAddress").getString("street");
        pinAsked();
        ModernRun.enterPin("111111");
        ModernRun.waitFor("the refusal", () -> ModernRun.dialogTexts().contains("El código PIN no es correcto."));
        assertEquals(street, ModernRun.customer().getJSONObject("deliveryAddress").getString("street"));
    }
}
