/*
 * Bridge for a web page shown inside a NotificationDialog. It reuses the base navigation calls and
 * closes the popup after each. The base methods only post their work, and closePopup posts the
 * dismiss afterwards from the same thread, so the dismiss runs after the navigation runnable.
 */
package com.melbelia.presentation.common.jsinterfaces;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.notificationdialog.NotificationDialog;

public class PopupWebApiInterface extends BaseJSInterface{

    private final NotificationDialog notificationDialog;

    public PopupWebApiInterface(NotificationDialog notificationDialog, WebView webView) {
        super(notificationDialog, webView);
        this.notificationDialog = notificationDialog;
    }
    
    @Override
    @JavascriptInterface
    public void openScreen(String screen, String extraData) {
        super.openScreen(screen, extraData);
        closePopup();
    }

    @Override
    @JavascriptInterface
    public void openStaticPage(String screen) {
        super.openStaticPage(screen);
        closePopup();
    }


    /**
     * Dismisses only under HomeActivity, the same condition under which the base navigation runs,
     * so the popup stays open when nothing was opened.
     */
    private void closePopup(){
        if(notificationDialog.getActivity() instanceof HomeActivity) {
            ((HomeActivity) notificationDialog.getActivity()).runOnUiThread(new Runnable() {
                public void run() {
                    notificationDialog.dismiss();
                }
            });
        }
    }
}
