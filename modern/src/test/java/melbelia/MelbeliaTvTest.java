package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.di.fragment.HiringDialogFragment;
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

    /** A condition whose words link to a page, and that names the web address too, keeps its link. */
    @Test
    public void aConditionKeepsItsLink() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MELBELIA_TV", null);
        ModernRun.waitFor("TV", () -> run.currentScreen() instanceof MelbeliaTvFragment);
        HiringDialogFragment.Companion.newInstance("TV", null, List.of("Lee <a href=\"https://www.melbelia.es/tv\">las condiciones</a> en www.melbelia.es"),
                List.of(), null, List.of(), List.of(), null).show(run.currentScreen().getParentFragmentManager(), HiringDialogFragment.Companion.getTag());
        ModernRun.waitFor("conditions", () -> ModernRun.dialogTexts().contains("las condiciones en www.melbelia.es"));
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "las condiciones", View.FIND_VIEWS_WITH_TEXT);
        Spanned text = (Spanned) ((TextView) found.get(0)).getText();
        assertEquals("https://www.melbelia.es/tv", text.getSpans(0, text.length(), URLSpan.class)[0].getURL());
    }
}
