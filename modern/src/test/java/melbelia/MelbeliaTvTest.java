package melbelia;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.hiring.simyotv.MelbeliaTvFragment;
import melbelia.presentation.features.hiring.simyotv.efforts.ChangeUserFragment;
import melbelia.presentation.features.webview.WebviewFragment;

/**
 * Without a fibre line the TV is offered with the stand-in's default fibre, priced together,
 * and "continue" opens the hiring page; a customer who has the TV gets its account options instead.
 */
@RunWith(RobolectricTestRunner.class)
public class MelbeliaTvTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void tvWithFibreThenTheHiringPage() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MELBELIA_TV", null);
        ModernRun.waitFor("TV with fibre", () -> run.currentScreen() instanceof MelbeliaTvFragment
                && run.visibleTexts().contains("FIBRA300Mb") && run.visibleTexts().contains("33"));
        assertTrue(run.visibleTexts(), run.visibleTexts().contains(run.activity.getString(R.string.melbelia_title_tv)));
        run.currentScreen().requireView().findViewById(R.id.btn_view).performClick();
        ModernRun.waitFor("hiring web page", () -> run.currentScreen() instanceof WebviewFragment);
        String url = Shadows.shadowOf((WebView) run.currentScreen().requireView().findViewById(R.id.web_view_2)).getLastLoadedUrl();
        assertTrue(url, url.contains("hiring"));
    }

    @Test
    public void aCustomerWithTheTvManagesIt() throws Exception {
        ModernRun run = new ModernRun().startAtHome("marcos@example.test", "Fibra.Casa.77");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MELBELIA_TV", null);
        String changeUser = run.activity.getString(R.string.melbelia_tv_manage_change_user);
        ModernRun.waitFor("account options", () -> run.currentScreen() instanceof MelbeliaTvFragment && run.visibleTexts().contains(changeUser));
        java.util.ArrayList<android.view.View> rows = new java.util.ArrayList<>();
        run.currentScreen().requireView().findViewsWithText(rows, changeUser, android.view.View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        ModernRun.waitFor("change of user", () -> run.currentScreen() instanceof ChangeUserFragment);
    }
}
