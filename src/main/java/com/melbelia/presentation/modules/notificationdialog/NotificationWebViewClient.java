package com.melbelia.presentation.modules.notificationdialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Links of a campaign pop-up open outside the app, in the browser, and close the pop-up.
 */
public class NotificationWebViewClient extends WebViewClient {

    private final NotificationDialog dialog;

    public NotificationWebViewClient(NotificationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            return false;
        }
        if (dialog.getDialog() != null) {
            dialog.getDialog().dismiss();
        }
        return true;
    }
}
