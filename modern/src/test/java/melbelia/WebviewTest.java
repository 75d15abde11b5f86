package melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowContentResolver;

import app.format.NavigationHelperKt;
import bridge.MelbeliaJavascriptInterface;
import melbelia.presentation.features.webview.WebviewFragment;

/** The store section opens the web view screen on the stand-in's store page. */
@RunWith(RobolectricTestRunner.class)
public class WebviewTest {
    @BeforeClass
    public static void server() throws Exception {
        ModernRun.server();
    }

    /** From the login screen of a first start to the store's web view. */
    private static WebView openStore(ModernRun run) {
        run.launch();
        ModernRun.waitFor("login screen", () -> run.destination() == R.id.homeFragment);
        NavigationHelperKt.navigateToFragmentWithDefaults(run.currentScreen(), "TIENDA", null);
        ModernRun.waitFor("web view", () -> run.currentScreen() instanceof WebviewFragment);
        return run.currentScreen().requireView().findViewById(R.id.web_view_2);
    }

    @Test
    public void storeOpensTheWebPage() throws Exception {
        ModernRun run = new ModernRun();
        WebView web = openStore(run);
        String url = Shadows.shadowOf(web).getLastLoadedUrl();
        assertTrue(url, url.startsWith(ModernRun.server().baseUrl() + "web/") && url.endsWith("mobile-store"));
        // Robolectric's web view draws nothing: the page it loads is read from the stand-in here
        String page = new String(new java.net.URL(url).openStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(page, page.contains("Tienda"));
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://www.example.org/"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
        assertEquals("https://www.example.org/", Shadows.shadowOf(run.activity).getNextStartedActivity().getDataString());
        assertEquals(url, Shadows.shadowOf(web).getLastLoadedUrl()); // another site opens in the browser
    }

    /** The page asks for a contact (the bridge's openContacts); the number the user picks goes back to the page. */
    @Test
    public void aPickedContactGoesToThePage() throws Exception {
        ModernRun run = new ModernRun();
        WebView web = openStore(run);
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER});
                c.addRow(new Object[] {"611222333"});
                return c;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        ((MelbeliaJavascriptInterface) Shadows.shadowOf(web).getJavascriptInterface("Android")).openContacts();
        Intent pick = Shadows.shadowOf(run.activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Shadows.shadowOf(run.activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, "7")));
        ModernRun.waitFor("the number on the page", () -> "javascript:getContactFromMovil(\"611222333\")".equals(Shadows.shadowOf(web).getLastEvaluatedJavascript()));
    }
}
