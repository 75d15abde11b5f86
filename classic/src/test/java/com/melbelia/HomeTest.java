package com.melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.home.HomeNavigation;
import com.melbelia.presentation.modules.login.LoginActivity;
import com.melbelia.presentation.modules.notificationdialog.NotificationDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Home shell: lines, server menu, the home web section and logout, from SplashActivity and a login;
 * a web section that finds no session says so; a closed home is let go.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends ClassicTest {
    static HomeActivity home(ClassicRun run) {
        return home(run, ClassicRun.USER, ClassicRun.PASSWORD);
    }

    /** Logs in from SplashActivity and waits for the home section. */
    static HomeActivity home(ClassicRun run, String user, String password) {
        run.launch();
        LoginActivity login = run.follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.user)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        HomeActivity home = run.follow(HomeActivity.class);
        ClassicRun.waitFor("home section", () -> home.findViewById(R.id.web_view) != null);
        return home;
    }

    /** Chooses another line in the toolbar's line selector. */
    static void chooseLine(ClassicRun run, HomeActivity home, int index) {
        home.findViewById(R.id.title_layout).performClick();
        RecyclerView lines = home.findViewById(R.id.selector);
        ClassicRun.waitFor("line list", () -> { run.visibleTexts(); return lines.getChildCount() > index; });
        lines.getChildAt(index).performClick();
        ClassicRun.waitFor("line " + index, () -> home.getSubscription() != null && home.findViewById(R.id.web_view) != null);
    }

    /** Opens a screen as its side-menu entry does. */
    static void open(HomeActivity home, String screenId) {
        HomeNavigation.getInstance().with(home).subscription(home.getSubscription()).openScreen(screenId);
        ClassicRun.waitFor(screenId, () -> true);
    }

    @Test
    public void homeShowsTheLineAndItsHomeSectionThenLogsOut() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = home(run);
        ClassicRun.waitFor("line selector", () -> run.visibleTexts().contains("600100200"));
        String url = Shadows.shadowOf((WebView) home.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("file:///android_asset/www/index_pro.html#/home/C1001?sessionId="));
        assertTrue(url, url.contains("600100200"));
        WebView web = home.findViewById(R.id.web_view);
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.example.org/");
        assertEquals("https://www.example.org/", Shadows.shadowOf(home).getNextStartedActivity().getDataString());
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl()); // another site opens in the browser

        home.findViewById(R.id.logout).performClick();
        run.follow(LoginActivity.class);
    }

    @Test
    public void switchingLineShowsItsCampaignPopUp() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("Coachmark_showed", true).commit(); // the user has seen the first-run tips
        ClassicRun run = new ClassicRun();
        HomeActivity home = home(run);
        chooseLine(run, home, 1);
        ClassicRun.waitFor("campaign pop-up", () -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) if (f instanceof NotificationDialog) return true;
            return false;
        });
    }

    @Test
    public void sessionEndedElsewhereIsRenewedWithoutBotheringTheUser() throws Exception {
        ClassicRun run = new ClassicRun();
        HomeActivity home = home(run);
        ClassicRun.callAsTheUser("GET", "logout"); // the server no longer knows the app's session
        chooseLine(run, home, 1);
        // the menu of the other line needs a session: the app has logged in again by itself
        ClassicRun.waitFor("menu of the contract line", () -> run.visibleTexts().contains("Facturas"));
    }

    @Test
    public void aWebSectionWithoutASessionSaysSo() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = home(run);
        home.getSharedPreferences(GlobalConstants.SHARED_PREFS_KEY, Context.MODE_PRIVATE).edit().remove("UserKey").commit(); // no stored session
        open(home, "FAQS");
        ClassicRun.waitFor("error dialog", () -> run.visibleTexts().contains(home.getString(R.string.error_message_default)));
    }

    @Test
    public void aClosedHomeIsNotKeptForTheMenu() {
        HomeActivity home = home(new ClassicRun());
        ClassicRun.waitFor("side menu", () -> ReflectionHelpers.getField(HomeNavigation.getInstance(), "homeActivity") == home);
        ActivityController<?> device = ReflectionHelpers.getField(Shadows.shadowOf(home), "controller");
        device.pause().stop().destroy();
        assertNull(ReflectionHelpers.getField(HomeNavigation.getInstance(), "homeActivity"));
    }
}
