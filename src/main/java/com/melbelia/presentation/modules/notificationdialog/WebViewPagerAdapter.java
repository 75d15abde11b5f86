/*
 * Pager adapter that builds one WebView page per HTML string. Each page is inflated from
 * view_web_page and has JavaScript turned on. It gets a script bridge and a web view client, both
 * tied to the dialog, and loads its HTML against a fixed base URL. destroyItem removes the page,
 * and isViewFromObject matches because instantiateItem returns the page view itself.
 */
package com.melbelia.presentation.modules.notificationdialog;

import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.melbelia.R;
import com.melbelia.presentation.common.jsinterfaces.PopupWebApiInterface;

import java.util.List;

public class WebViewPagerAdapter extends PagerAdapter {

    private NotificationDialog dialog;
    private List<String> webContentList;

    public WebViewPagerAdapter (NotificationDialog dialog, List<String> webContentList) {
        // The list is shared with the dialog's page counter, so both see the same size.
        this.dialog = dialog;
        this.webContentList = webContentList;
    }

    @Override
    public int getCount() {
        return webContentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflater =
                LayoutInflater.from(dialog.getContext());

        LinearLayout webPageLayout = (LinearLayout) inflater.inflate(R.layout.view_web_page, container,
                false);

        String htmlContent = webContentList.get(position);

        WebView webView = (WebView) webPageLayout.findViewById(R.id.web_view);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The bridge object is visible to page script under the global name "Android". It receives
        // the dialog and the web view so that script calls can act on them.
        webView.addJavascriptInterface(new PopupWebApiInterface(dialog, webView), "Android");

        webView.setWebViewClient(new NotificationWebViewClient(dialog));

        // Mixed-content mode only exists from API 21, so the call is guarded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // The base URL gives relative links and resources in the HTML something to resolve
        // against. The history URL is left empty.
        webView.loadDataWithBaseURL("https://www.app.example/m/", htmlContent, "text/html", "UTF-8", "");

        // The adapter must add the page to the container itself; the ViewPager does not do this.
        container.addView(webPageLayout);

        return webPageLayout;
    }


    @Override
    public void destroyItem (ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
