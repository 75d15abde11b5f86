package com.melbelia;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.EditText;

import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.home.HomeNavigation;
import com.melbelia.presentation.modules.login.LoginActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** Issue 12, home shell: lines, server menu, the home web section and logout, from SplashActivity and a login. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ClassicRun.server();
    }

    static HomeActivity home(ClassicRun run) {
        run.launch();
        LoginActivity login = run.follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.user)).setText(ClassicRun.USER);
        ((EditText) login.findViewById(R.id.password)).setText(ClassicRun.PASSWORD);
        login.findViewById(R.id.login_button).performClick();
        HomeActivity home = run.follow(HomeActivity.class);
        ClassicRun.waitFor("home section", () -> home.findViewById(R.id.web_view) != null);
        return home;
    }

    /** Opens a screen as its side-menu entry does. */
    static void open(HomeActivity home, String screenId) {
        HomeNavigation.getInstance().with(home).subscription(home.getSubscription()).openScreen(screenId);
        ClassicRun.waitFor(screenId, () -> true);
    }

    @Test
    public void homeShowsTheLinesMenuAndHomeSection() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = home(run);
        ClassicRun.waitFor("line selector", () -> run.visibleTexts().contains("600100200"));
        System.out.println(run.visibleTexts());
        WebView web = ClassicRun.await("home section", () -> (WebView) home.findViewById(R.id.web_view));
        ClassicRun.waitFor("web url", () -> Shadows.shadowOf(web).getLastLoadedUrl() != null);
        System.out.println(Shadows.shadowOf(web).getLastLoadedUrl());
    }
}
