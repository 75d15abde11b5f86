package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the four views of R.layout.card_header. Subclasses pass them by position, so the
 * constructor's parameter order is the contract: swapping two views of the same type still
 * compiles.
 */
public abstract class CardHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView textviewRoamingFaqAnswer;

    @NonNull
    public final TextView subtitleText;

    public CardHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, ConstraintLayout container, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.container = container;
        this.textviewRoamingFaqAnswer = titleText;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Hands a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static CardHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.card_header. root may be null; the view is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<CardHeaderBinding>inflateInternal(inflater, R.layout.card_header, root, attachToRoot, component);
    }
}
