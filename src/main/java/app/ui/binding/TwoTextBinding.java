/*
 * Binding for the item_spent_bundle layout with three text views. The inflate overloads build the
 * layout through the data binding library, and the constructor stores the views.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public final TextView firstText;
    public final TextView secondText;
    public final TextView textviewSpentBundleCharge;

    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachAt) {
        // Calls DataBindingUtil.getDefaultComponent() and passes a null component. The four-argument overload skips that call.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachAt, null);
    }
    /**
     * attachAt true adds the inflated root to parent. The cast throws ClassCastException if the
     * returned binding is of another type.
     */
    public static TwoTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachAt, Object component) {
        return (TwoTextBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_spent_bundle, parent, attachAt, component);
    }

    /**
     * The three TextView parameters are stored in order, so only their position keeps firstText,
     * secondText and textviewSpentBundleCharge apart.
     */
    public TwoTextBinding(Object bindingComponent, View root, int localFieldCount, TextView firstText, TextView secondText, TextView textviewSpentBundleCharge) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.textviewSpentBundleCharge = textviewSpentBundleCharge;
    }

}
