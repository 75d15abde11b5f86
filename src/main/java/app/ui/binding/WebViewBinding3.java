package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of WebPageBinding: holds its views. Subclasses pass them in this constructor order.
 */
public abstract class WebViewBinding3 extends ViewDataBinding {

    public final ConstraintLayout headerLayout3;
    public final ConstraintLayout contentLayout11;
    public final TextView titleView9;
    public final View overlayView2;
    public final WebView webView2;

    public WebViewBinding3(Object bindingComponent, View root, int localFieldCount,
            ConstraintLayout headerLayout3,
            ConstraintLayout contentLayout11,
            TextView titleView9,
            View overlayView2,
            WebView webView2) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout3 = headerLayout3;
        this.contentLayout11 = contentLayout11;
        this.titleView9 = titleView9;
        this.overlayView2 = overlayView2;
        this.webView2 = webView2;
    }
}
