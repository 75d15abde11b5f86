package com.melbelia;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melbelia.presentation.modules.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Voicemail on and off, from the side menu entry CONTESTADOR. */
@RunWith(RobolectricTestRunner.class)
public class VoiceMailTest extends ClassicTest {
    @Test
    public void voicemailIsSwitchedOffAndOnAgain() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run);
        HomeTest.open(home, "CONTESTADOR");
        ClassicRun.waitFor("voicemail on", () -> run.visibleTexts().contains("Desactivar buzón de voz"));
        home.findViewById(R.id.voice_mail_button).performClick();
        ClassicRun.waitFor("voicemail off", () -> run.visibleTexts().contains("Activar buzón de voz"));
        home.findViewById(R.id.voice_mail_button).performClick();
        ClassicRun.waitFor("voicemail on again", () -> run.visibleTexts().contains("Desactivar buzón de voz"));
        assertTrue(((TextView) home.findViewById(R.id.voice_mail_button)).getText().toString().startsWith("Desactivar"));
    }

    @Test
    public void voicemailSwitchedOffElsewhereIsRefusedAndKeepsItsButton() throws Exception {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run);
        HomeTest.open(home, "CONTESTADOR");
        ClassicRun.waitFor("voicemail on", () -> run.visibleTexts().contains("Desactivar buzón de voz"));
        ClassicRun.callAsTheUser("POST", "voiceMail/{c}?msisdn=600100200&operType=DEL");
        home.findViewById(R.id.voice_mail_button).performClick();
        ClassicRun.waitFor("refusal", () -> run.visibleTexts().contains("El buzón de voz ya está desactivado."));
        assertTrue(((TextView) home.findViewById(R.id.voice_mail_button)).getText().toString().startsWith("Desactivar"));
        ClassicRun.callAsTheUser("POST", "voiceMail/{c}?msisdn=600100200&operType=ADD"); // as it was
    }
}
