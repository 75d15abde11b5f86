package com.melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melbelia.presentation.modules.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** From SplashActivity's login screen, forgot password and forgot e-mail. */
@RunWith(RobolectricTestRunner.class)
public class PasswordHelpTest extends ClassicTest {
    private static LoginActivity forgotPassword(ClassicRun run) {
        run.launch();
        LoginActivity login = run.follow(LoginActivity.class);
        login.findViewById(R.id.forgot_password).performClick();
        ClassicRun.waitFor("forgot password page", () -> login.findViewById(R.id.remember_button) != null);
        return login;
    }

    @Test
    public void forgotPasswordSendsTheRequest() throws Exception {
        ClassicRun run = new ClassicRun();
        LoginActivity login = forgotPassword(run);
        ((EditText) login.findViewById(R.id.user_edittext)).setText("lucia@example.test");
        ((EditText) login.findViewById(R.id.email_edittext)).setText("lucia@example.test");
        login.findViewById(R.id.remember_button).performClick();
        ClassicRun.waitFor("sent dialog", () -> run.visibleTexts().contains("Te hemos enviado un e-mail con tu clave."));
        try (InputStream in = new URL(ClassicRun.server().baseUrl() + "outbox").openStream()) {
            String outbox = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(outbox, outbox.contains("lucia@example.test"));
        }
    }

    @Test
    public void forgotPasswordRefusesAnEmptyField() {
        ClassicRun run = new ClassicRun();
        LoginActivity login = forgotPassword(run);
        ((EditText) login.findViewById(R.id.user_edittext)).setText("");
        ((EditText) login.findViewById(R.id.email_edittext)).setText("lucia@example.test");
        login.findViewById(R.id.remember_button).performClick();
        assertEquals("Este campo es obligatorio", String.valueOf(((EditText) login.findViewById(R.id.user_edittext)).getError()));
    }

    @Test
    public void forgotEmailPageOpens() {
        ClassicRun run = new ClassicRun();
        LoginActivity login = forgotPassword(run);
        login.findViewById(R.id.forgot_email_button).performClick();
        ClassicRun.waitFor("forgot e-mail page", () -> run.visibleTexts().contains("llámanos"));
        assertTrue(run.visibleTexts().contains("Llamar al 900 000 001"));
    }
}
