package melbelia;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.mgm.DetailMovementsFragment;

/** The movements detail opens the stand-in's points history page in the web view, for the logged-in customer. */
@RunWith(RobolectricTestRunner.class)
public class DetailMovementsTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void movementsOpenTheHistoryPage() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "HISTORICO_DETALLE_MOVIMIENTOS", null);
        ModernRun.waitFor("movements", () -> run.currentScreen() instanceof DetailMovementsFragment
                && ((DetailMovementsFragment) run.currentScreen()).getWebviewFragment().getView() != null);
        WebView web = ((DetailMovementsFragment) run.currentScreen()).getWebviewFragment().requireView().findViewById(R.id.web_view_2);
        ModernRun.waitFor("page", () -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.contains("mgm-history"));
        // Robolectric's web view runs no script: the test plays the page's part, which asks the app for a
        // token through the bridge, and reads the page the stand-in then serves for it
        ((bridge.MelbeliaJavascriptInterface) Shadows.shadowOf(web).getJavascriptInterface("Android")).autoLogin("__stubToken('@')");
        ModernRun.waitFor("token", () -> Shadows.shadowOf(web).getLastLoadedUrl().startsWith("javascript:__stubToken"));
        String token = Shadows.shadowOf(web).getLastLoadedUrl().replaceAll(".*__stubToken\\('(.*)'\\).*", "$1");
        String page = new String(new java.net.URL(url + "?token=" + java.net.URLEncoder.encode(token, "UTF-8")).openStream().readAllBytes(), "UTF-8");
        org.json.JSONObject mgm = ModernRun.customer().getJSONObject("mgm");
        assertTrue(page, page.contains("Puntos disponibles") && page.contains(mgm.getJSONArray("received").getJSONObject(0).getString("referral")));
    }
}
