/*
 * Holds typed, final references to the views of a scrolling layout with a close button, two
 * images, a content row, a scroll view and four text views. A subclass finds the views; the single
 * constructor forwards the component, root and observable-field count to ViewDataBinding and
 * stores each view unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollFormBinding extends ViewDataBinding {

    public final Button closeButton;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final LinearLayout contentLayout;
    public final ScrollView scrollView;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView footerText;
    public final TextView actionText;

    /**
     * Four TextView arguments sit side by side, so their order alone decides which view each of
     * titleText, bodyText, footerText and actionText refers to.
     */
    public ScrollFormBinding(
            Object dataBindingComponent,
            View root,
            int localFieldCount,
            Button closeButton,
            ImageView firstImage,
            ImageView secondImage,
            LinearLayout contentLayout,
            ScrollView scrollView,
            TextView titleText,
            TextView bodyText,
            TextView footerText,
            TextView actionText
    ) {
        super(dataBindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.actionText = actionText;
    }

}
