package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.MainActivity;
import melbelia.presentation.features.personalArea.paymentData.PaymentDataFragment;

/**
 * The payment data of the contract line show the stand-in's IBAN and card; a new IBAN is
 * saved and shown as the stand-in keeps it. An IBAN of the wrong length is refused on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentDataTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static PaymentDataFragment atPaymentData() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        InvoicesTest.chooseLine(run, "600100201");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "DATOS_COBRO", null);
        ModernRun.waitFor("payment data", () -> run.currentScreen() instanceof PaymentDataFragment
                && ((PaymentDataFragment) run.currentScreen()).binding.passwordInput.getText().length() > 0);
        PaymentDataFragment screen = (PaymentDataFragment) run.currentScreen();
        assertEquals("************4242", screen.binding.emailInput.getText().toString());
        screen.binding.secondaryButton.performClick();
        return screen;
    }

    @Test
    public void aNewIbanIsSaved() throws Exception {
        PaymentDataFragment screen = atPaymentData();
        screen.binding.passwordInput.setText("es6000491500051234567892");
        screen.binding.secondaryButton.performClick();
        ModernRun.waitFor("the stand-in's new IBAN", () -> ModernRun.dialogTexts().contains(screen.getString(R.string.dialog_message_payment_info))
                && screen.binding.passwordInput.getText().toString().equals("ES60 0049 1500 0512 3456 7892"));
    }

    @Test
    public void anIbanOfTheWrongLengthIsRefused() throws Exception {
        PaymentDataFragment screen = atPaymentData();
        screen.binding.passwordInput.setText("ES6000491500");
        assertFalse(screen.binding.secondaryButton.isEnabled());
        assertEquals(screen.getString(R.string.payment_data_error_iban_not_valid), screen.binding.inputLayout.getHelperText().toString());
    }

    /** The payment information is open when the device turns: the screen comes back without it. */
    @Test
    public void aTurnWithThePaymentInformationOpen() throws Exception {
        PaymentDataFragment screen = atPaymentData();
        screen.binding.iconImage.performClick();
        ModernRun.waitFor("payment information", () -> ModernRun.dialogTexts().contains(screen.getString(R.string.payment_info_sheet_title)));
        ModernRun turned = new ModernRun();
        turned.activity = (MainActivity) screen.requireActivity();
        turned.turn();
        ModernRun.waitFor("the screen again", () -> turned.currentScreen() instanceof PaymentDataFragment && ModernRun.dialogTexts().isEmpty());
    }
}
