package melbelia;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.google.android.material.tabs.TabLayout;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.format.NavigationHelperKt;
import melbelia.entity.common.CurrentUserData;
import melbelia.presentation.features.dataShare.DataShareFragmentContainer;

/**
 * COMPARTIR opens the share tab on the stand-in's data-share page, which lists the data each
 * line has left this cycle; tapping the history tab opens the sharing history page.
 */
@RunWith(RobolectricTestRunner.class)
public class DataShareTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static ModernRun atShare() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "COMPARTIR", null);
        ModernRun.waitFor("share tab", () -> run.currentScreen() instanceof DataShareFragmentContainer && loaded(run) != null);
        return run;
    }

    private static String loaded(ModernRun run) {
        WebView web = run.activity.findViewById(R.id.web_view_2);
        return web == null ? null : Shadows.shadowOf(web).getLastLoadedUrl();
    }

    /** Robolectric's web view draws nothing: the page is read from the stand-in with the app's session, as the page's auto-login does. */
    private static String page(String url) throws Exception {
        String token = CurrentUserData.INSTANCE.getApiAccessToken().getValue();
        return new String(new java.net.URL(url + "?token=" + token).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
    }

    @Test
    public void shareTabShowsTheDataLeftOfEachLine() throws Exception {
        ModernRun run = atShare();
        String url = loaded(run);
        assertTrue(url, url.equals(ModernRun.server().baseUrl() + "web/data-share"));
        String page = page(url);
        assertTrue(page, page.contains("<td>600100200</td><td>3584 MB</td>") && page.contains("<td>600100201</td><td>504 MB</td>"));
    }

    @Test
    public void historyTabOpensTheSharingHistory() throws Exception {
        ModernRun run = atShare();
        TabLayout tabs = run.currentScreen().requireView().findViewById(R.id.tab_layout);
        tabs.getTabAt(1).view.performClick();
        ModernRun.waitFor("history tab", () -> loaded(run).endsWith("web/data-share-history"));
        assertTrue(page(loaded(run)).contains("Aún no has compartido datos."));
    }
}
