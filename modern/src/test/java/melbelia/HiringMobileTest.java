package melbelia;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.hiring.mobile.HiringMobileFragment;
import melbelia.presentation.features.webview.WebviewFragment;

/**
 * A customer with lines asks for another contract line; the screen offers the stand-in's
 * contract rates as additional ones with its default rate chosen, and "I want it" opens the hiring web page.
 */
@RunWith(RobolectricTestRunner.class)
public class HiringMobileTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void contractRatesThenTheHiringPage() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MÓVIL", null);
        ModernRun.waitFor("hiring screen", () -> run.currentScreen() instanceof HiringMobileFragment);
        run.currentScreen().requireView().findViewById(R.id.button_postpay).performClick();
        ModernRun.waitFor("contract rates", () -> run.visibleTexts().contains("MÓVIL 20GB"));
        assertTrue(run.visibleTexts().contains(run.activity.getString(R.string.hiring_mobiles_title_additional)));
        run.currentScreen().requireView().findViewById(R.id.btn_view).performClick();
        ModernRun.waitFor("hiring web page", () -> run.currentScreen() instanceof WebviewFragment);
        String url = Shadows.shadowOf((WebView) run.currentScreen().requireView().findViewById(R.id.web_view_2)).getLastLoadedUrl();
        assertTrue(url, url.contains("hiring"));
    }

    /** The data information is open when the device turns: the screen comes back without it. */
    @Test
    public void aTurnWithTheDataInformationOpen() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MÓVIL", null);
        ModernRun.waitFor("hiring screen", () -> run.currentScreen() instanceof HiringMobileFragment);
        run.currentScreen().requireView().findViewById(R.id.button_postpay).performClick();
        ModernRun.waitFor("contract rates", () -> run.visibleTexts().contains("MÓVIL 20GB"));
        ((HiringMobileFragment) run.currentScreen()).getBinding().imageOne.performClick();
        String title = run.activity.getString(R.string.rate_dialog_additional_button);
        ModernRun.waitFor("data information", () -> ModernRun.dialogTexts().contains(title));
        run.turn();
        ModernRun.waitFor("the screen again", () -> run.currentScreen() instanceof HiringMobileFragment && ModernRun.dialogTexts().isEmpty());
    }
}
