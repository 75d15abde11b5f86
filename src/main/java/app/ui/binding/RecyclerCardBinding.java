package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of R.layout.recycler_card. Subclasses pass them in this parameter order, and
 * three same-typed TextViews make a swap easy to miss.
 */
public abstract class RecyclerCardBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerBundleList;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final View divider;

    public RecyclerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerBundleList, TextView titleText, TextView subtitleText, TextView footerText,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerBundleList = recyclerBundleList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.divider = divider;
    }

    @NonNull
    public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The returned component is not kept. Inflation below receives null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static RecyclerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.recycler_card. It is attached to root only when attachToRoot is true,
        // and root may be null.
        return ViewDataBinding.<RecyclerCardBinding>inflateInternal(inflater, R.layout.recycler_card, root, attachToRoot, component);
    }
}
