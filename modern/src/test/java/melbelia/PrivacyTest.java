package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.invoice.downloadinvoice.PdfFragment;
import melbelia.presentation.features.personalArea.personalInfo.privacy.PrivacyFragment;

/**
 * The privacy screen shows the consents the stand-in holds; a changed consent is saved there
 * and shown again; an unsaved one stays while the user reads a privacy link; the annex link opens
 * the privacy agreement the stand-in makes for the customer.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static CheckBox linesPublished(ModernRun run) {
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "PRIVACIDAD", null);
        ModernRun.waitFor("privacy", () -> run.currentScreen() instanceof PrivacyFragment && run.visibleTexts().contains(run.activity.getString(R.string.privacy_text_basic)));
        return run.currentScreen().requireView().findViewById(R.id.checkbox_lines_published);
    }

    @Test
    public void aChangedConsentIsSaved() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        CheckBox box = linesPublished(run);
        assertFalse(box.isChecked());
        box.performClick();
        run.currentScreen().requireView().findViewById(R.id.button_save).performClick();
        ModernRun.waitFor("saved", () -> ModernRun.dialogTexts().contains(run.activity.getString(R.string.personal_data_agreement_saved_title)));
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "INICIO", null);
        CheckBox again = linesPublished(run);
        ModernRun.waitFor("the saved consent", again::isChecked);
    }

    @Test
    public void anUnsavedConsentOutlivesAVisitToAPrivacyLink() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        CheckBox box = linesPublished(run);
        ModernRun.waitFor("the consents", () -> ((PrivacyFragment) run.currentScreen()).getViewModel().getPersonalDataState().getValue() != null);
        box.performClick();
        boolean chosen = box.isChecked();
        run.currentScreen().requireView().findViewById(R.id.view_privacy_link_one).performClick();
        assertTrue(Shadows.shadowOf(run.activity).getNextStartedActivity().getDataString().endsWith("politica-de-privacidad.html"));
        ActivityController<?> device = ReflectionHelpers.getField(Shadows.shadowOf(run.activity), "controller");
        device.pause().stop().restart().resume(); // the browser shows the page, then the user comes back
        long back = System.currentTimeMillis();
        ModernRun.waitFor("a reload's time", () -> System.currentTimeMillis() > back + 2000);
        assertEquals(chosen, box.isChecked());
    }

    @Test
    public void theAnnexOpensThePrivacyAgreement() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        linesPublished(run);
        android.widget.TextView annex = run.currentScreen().requireView().findViewById(R.id.text_privacy_annex);
        android.text.Spanned text = (android.text.Spanned) annex.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(annex);
        ModernRun.waitFor("the agreement", () -> run.currentScreen() instanceof PdfFragment);
        String pdf = new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(run.currentScreen().requireArguments().getString("args_pdf_file_path"))), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf, pdf.contains("(Cliente: Lucía García)"));
    }
}
