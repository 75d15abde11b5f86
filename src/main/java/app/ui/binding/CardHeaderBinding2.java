/*
 * Holds the five views of the card header layout and inflates that layout into this binding type.
 * The one-argument inflate delegates to the two-argument form with a null component. That form
 * calls inflateInternal with no parent and without attaching, so the caller must add the returned
 * root to a view tree itself.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CardHeaderBinding2 extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final View separatorView;
    public final TextView titleView;

    /**
     * Stores the views exactly in parameter order. Which view lands in each field is decided by
     * whichever caller builds the binding.
     */
    public CardHeaderBinding2(Object bindingComponent, View root, int localFieldCount,
                                 ConstraintLayout rootLayout, ImageView firstImage, ImageView secondImage,
                                 View separatorView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.separatorView = separatorView;
        this.titleView = titleView;
    }

    public static CardHeaderBinding2 inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // the binding is inflated without a component
        return inflate(inflater, null);
    }

    public static CardHeaderBinding2 inflate(LayoutInflater inflater,
                                             Object bindingComponent) {
        // The cast fails if R.layout.card_header is bound to a class that is not a
        // CardHeaderBinding2.
        return (CardHeaderBinding2) inflateInternal(inflater, R.layout.card_header, null, false,
                bindingComponent);
    }
}
