package melbelia;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The consumption of the contract line brings up the stand-in's retention pop-up for that
 * line; closing it reports the decision, which the stand-in keeps.
 */
@RunWith(RobolectricTestRunner.class)
public class ZippingTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    @Test
    public void retentionPopUpShowsAndClosingItIsReported() throws Exception {
        StubServer server = ModernRun.server();
        ModernRun run = ProductListTest.atProductList();
        ProductListTest.tapLine(run, "600100201");
        ModernRun.waitFor("retention pop-up", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.viewpager)).getChildCount() > 0);
        Dialog sheet = ShadowDialog.getLatestDialog();
        WebView page = (WebView) ((ViewGroup) sheet.findViewById(R.id.viewpager)).getChildAt(0);
        assertEquals("<h2>Te echamos de menos</h2><p>Tienes 5GB de regalo este mes.</p>", Shadows.shadowOf(page).getLastLoadDataWithBaseURL().data);
        sheet.cancel();
        ModernRun.waitFor("decision reported", () -> server.data("customers").contains("\"reported\":true"));
    }
}
