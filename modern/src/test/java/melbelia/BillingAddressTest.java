package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.personalArea.personalInfo.billingAddress.BillingAddressFragment;

/**
 * The billing screen shows the address, invoice language and paper setting the stand-in holds;
 * a new language and paper invoices are saved there and shown when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingAddressTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static ModernRun open(ModernRun run, String language) {
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "DIRECCION_FACTURACION", null);
        ModernRun.waitFor("billing address", () -> run.currentScreen() instanceof BillingAddressFragment
                && language.equals(((TextView) run.currentScreen().requireView().findViewById(R.id.input_field)).getText().toString()));
        return run;
    }

    @Test
    public void aNewInvoiceLanguageIsSaved() throws Exception {
        ModernRun run = open(new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024"), "Castellano");
        assertTrue(run.visibleTexts().contains("Calle Mayor 1, 2B, 28013 Madrid"));
        AutoCompleteTextView language = run.currentScreen().requireView().findViewById(R.id.input_field);
        language.showDropDown();
        // The user taps "Inglés", the sixth row of the drop-down
        ((android.widget.ListPopupWindow) org.robolectric.util.ReflectionHelpers.getField(language, "mPopup")).getListView().performItemClick(null, 5, 5);
        run.currentScreen().requireView().findViewById(R.id.submit_button).performClick();
        ModernRun.waitFor("confirmation", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.billing_language_confirm_message, "Inglés")));
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "INICIO", null);
        open(run, "Inglés");
    }

    @Test
    public void paperInvoicesAreSaved() throws Exception {
        ModernRun run = open(new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024"), "Castellano");
        CheckBox paper = run.currentScreen().requireView().findViewById(R.id.check_box);
        assertFalse(paper.isChecked());
        assertFalse(run.currentScreen().requireView().findViewById(R.id.submit_button).isEnabled());
        paper.performClick();
        ModernRun.waitFor("saved on the server", () -> ModernRun.customer().optBoolean("invoicePaper"));
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "INICIO", null);
        open(run, "Castellano");
        assertTrue(((CheckBox) run.currentScreen().requireView().findViewById(R.id.check_box)).isChecked());
    }
}
