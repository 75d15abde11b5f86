package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ConfigEnvironmentBinding;
import app.ui.binding.LoginFormBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** The environment settings screen sets the servers the app uses, and keeps them. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentSwitchTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void aLocalEnvironmentPointsTheAppAtItsServer() throws Exception {
        long sessionsBefore = ModernRun.server().sessions("lucia@example.test");
        StubServer other = StubServer.start(0);
        try {
            ModernRun run = new ModernRun();
            LoginTest.loginScreen(run, new ArrayList<>());
            ConfigEnvironmentBinding settings = MsisdnLoginTest.environmentScreen(run);
            settings.checkBoxOne.performClick();
            ModernRun.waitFor("editable addresses", () -> settings.inputOne.isEnabled());
            settings.inputOne.setText(other.baseUrl() + "modern/");
            settings.inputTwo.setText(other.baseUrl() + "web/");
            settings.inputThree.setText(other.baseUrl() + "web/");
            settings.buttonTwo.performClick();

            // Back on the login screen, the terms link opens the page of the server set there.
            LoginFormBinding login = LoginTest.loginScreen(run, new ArrayList<>());
            Spanned text = (Spanned) login.textviewLoginDisclaimer.getText();
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(login.textviewLoginDisclaimer);
            Intent opened = Shadows.shadowOf(run.activity).getNextStartedActivity();
            assertTrue(opened.getDataString(), opened.getDataString().startsWith(other.baseUrl() + "web/documentos/"));
            assertEquals(200, ((HttpURLConnection) new URL(opened.getDataString()).openConnection()).getResponseCode());

            // The settings screen shows the saved addresses when opened again.
            ConfigEnvironmentBinding again = MsisdnLoginTest.environmentScreen(run);
            ModernRun.waitFor("saved address", () -> again.inputOne.getText().toString().equals(other.baseUrl() + "modern/"));
            assertTrue(again.checkBoxOne.isChecked());

            // Logging in now opens a session on that server, not on the one the app started with.
            again.buttonOne.performClick();
            List<Integer> shown = new ArrayList<>();
            login = LoginTest.loginScreen(run, shown);
            LoginTest.type(login.inputlayoutLoginUser, "lucia@example.test");
            LoginTest.type(login.inputlayoutLoginPassword, "Melbelia.2024");
            login.submitButton.performClick();
            ModernRun.waitFor("welcome screen", () -> shown.contains(R.id.loginFragment));
            assertEquals(1, other.sessions("lucia@example.test"));
            assertEquals(sessionsBefore, ModernRun.server().sessions("lucia@example.test"));
        } finally {
            other.stop();
        }
    }
}
