/*
 * Static helpers that check and request the storage, contacts and camera runtime permissions for
 * an activity. When Android reports that a rationale should be shown, they show a MelbeliaDialog
 * first. The system answers each request in the activity's onRequestPermissionsResult. The three
 * onRequest...Result methods take those grantResults and turn the first entry into a boolean for a
 * presenter. The rationale dialogs cast the activity to AppCompatActivity, so callers must pass
 * one.
 */
package com.melbelia.presentation.common.manager;

import android.Manifest;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.melbelia.R;
import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.presentation.common.constants.GlobalConstants;
import com.melbelia.presentation.common.views.dialog.MelbeliaDialog;
import com.melbelia.presentation.modules.home.HomePresenter;
import com.melbelia.presentation.modules.invoicelist.InvoiceListPresenter;
import com.melbelia.presentation.modules.pendinginvoice.PendingInvoicePresenter;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

public class PermissionManager {

    // Permission
    public static void askForSDPermissionWithExplanation(final Activity activity, int requestCode) {
        // Does nothing when both storage permissions are already granted.
        if (!PermissionManager.isSDPermissionGranted(activity)) {
            boolean isPermissionReadDenied = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
            boolean isPermissionWriteDenied = ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            // The rationale dialog is used only when both read and write report a rationale. If
            // only one does, for example read true and write false, the system prompt appears
            // directly.
            if (isPermissionReadDenied && isPermissionWriteDenied) {
                showSDPermissionExplanation(activity, requestCode);
            } else {
                askForSDPermission(activity, requestCode);
            }
        }

    }

    public static void askForSDPermission(Activity activity, int requestCode){
        // Both permissions go into one request under the caller's code, so grantResults arrive in
        // this order: read first, then write.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                requestCode);
    }

    private static void showSDPermissionExplanation(final Activity activity, final int requestCode) {
        MelbeliaDialog msgDialog = MelbeliaDialog.newUpdateDialog(activity.getString(R.string.permission_sd_title),
                activity.getString(R.string.permission_sd_msg), null, activity.getString(R.string.confirm_button));
        // Accept starts the real request. Cancel leaves the permission unrequested, so the caller
        // gets no result callback.
        msgDialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {
            @Override
            public void onAcceptButtonClick() {
                PermissionManager.askForSDPermission(activity, requestCode);
            }

            @Override
            public void onCancelButtonClick() {

            }
        });
        msgDialog.show((AppCompatActivity) activity);
    }

    public static boolean isSDPermissionGranted(Activity activity) {
        int permissionRead = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permissionWrite = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Storage counts as granted only when read and write are both granted.
        return (permissionRead == PERMISSION_GRANTED && permissionWrite == PERMISSION_GRANTED);
    }

    /**
     * Single-permission request used by the contacts and camera flows.
     */
    private static void askForPermission(Activity activity, String permission, int requestCode) {
        String[] permissions = new String[] {permission};
        ActivityCompat.requestPermissions(activity,
                permissions,
                requestCode);
    }

    //////////////////////////
    // CONTACT PERMISSION  //
    ////////////////////////
    public static void askForContactPermission(final Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) != PERMISSION_GRANTED) {
            // shouldShowRequestPermissionRationale is false both before the first request and
            // after the user chose not to be asked again, so both cases request directly. In the
            // second case the system answers denied without showing a prompt.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_CONTACTS)) {
                showContactPermissionExplanation(activity);
            } else {
                askForPermission(activity, Manifest.permission.READ_CONTACTS, GlobalConstants.READ_CONTACT_PERMISSION);
            }
        }
    }

    private static void showContactPermissionExplanation(final Activity activity) {
        MelbeliaDialog msgDialog = MelbeliaDialog.newUpdateDialog(activity.getString(R.string.permission_contact_title),
                activity.getString(R.string.permission_contact_msg), null, activity.getString(R.string.confirm_button));
        // Accept repeats the request with the fixed READ_CONTACT_PERMISSION code. Cancel does
        // nothing.
        msgDialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {
            @Override
            public void onAcceptButtonClick() {
                PermissionManager.askForPermission(activity, Manifest.permission.READ_CONTACTS, GlobalConstants.READ_CONTACT_PERMISSION);
            }

            @Override
            public void onCancelButtonClick() {

            }
        });
        msgDialog.show((AppCompatActivity) activity);
    }

    public static boolean isContactPermissionGranted(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PERMISSION_GRANTED;
    }


    //////////////////////////
    // CAMERA PERMISSION   //
    ////////////////////////
    public static void askForCameraPermission(final Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PERMISSION_GRANTED) {
            // Follows the same flow as contacts, with the fixed CAMERA_PERMISSION request code.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                showCameraPermissionExplanation(activity);
            } else {
                askForPermission(activity, Manifest.permission.CAMERA, GlobalConstants.CAMERA_PERMISSION);
            }
        }
    }

    private static void showCameraPermissionExplanation(final Activity activity) {
        // Differs from the other explanations only in its strings, including the accept button
        // label.
        MelbeliaDialog msgDialog = MelbeliaDialog.newUpdateDialog(activity.getString(R.string.permission_camera_title),
                activity.getString(R.string.permission_camera_msg), null, activity.getString(R.string.button_dialog_accept));
        msgDialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {
            @Override
            public void onAcceptButtonClick() {
                PermissionManager.askForPermission(activity, Manifest.permission.CAMERA, GlobalConstants.CAMERA_PERMISSION);
            }

            @Override
            public void onCancelButtonClick() {

            }
        });
        msgDialog.show((AppCompatActivity) activity);
    }

    public static boolean isCameraPermissionGranted(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PERMISSION_GRANTED;
    }

    //////////////////////////
    // ONREQUESTPERMISSION //
    ////////////////////////
    public static void onRequestContactPermissionsResult(HomePresenter presenter, @NonNull int[] grantResults) {
        // An empty grantResults, as when the request is interrupted, counts as denied. The
        // presenter is called in both cases, with the outcome passed as a flag.
        if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
            presenter.loadSubscriptions(true);
        } else {
            presenter.loadSubscriptions(false);
        }
    }


    public static void onRequestSDInvoicePermissionsResult(InvoiceListPresenter presenter, InvoiceBo invoice, @NonNull int[] grantResults) {
        // Only grantResults[0] is read. For a request from askForSDPermission that entry is the
        // read permission, so the write result does not affect the flag.
        if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
            presenter.downloadInvoiceData(invoice, true);
        } else {
            presenter.downloadInvoiceData(invoice, false);
        }
    }

    public static void onRequestSDPendingInvoicePermissionsResult(PendingInvoicePresenter presenter, InvoiceBo invoice, @NonNull int[] grantResults) {
        // Uses the same rule as the invoice list: the first result alone decides the flag passed
        // along with the invoice.
        if (grantResults.length > 0 && grantResults[0] == PERMISSION_GRANTED) {
            presenter.downloadInvoiceData(invoice, true);
        } else {
            presenter.downloadInvoiceData(invoice, false);
        }
    }

}
