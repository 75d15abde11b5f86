/*
 * Fragment that shows a web screen in a WebView. The factory methods pack the screen key,
 * requested URL and web type into the arguments; dynamic screens also get a subscription and a
 * query map. onCreate unpacks these and builds the final URL. onViewCreated either restores saved
 * WebView state or asks the injected presenter to load, and the presenter calls back loadUrl to
 * configure and load the WebView. The fragment also turns the back key into in-page back
 * navigation and reopens its screen when the subscription changes.
 */
package com.melbelia.presentation.modules.webview;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.melbelia.R;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.interactor.splash.DoAutologinUseCase;
import com.melbelia.domain.interactor.webview.GetSessionData;
import com.melbelia.presentation.common.BaseFragment;
import com.melbelia.presentation.common.SubscriptionChangesListener;
import com.melbelia.presentation.common.jsinterfaces.MelbeliaWebApiInterface;
import com.melbelia.presentation.common.utils.WebViewUtils;
import com.melbelia.presentation.common.views.dialog.MelbeliaDialog;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.home.HomeNavigation;
import com.melbelia.presentation.modules.webview.di.DaggerWebviewComponent;
import com.melbelia.presentation.modules.webview.di.WebviewModule;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class WebAppFragment extends BaseFragment implements WebAppView, View.OnKeyListener, SubscriptionChangesListener {

    @BindView(R.id.web_view)
    WebView webView;

    @Inject
    WebAppPresenter presenter;

    //Constants
    private static final String ARG_KEY = "paramKey";
    private static final String ARG_SUBSCRIPTION = "paramSubscription";
    private static final String ARG_URL = "paramURL";
    private static final String ARG_PARAMS = "paramQueryString";
    private static final String ARG_WEB_TYPE = "paramWebType";

    //Arguments
    private String currentKey;
    /**
     * Full address built in onCreate from either the remote prefix or the stored default base,
     * followed by the requested URL.
     */
    private String url;
    private SubscriptionBo subscription;
    /**
     * Own copy of the query map passed in, or null when none was given.
     */
    private Map<String, String> params;
    private WebType webType;

    /**
     * Obtiene un fragmento de la aplicacion Web
     *
     * @param key            Id de pantalla
     * @param requestedUrl   Url requerida
     * @param webType        Tipo de pantalla web
     * @return Fragmento web
     */
    public static WebAppFragment newStaticWeb(String key, String requestedUrl, WebType webType) {
        WebAppFragment fragment = new WebAppFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        args.putString(ARG_URL, requestedUrl);
        // The type travels as its ordinal, so reordering the WebType constants would change what
        // existing arguments decode to.
        args.putInt(ARG_WEB_TYPE, webType.ordinal());
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Obtiene un fragmento de la aplicacion Web
     *
     * @param key Id de pantalla
     * @param requestedUrl Url requerida
     * @param subscription Linea a la que se hace referencia
     * @param queryParams Parametros query que necesita cargar la pantalla
     * @return Fragmento web
     */
    public static WebAppFragment newDinamicWeb(String key, String requestedUrl, @Nullable SubscriptionBo subscription, @Nullable Map<String, String> queryParams) {
        WebAppFragment fragment = new WebAppFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        args.putString(ARG_URL, requestedUrl);
        args.putParcelable(ARG_SUBSCRIPTION, subscription);
        // The map must be Serializable at runtime or this cast throws ClassCastException. A null
        // map passes the cast and is stored as null.
        args.putSerializable(ARG_PARAMS, (Serializable) queryParams);
        args.putInt(ARG_WEB_TYPE, WebType.DINAMIC.ordinal());
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, and onViewCreated would then fail on webType.
        // The fragment is meant to be created through newStaticWeb or newDinamicWeb.
        if (getArguments() != null) {
            //Clave de la pantalla actual
            currentKey = getArguments().getString(ARG_KEY);

            //URL
            SharedPreferences preferences = getContext().getSharedPreferences("MisPreferencias", Context.MODE_PRIVATE);
            // A base stored under default_url replaces the bundled local page address; the bundled
            // address is used only when nothing is stored.
            String defaultUrl = preferences.getString("default_url", "file:///android_asset/www/index_pro.html#");
            String requestedUrl = getArguments().getString(ARG_URL);

            //Linea
            subscription = getArguments().getParcelable(ARG_SUBSCRIPTION);

            //Params Query
            @SuppressWarnings("unchecked") Map<String, String> mapParams = (Map<String, String>)getArguments().getSerializable(ARG_PARAMS);
            if(mapParams != null) {
                params = new HashMap<>(mapParams);
            }

            //Web Type
            int ordinal = getArguments().getInt(ARG_WEB_TYPE, WebType.STATIC.ordinal());
            webType = WebType.values()[ordinal];

            //Configuracion url
            if(webType == WebType.REMOTE_STATIC){
                url = "https://www.operator.example/m/" + requestedUrl;
            } else {
                url = defaultUrl + requestedUrl;
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The view may not exist yet, or may already be gone, when state is saved.
        if(webView != null){
            webView.saveState(outState);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView.setOnKeyListener(this);

        // Restoring skips the presenter, so a recreated fragment shows its saved history instead
        // of reloading the start URL.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            // Only DINAMIC passes the subscription and params, and either may be null. STATIC and
            // REMOTE_STATIC pass just the built URL.
            if(webType.equals(WebType.DINAMIC)){
                presenter.loadUrl(url, subscription, params);
            } else {
                presenter.loadStaticUrl(url);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void setupComponent(ApplicationComponent appCompoent) {
        // Builds the webview graph with this fragment as its view and fills presenter. The
        // presenter is unavailable until this has run.
        DaggerWebviewComponent.builder()
                .applicationComponent(appCompoent)
                .webviewModule(new WebviewModule(this))
                .build()
                .inject(this);

    }

    //region Overrides
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false lets the key event continue when the fragment is detached.
        if (getActivity() == null) return false;
        // Runs for every key event that reaches this listener, including key-down and non-back
        // keys.
        hideLoading();
        // Acts only on back key-up. The matching key-down returns false, and back is passed on
        // when the page has no history.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                try {
                    // If the current index is 1, going back lands on the first history entry, so
                    // the activity's navigation state is updated first. Any failure here is
                    // swallowed so goBack still runs.
                    int currentIndex = webView.copyBackForwardList().getCurrentIndex();
                    if (currentIndex == 1) ((HomeActivity) getActivity()).updateStateNavigation();
                } catch (Exception ignored) {
                }

                webView.goBack();
                return true;
            }
        }
        return false;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_web;
    }

    @Override
    protected String setScreenName() {
        return null;
    }

    @Override
    public void updateSubscription(SubscriptionBo newSubscription) {
        // Reopens the screen for the same key, now with the new subscription.
        HomeNavigation.getInstance().with(getActivity()).subscription(newSubscription).openScreen(currentKey);
    }
    //endregion

    //region Getters
    public String getCurrentKey() {
        return currentKey;
    }

    //endregion

    //region Implementation of View

    @Override
    @SuppressLint({"SetJavaScriptEnabled","AddJavascriptInterface"})
    public void loadUrl(String urlToLoad, final GetSessionData getSessionData, DoAutologinUseCase doAutologinUseCase) {
        // Applies these settings on every call. Each call installs a new MelbeliaWebClient and a
        // new interface object exposed to page scripts as "Android".
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webView.setWebViewClient(new MelbeliaWebClient(this));
        webView.addJavascriptInterface(new MelbeliaWebApiInterface(this, webView, getSessionData, doAutologinUseCase), "Android");
        // Pages are fetched fresh each time rather than served from the WebView cache or the app
        // cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        //Configuracion del Modo de debug para la web si la version de Android es Valida
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (webView.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // From Lollipop on, secure pages may not load insecure sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webView.loadUrl(urlToLoad);
        // Runs after the load has started, so the dialog can appear over the page.
        checkWebViewVersion();
    }
    //endregion

    //region Util methods
    private void checkWebViewVersion(){
        String webviewVersion = WebViewUtils.getWebviewVersionInfo(webView);
        // Matches on the start of the version string. Only the two listed prefixes trigger the
        // dialog, and a null version shows nothing.
        if(webviewVersion != null && (webviewVersion.startsWith("53") || webviewVersion.startsWith("54"))){
            MelbeliaDialog confirmDialog = MelbeliaDialog.newErrorDialog(null, getString(R.string.update_webview_text), getString(R.string.update_webview_button), null);
            confirmDialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {
                @Override
                public void onAcceptButtonClick() {
                    // The button may be pressed after the fragment has been removed; startActivity
                    // is only attempted while it is added.
                    if(isAdded()) {
                        try {
                            // Tries the store app first and falls back to the store web listing
                            // when no app handles the first intent. The fallback itself is not
                            // caught.
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("market://details?id=com.google.android.webview")));
                        } catch (ActivityNotFoundException ex) {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.webview")));
                        }
                    }
                }

                @Override
                public void onCancelButtonClick() {
                }
            });
            confirmDialog.show(WebAppFragment.this);
        }

    }
    //endregion

    //region Enums
    public enum WebType {
        /**
         * The ordinals 0, 1 and 2 are what the arguments store, so the order of these constants
         * matters.
         */
        STATIC, DINAMIC, REMOTE_STATIC
    }
    //endregion
}
