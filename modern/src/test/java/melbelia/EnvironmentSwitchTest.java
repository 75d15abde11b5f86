package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.ui.binding.ConfigEnvironmentBinding;
import app.ui.binding.LoginFormBinding;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import stubserver.StubServer;

/** Job 9: the environment settings screen sets the servers the app uses, and keeps them. */
@RunWith(RobolectricTestRunner.class)
public class EnvironmentSwitchTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void aLocalEnvironmentPointsTheAppAtItsServer() throws Exception {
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
        } finally {
            other.stop();
        }
    }
}
