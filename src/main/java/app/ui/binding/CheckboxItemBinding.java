package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder for a checkbox and three text views, set once in the constructor.
 */
public abstract class CheckboxItemBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox checkboxExpiredBundle;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView textviewExpiredBundleCharge;

    @NonNull
    public final TextView textviewExpiredBundleText;

    /**
     * The second TextView parameter goes to detailText and the fourth to textviewExpiredBundleCharge, so the
     * positional order is text, detail, charge.
     */
    public CheckboxItemBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkboxExpiredBundle, TextView textViewPrimary, TextView textViewThirdary, TextView textViewSecondary) {
        super(bindingComponent, root, localFieldCount);
        this.checkboxExpiredBundle = checkboxExpiredBundle;
        this.textviewExpiredBundleText = textViewPrimary;
        this.textviewExpiredBundleCharge = textViewSecondary;
        this.detailText = textViewThirdary;
    }

    @NonNull
    public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToParent) {
        // DataBindingUtil.getDefaultComponent() is called before delegating with a null component.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToParent, null);
    }

    @NonNull
    public static CheckboxItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToParent, @Nullable Object component) {
        // The cast throws ClassCastException if ViewDataBinding.x returns any other type.
        return (CheckboxItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_expired_bundle, root, attachToParent, component);
    }
}
