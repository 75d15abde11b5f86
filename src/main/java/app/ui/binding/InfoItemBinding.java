package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the info item layout. Its five views are resolved once at construction and never
 * reassigned.
 */
public abstract class InfoItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView cartHelp;
    @NonNull
    public final TextView protection;
    @NonNull
    public final TextView protectionDesc;
    @NonNull
    public final TextView protectionTitle;
    @NonNull
    public final TextView protectionTitle2;

    public InfoItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cartHelp
        , TextView protection
        , TextView protectionDesc
        , TextView protectionTitle
        , TextView protectionTitle2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartHelp = cartHelp;
        this.protection = protection;
        this.protectionDesc = protectionDesc;
        this.protectionTitle = protectionTitle;
        this.protectionTitle2 = protectionTitle2;
    }
    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // the default component is looked up, but the layout is inflated without one
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component. The result is the binding created for this layout, cast
        // to this type.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static InfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // A layout id that resolves to another binding class makes this cast throw
        // ClassCastException.
        return (InfoItemBinding) ViewDataBinding.inflateInternal(inflater, 2131558670, root, attachToRoot, bindingComponent);
    }
}
