/*
 * Reads the WebView's user agent and extracts the version number that follows "Chrome/".
 */
package com.melbelia.presentation.common.utils;

import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewUtils {
    public static String getWebviewVersionInfo(WebView webView) {
        String userAgent = webView.getSettings().getUserAgentString();

        String regEx = "Chrome/(\\d+(?:\\.\\d+)+)";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(userAgent);
        // Returns the first dotted version found, so Chrome/1.2.3 gives 1.2.3, or null when the
        // agent has no such token.
        if(m.find()) {
            return m.group(1);
        } else {
            return null;
        }

    }
}
