package melbelia;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.format.NavigationHelperKt;
import melbelia.presentation.features.invoice.downloadinvoice.PdfFragment;
import melbelia.presentation.features.personalArea.myContract.MyContractFragment;

/**
 * "my contract" downloads the contract of the selected line in the language chosen, and the
 * withdrawal form, both made by the stand-in for the customer, and shows each in the PDF screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MyContractTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    private static ModernRun atMyContract() throws Exception {
        ModernRun run = new ModernRun().startAtHome("lucia@example.test", "Melbelia.2024");
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "MI_CONTRATO", null);
        ModernRun.waitFor("my contract", () -> run.currentScreen() instanceof MyContractFragment);
        return run;
    }

    /** The PDF screen opens with the given title; its file's text. */
    private static String pdfShown(ModernRun run, int title) throws Exception {
        ModernRun.waitFor("the document", () -> run.currentScreen() instanceof PdfFragment && run.visibleTexts().contains(run.activity.getString(title)));
        return new String(java.nio.file.Files.readAllBytes(java.nio.file.Paths.get(run.currentScreen().requireArguments().getString("args_pdf_file_path"))),
                java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    private static Button firstButton(View v) {
        if (v instanceof Button) return (Button) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            Button b = firstButton(((ViewGroup) v).getChildAt(i));
            if (b != null) return b;
        }
        return null;
    }

    @Test
    public void theContractInTheChosenLanguage() throws Exception {
        ModernRun run = atMyContract();
        run.currentScreen().requireView().findViewById(R.id.text_five).performClick();
        ModernRun.waitFor("languages", () -> run.currentScreen().getParentFragmentManager().findFragmentByTag("ContractLanguageBottomSheetFragment") != null);
        Fragment sheet = run.currentScreen().getParentFragmentManager().findFragmentByTag("ContractLanguageBottomSheetFragment");
        firstButton(sheet.requireView()).performClick();
        String pdf = pdfShown(run, R.string.doubts_my_contract);
        assertTrue(pdf, pdf.contains("(Idioma: CASTELLANO)") && pdf.contains("(Línea 600100200: "));
    }

    @Test
    public void theWithdrawalForm() throws Exception {
        ModernRun run = atMyContract();
        run.currentScreen().requireView().findViewById(R.id.text_seven).performClick();
        String pdf = pdfShown(run, R.string.doubts_withdrawal);
        assertTrue(pdf, pdf.contains("(Documento: 12345678Z)"));
    }
}
