package com.melbelia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.ViewGroup;

import com.melbelia.presentation.modules.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.charset.StandardCharsets;

/** Invoices of a contract line: the list, then one invoice downloaded as a PDF and shared. */
@RunWith(RobolectricTestRunner.class)
public class InvoicesTest extends ClassicTest {
    /** FileProvider keeps the first test's folders in a static cache; each test is a new app process with new folders. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void invoiceIsListedDownloadedAndShared() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run, "marcos@example.test", "Fibra.Casa.77");
        HomeTest.open(home, "FACTURAS");
        ViewGroup invoices = ClassicRun.await("invoice list", () -> {
            ViewGroup list = home.findViewById(R.id.invoice_layout);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        assertTrue(run.visibleTexts(), run.visibleTexts().contains("24,21€"));

        invoices.getChildAt(0).performClick();
        Intent chooser = ClassicRun.await("PDF viewer", () -> Shadows.shadowOf(home).getNextStartedActivity());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("com.melbelia.my.fileprovider", view.getData().getAuthority());
        String name = view.getData().getLastPathSegment();
        assertTrue(name, name.endsWith(".pdf"));
        File saved = Files.walk(new File(home.getApplicationInfo().dataDir).getParentFile().getParentFile().toPath())
                .map(Path::toFile).filter(f -> f.getName().equals(name)).findFirst().orElseThrow(AssertionError::new);
        assertEquals("%PDF", new String(Files.readAllBytes(saved.toPath()), 0, 4, StandardCharsets.US_ASCII));

        invoices.getChildAt(0).findViewById(R.id.bt_share).performClick();
        Intent share = ClassicRun.await("share", () -> Shadows.shadowOf(home).getNextStartedActivity());
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT), text.getStringExtra(Intent.EXTRA_TEXT).contains("24,21"));
    }

    @Test
    public void pendingInvoiceIsAnnouncedAndListed() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run);
        HomeTest.chooseLine(run, home, 1);
        HomeTest.open(home, "FACTURAS");
        ClassicRun.waitFor("pending invoice notice", () -> run.visibleTexts().contains("Tienes 1 factura pendiente de 14€"));
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) ((DialogFragment) f).dismiss(); // "not now"
        }
        home.findViewById(R.id.bt_pending_invoice).performClick();
        ClassicRun.waitFor("pending invoices", () -> home.findViewById(R.id.pay_amount_button) != null
                && ((ViewGroup) home.findViewById(R.id.pay_amount_button).getParent()).findViewById(R.id.invoice_layout) != null
                && run.visibleTexts().contains("OCT 2026"));
    }

    @Test
    public void invoiceIsStillOpenedWhenStoragePermissionIsRefused() {
        ClassicRun run = new ClassicRun();
        HomeActivity home = HomeTest.home(run, "marcos@example.test", "Fibra.Casa.77");
        HomeTest.open(home, "FACTURAS");
        ViewGroup invoices = ClassicRun.await("invoice list", () -> {
            ViewGroup list = home.findViewById(R.id.invoice_layout);
            return list != null && list.getChildCount() > 0 ? list : null;
        });
        invoices.getChildAt(0).performClick();
        assertEquals(2, Shadows.shadowOf(home).getLastRequestedPermission().requestCode);
        home.onRequestPermissionsResult(2, new String[] {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        Intent chooser = ClassicRun.await("PDF viewer", () -> {
            Intent next = Shadows.shadowOf(home).getNextStartedActivity(); // the permission request comes first
            return next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : null;
        });
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(view.getData().toString(), view.getData().getLastPathSegment().endsWith(".pdf"));
    }
}
