/*
 * Exposes native operations to JavaScript running in a WebView. Methods marked JavascriptInterface
 * are called from page scripts on a WebView background thread, so each one that touches views or
 * navigation posts its work with runOnUiThread. Results go back to the page by loading a
 * "javascript:" URL in the same WebView. That URL either calls a named function with no arguments
 * or replaces the first "@" of a caller-supplied template with data. Navigation and the back/menu
 * toggles act only when the hosting activity is HomeActivity, and subclasses bind the bridge to
 * their own fragment and WebView.
 */
package com.melbelia.presentation.common.jsinterfaces;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melbelia.R;
import com.melbelia.constants.EnvironmentConstants;
import com.melbelia.presentation.common.views.dialog.MelbeliaDialog;
import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.home.HomeNavigation;
import com.melbelia.presentation.modules.webview.WebAppFragment;

import java.lang.reflect.Type;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseJSInterface {

    /**
     * Read on every call rather than caching the activity, because the fragment may be detached
     * and getActivity then returns null.
     */
    private Fragment fragment;
    private WebView webView;

    /**
     * Package-private, so only classes in this package, such as the subclasses, construct it.
     */
    BaseJSInterface(Fragment fragment, WebView webView){
        this.fragment = fragment;
        this.webView = webView;
    }

    @android.webkit.JavascriptInterface
    public void showToast(String toast) {
        Toast.makeText(fragment.getContext(), toast, Toast.LENGTH_LONG).show();
    }

    @android.webkit.JavascriptInterface
    public void shareContent(String title, String text, String url) {

        Intent intent = new Intent(android.content.Intent.ACTION_SEND);

        intent.setType("text/plain");

        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        // The URL is attached only when the page passes one. With null, the share carries just the
        // subject and text.
        if(url!=null){
            intent.putExtra(Intent.EXTRA_STREAM, url);
        }
        // The chooser makes the user pick a target app each time, titled "Compartir".
        fragment.startActivity(Intent.createChooser(intent, "Compartir"));
    }

    @android.webkit.JavascriptInterface
    public void openScreen(String screen, String extraData) {
        // With any other host activity the request is silently ignored.
        if(fragment.getActivity() instanceof HomeActivity) {
            final HomeActivity homeActivity = (HomeActivity) fragment.getActivity();
            homeActivity.runOnUiThread(new Runnable() {
                public void run() {
                    // Navigation is configured with the activity's current subscription before the
                    // screen is opened.
                    HomeNavigation homeNavigation = HomeNavigation.getInstance().with(homeActivity).subscription(homeActivity.getSubscription());
                    try {
                        Gson gson = new Gson();
                        // TypeToken keeps the generic Map<String, String> type for Gson, so
                        // extraData must be a flat JSON object of strings. For example,
                        // {"id":"42"} becomes a one-entry map.
                        Type type = new TypeToken<Map<String, String>>(){}.getType();
                        Map<String, String> map = gson.fromJson(extraData, type);
                        homeNavigation.setExtraData(map);
                        homeNavigation.openScreen(screen);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @android.webkit.JavascriptInterface
    public void openStaticPage(String screen) {
        if(fragment.getActivity() instanceof HomeActivity) {
            final HomeActivity homeActivity = (HomeActivity) fragment.getActivity();
            homeActivity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        // The page reference is opened as a remote static web page with a fixed
                        // title, in the detail area.
                        WebAppFragment staticWeb = WebAppFragment.newStaticWeb("INFORMACION", screen, WebAppFragment.WebType.REMOTE_STATIC);
                        homeActivity.openDetailFragment(staticWeb);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @android.webkit.JavascriptInterface
    public void displayBackButton(){
        // isAdded avoids posting work for a detached fragment.
        if(fragment.getActivity() instanceof HomeActivity && fragment.isAdded()) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // The activity is read again inside the runnable because the fragment can
                    // detach between posting and running, hence the null check.
                    HomeActivity activity =
                            (HomeActivity) fragment.getActivity();
                    if(activity!=null) {
                        activity.showDetailedNavitation();
                    }
                }
            });
        }
    }

    @android.webkit.JavascriptInterface
    public void displayMenuButton(){
        // Same guards as displayBackButton, but it switches back to first-level navigation.
        if(fragment.getActivity() instanceof HomeActivity && fragment.isAdded()) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    HomeActivity activity =
                            (HomeActivity) fragment.getActivity();
                    if(activity!=null) {
                        activity.showFirstNavigation();
                    }
                }
            });
        }
    }

    /**
     * The accept button runs callbackAccept() and the cancel button runs callbackCancel() in the
     * page. For example, "onOk" becomes "javascript:onOk();". The names are inserted as they are,
     * so they must be plain function names.
     */
    @android.webkit.JavascriptInterface
    public void showInfoDialog(final String title,
                               final String subtitle,
                               final String message,
                               final String cancelButtonTitle,
                               final String acceptButtonTitle,
                               final String callbackAccept,
                               final String callbackCancel) {
        final android.support.v4.app.FragmentActivity activity = fragment.getActivity();
        // Without an attached activity no dialog is shown and neither callback ever fires.
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                MelbeliaDialog dialog = MelbeliaDialog.customDialog(
                        title,
                        subtitle,
                        message,
                        cancelButtonTitle,
                        acceptButtonTitle,
                        R.drawable.ic_dialog_info);

                dialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {
                    @Override
                    public void onAcceptButtonClick() {
                        String callback = "javascript:" + callbackAccept + "();";
                        webView.loadUrl(callback);
                    }

                    @Override
                    public void onCancelButtonClick() {
                        String callback = "javascript:" + callbackCancel + "();";
                        webView.loadUrl(callback);
                    }
                });
                dialog.show(fragment);
            }
        });
    }

    /**
     * Same flow as showInfoDialog, differing only in the warning icon.
     */
    @android.webkit.JavascriptInterface
    public void showErrorDialog(final String title,
                                final String subtitle,
                                final String message,
                                final String cancelButtonTitle,
                                final String acceptButtonTitle,
                                final String callbackAccept,
                                final String callbackCancel) {
        final android.support.v4.app.FragmentActivity activity = fragment.getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                MelbeliaDialog dialog = MelbeliaDialog.customDialog(
                        title,
                        subtitle,
                        message,
                        cancelButtonTitle,
                        acceptButtonTitle,
                        R.drawable.ic_warning);

                dialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {
                    @Override
                    public void onAcceptButtonClick() {
                        String callback = "javascript:" + callbackAccept + "();";
                        webView.loadUrl(callback);
                    }

                    @Override
                    public void onCancelButtonClick() {
                        String callback = "javascript:" + callbackCancel + "();";
                        webView.loadUrl(callback);
                    }
                });
                dialog.show(fragment);
            }
        });
    }

    @android.webkit.JavascriptInterface
    public void resetSubscriptions() {
        // Asks HomeActivity to reload subscriptions. Like navigation, it is ignored under other
        // hosts.
        if(fragment.getActivity() instanceof HomeActivity) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    ((HomeActivity)fragment.getActivity()).reloadSubscriptions();

                }
            });
        }
    }

    @android.webkit.JavascriptInterface
    public void sendError(String message) {
        // Wrapping the page message in an Exception records it as a non-fatal report, with the
        // stack trace of this method rather than the script's.
        Crashlytics.logException(new Exception(message));
    }

    @android.webkit.JavascriptInterface
    public void getEnvironmentData(String callbackFunction) {
        if(fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    // Reads BASE_URL at call time, so a value changed through IPChangeDialog is
                    // reported. The statics URL is fixed.
                    String apiUrl = EnvironmentConstants.BASE_URL;
                    String staticsBaseUrl = "https://www.mobile-operator.example/m/";

                    JSONObject object = new JSONObject();
                    try {
                        object.put("apiUrl", apiUrl);
                        object.put("staticsUrl", staticsBaseUrl);

                        // For example, the template "setEnv(@)" becomes "javascript:setEnv({...})"
                        // with the JSON in place of "@". Without an "@", the template runs
                        // unchanged. replaceFirst treats backslashes and "$" in the replacement as
                        // escapes, so those characters do not pass through literally.
                        String callbackUrl = "javascript:" + callbackFunction.replaceFirst("@", object.toString());
                        webView.loadUrl(callbackUrl);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            });
        }
    }

}
