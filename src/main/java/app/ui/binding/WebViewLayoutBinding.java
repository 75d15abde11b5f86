/*
 * Holds typed, final references to a layout with two ConstraintLayout sections, a title, a divider
 * and a WebView; the constructor forwards the component, root and observable-field count to
 * ViewDataBinding, then stores each view as given. The two ConstraintLayout arguments share a
 * type, so their order alone decides which one becomes firstLayout.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout firstLayout;
    public final ConstraintLayout secondLayout;
    public final TextView titleText;
    public final View divider;
    public final WebView webView;

    public WebViewLayoutBinding(
            Object dataBindingComponent,
            View root,
            int localFieldCount,
            ConstraintLayout firstLayout,
            ConstraintLayout secondLayout,
            TextView titleText,
            View divider,
            WebView webView
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
        this.divider = divider;
        this.webView = webView;
    }

}
