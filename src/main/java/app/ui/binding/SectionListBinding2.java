/*
 * Abstract base that stores ten views of a layout as final fields set once by a subclass
 * constructor: two buttons, two LinearLayouts, two ImageViews, a divider and three TextViews. Its
 * inflate overloads create it from R.layout.dialog_custom_message_invert_button through
 * ViewDataBinding.inflateInternal, with no parent and without attaching.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SectionListBinding2 extends ViewDataBinding {

    public final Button primaryButton;

    public final Button secondaryButton;

    public final LinearLayout headerLayout;

    public final ImageView imageView;

    public final ImageView avatarImage;

    public final LinearLayout footerLayout;

    public final View divider;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView priceText;

    /**
     * DetailsBinding follows this parameter order when it passes its mapped slots, and arguments
     * are stored without checks.
     */
    public SectionListBinding2(Object _bindingComponent, View _root, int _localFieldCount, Button primaryButton, Button secondaryButton, LinearLayout headerLayout, ImageView imageView, ImageView avatarImage, LinearLayout footerLayout, View divider, TextView titleText, TextView subtitleText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerLayout = headerLayout;
        this.imageView = imageView;
        this.avatarImage = avatarImage;
        this.footerLayout = footerLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    /**
     * Delegates with a null component after calling DataBindingUtil.getDefaultComponent().
     */
    public static SectionListBinding2 inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The null here is the component, not a parent view.
        return inflate(inflater, null);
    }

    public static SectionListBinding2 inflate(LayoutInflater inflater, Object component) {
        // A null parent with attachToRoot false returns a detached view, so the caller must add
        // the binding's root to a container itself. The cast needs the layout's binding to extend
        // this class.
        return (SectionListBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom_message_invert_button, null, false, component);
    }
}
