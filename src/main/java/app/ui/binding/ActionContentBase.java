/*
 * Holds the ten views of an action content layout as final public fields, so callers reach them
 * directly instead of looking them up. A concrete subclass such as ActionButtonsBinding2 casts the
 * views out of its mapped binding array and passes them in. The constructor hands the component,
 * root and local field count to ViewDataBinding and then stores each view exactly as given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActionContentBase extends ViewDataBinding {
    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * In ActionButtonsBinding2 this is slot 0 of the mapped array, the layout root itself, not a
     * child view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView footerText;

    public ActionContentBase(Object viewBinding, View root, int localFieldId,
                             Button primaryButton, Button secondaryButton, LinearLayout contentLayout,
                             ImageView iconImage, View divider, TextView titleText, TextView subtitleText,
                             TextView detailText, TextView valueText, TextView footerText) {
        // This call has to come first, as Java requires. The third argument tells ViewDataBinding
        // how many observable local fields to reserve.
        super(viewBinding, root, localFieldId);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.valueText = valueText;
        this.footerText = footerText;
    }
}
