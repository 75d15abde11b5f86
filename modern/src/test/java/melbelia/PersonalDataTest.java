package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.personalArea.personalInfo.PersonalInfoFragment;
import melbelia.presentation.features.personalArea.personalInfo.personalInfoData.PersonalInfoDataFragment;

/**
 * The personal data form shows the customer's data from the stand-in; a new contact phone is
 * saved there once the PIN of the SMS is typed, and the form shows it when opened again. A wrong PIN is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static String field(ModernRun run, int id) {
        return ((TextView) run.currentScreen().requireView().findViewById(id)).getText().toString();
    }

    /** My account, then its "personal data" row: the form with the stored data; then a new contact phone is sent. */
    private static ModernRun newPhoneSent(String phone) throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "DATOS_PERSONALES", null);
        ModernRun.waitFor("personal area menu", () -> run.currentScreen() instanceof PersonalInfoFragment);
        run.tap(run.activity.getString(R.string.personal_data_title));
        ModernRun.waitFor("the form", () -> run.currentScreen() instanceof PersonalInfoDataFragment
                && field(run, R.id.input_email).equals("lucia@example.test"));
        assertEquals("García", field(run, R.id.phone_input));
        ((TextView) run.currentScreen().requireView().findViewById(R.id.input_contact_phone)).setText(phone);
        run.currentScreen().requireView().findViewById(R.id.submit_button).performClick();
        ModernRun.waitFor("the SMS with the PIN", () -> ModernRun.dialogTexts().contains(phone) && ModernRun.smsCode() != null);
        return run;
    }

    @Test
    public void theNewPhoneIsSavedWithThePin() throws Exception {
        ModernRun run = newPhoneSent("611222333");
        ModernRun.enterPin(ModernRun.smsCode());
        ModernRun.waitFor("saved", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.personal_data_contact_update_info)));
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "DATOS_PERSONALES_SECTIONS", null);
        ModernRun.waitFor("the form again", () -> run.currentScreen() instanceof PersonalInfoDataFragment
                && field(run, R.id.input_contact_phone).equals("611222333"));
    }

    @Test
    public void aWrongPinIsRefused() throws Exception {
        ModernRun run = newPhoneSent("622333444");
        ModernRun.enterPin("111111");
        ModernRun.waitFor("the server's refusal", () -> ModernRun.dialogTexts().contains("El código PIN no es correcto."));
        assertNotEquals("622333444", ModernRun.customer().getString("phone"));
    }
}
