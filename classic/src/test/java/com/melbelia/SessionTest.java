package com.melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.login.LoginActivity;
import com.melbelia.presentation.modules.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From SplashActivity, the version check, then login or automatic login. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest extends ClassicTest {
    private static LoginActivity loginScreen(ClassicRun run) {
        run.launch();
        return run.follow(LoginActivity.class);
    }

    private static void typeAndLogin(LoginActivity login, String user, String password, boolean remember) {
        ((EditText) login.findViewById(R.id.user)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        if (remember) login.findViewById(R.id.save_credentials).findViewById(R.id.checkbox).performClick();
        login.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void versionCheckedThenLoginScreenWithoutSavedCredentials() {
        ClassicRun run = new ClassicRun();
        loginScreen(run);
        String screen = run.visibleTexts();
        assertTrue(screen, screen.contains("Entrar"));
        assertTrue(screen, screen.contains("¿Has olvidado tu clave?"));
    }

    @Test
    public void loginOpensHomeAndNextStartLogsInWithSavedCredentials() {
        ClassicRun run = new ClassicRun();
        typeAndLogin(loginScreen(run), ClassicRun.USER, ClassicRun.PASSWORD, true);
        run.follow(HomeActivity.class);

        ClassicRun again = new ClassicRun();
        again.launch();
        HomeActivity home = again.follow(HomeActivity.class);
        assertTrue(home.getClass() == HomeActivity.class);
    }

    @Test
    public void fingerprintLogsInWithTheRememberedCredentials() {
        ShadowFingerprintManager sensor = Shadow.extract(
                RuntimeEnvironment.getApplication().getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setDefaultFingerprints(1);
        ClassicRun run = new ClassicRun();
        LoginActivity login = loginScreen(run);
        login.findViewById(R.id.use_fingerprint).findViewById(R.id.checkbox).performClick();
        typeAndLogin(login, ClassicRun.USER, ClassicRun.PASSWORD, false);
        run.follow(HomeActivity.class).findViewById(R.id.logout).performClick();

        LoginActivity again = run.follow(LoginActivity.class);
        assertEquals(ClassicRun.USER, ((EditText) again.findViewById(R.id.user)).getText().toString());
        again.findViewById(R.id.login_button).performClick();
        ClassicRun.waitFor("fingerprint dialog", () -> run.visibleTexts().contains("Pon el dedo en el lector de huellas"));
        sensor.authenticationSucceeds();
        run.follow(HomeActivity.class);
    }

    @Test
    public void wrongPasswordShowsTheError() {
        ClassicRun run = new ClassicRun();
        LoginActivity login = loginScreen(run);
        typeAndLogin(login, ClassicRun.USER, "not-the-password", false);
        ClassicRun.waitFor("error dialog", () -> run.visibleTexts().contains("no son correctos"));
    }
}
