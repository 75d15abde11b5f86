package com.melbelia.data.datasource.melbelia.old.file;

import android.content.Context;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.inject.Inject;

/**
 * Writes decoded invoices to a Melbelia/Facturas folder, either on external storage or in the app
 * cache. The private helpers return true to mean failure.
 */
public class FileDataStore {

    private static final String DIR_MELBELIA = "/Melbelia/Facturas/";

    private Context context;
    /**
     * Defaults to false, so external storage is used only after setSdAccess(true).
     */
    private boolean sdAccess;

    @Inject
    public FileDataStore(Context context) {
        this.context = context;
    }

    /**
     * Returns the absolute path of the written file, or null when clearing the cache or writing
     * fails. Base64.decode throws IllegalArgumentException on malformed input, and that is not
     * caught here.
     */
    public String saveBase64Data(String base64, String invoiceName) {
        boolean error = false;

        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        // Cached copies are cleared before every save, even when the new file goes to external
        // storage. Saving stops if files existed and none could be deleted.
        error = clearInvoicesInCache();

        if (!error) {
            if (isExternalStorageAvailable()) {
                error = saveInvoiceInExternalStorage(invoiceName, data);
                return error ? null : getInvoiceAbsolutePath(true, invoiceName);
            } else {
                error = saveInvoiceInCacheForPrevisualization(invoiceName, data);
                return error ? null : getInvoiceAbsolutePath(false, invoiceName);
            }
        }
        return null;
    }

    private boolean saveInvoiceInExternalStorage(String invoiceName, byte[] data) {
        File sdCard = Environment.getExternalStorageDirectory();
        if (sdCard != null) {
            return saveFileInDirectory(sdCard + DIR_MELBELIA, invoiceName, data);
        } else {
            // A missing external directory counts as a write failure.
            return true;
        }
    }

    private boolean saveInvoiceInCacheForPrevisualization(String invoiceName, byte[] data) {
        File cache = context.getCacheDir();
        return saveFileInDirectory(cache + DIR_MELBELIA, invoiceName, data);
    }

    // Returns true when the file could not be written.
    private boolean saveFileInDirectory(String dir, String invoiceName, byte[] data) {
        boolean error = false;

        File directory = new File(dir);
        if (!directory.exists()) {
            error = !directory.mkdirs();
        }

        if (!error) {

            FileOutputStream fos;
            try {
                // DIR_MELBELIA begins and ends with a slash, so appending the name gives
                // "<base>/Melbelia/Facturas/a.pdf". An existing file with that name is overwritten.
                File invoice = new File(dir + invoiceName);
                fos = new FileOutputStream(invoice);
                fos.write(data);
                fos.flush();
                fos.close();

            } catch (IOException e) {
                error = true;
                e.printStackTrace();
            }
        }

        return error;

    }

    private String getInvoiceAbsolutePath(boolean external, String invoiceName) {
        File prefix;
        if (external) {
            prefix = Environment.getExternalStorageDirectory();
        } else {
            prefix = context.getCacheDir();
        }
        // This must match the path saveFileInDirectory wrote to, so it uses the same base
        // directory choice and DIR_MELBELIA.
        File invoice = new File(prefix + DIR_MELBELIA + invoiceName);
        return invoice.getAbsolutePath();
    }

    public void setSdAccess(boolean sdAccess) {
        this.sdAccess = sdAccess;
    }

    private boolean isExternalStorageAvailable() {
        int numDirs = ContextCompat.getExternalFilesDirs(context, null).length;
        return sdAccess && isExternalStorageWritable() && numDirs >= 1;
    }

    private boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    // Returns true when cached invoices exist but none of them could be deleted.
    private boolean clearInvoicesInCache() {
        boolean cleared = true;

        File cacheDir = new File(context.getCacheDir() + DIR_MELBELIA);

        File[] invoices = cacheDir.listFiles();
        if (invoices != null && invoices.length > 0) {
            // Starts false, so one successful delete is enough to count as cleared. With no
            // directory or no files, nothing is deleted and no error is reported.
            cleared = false;
            for (File invoice : invoices) {
                cleared |= invoice.delete();
            }
        }

        return !cleared;
    }
}
