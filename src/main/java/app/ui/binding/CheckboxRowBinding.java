/*
 * Base binding for the item_bundle_rate row. Two static inflate overloads build the row through
 * the data binding library, and the constructor stores a barrier, a guideline, a check box and
 * three text views.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxRowBinding extends ViewDataBinding {

    public final Barrier barrier;
    public final Guideline guideline;
    public final CheckBox checkBox;
    public final TextView textviewBundleTitle;
    public final TextView textviewBundlePrice;
    public final TextView textviewBundleConditions;

    public static CheckboxRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachAt) {
        // The short overload calls DataBindingUtil.getDefaultComponent() and supplies a null component. The four-argument
        // overload skips that call.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachAt, null);
    }
    /**
     * attachAt is passed on as attachToParent. With true, the root is added to parent; with false,
     * parent is only used for layout parameters.
     */
    public static CheckboxRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachAt, Object component) {
        // The cast throws ClassCastException if ViewDataBinding.x returns another binding type.
        return (CheckboxRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_bundle_rate, parent, attachAt, component);
    }

    /**
     * The text view parameters are renamed on storage: labelView goes to textviewBundleTitle,
     * valueView to textviewBundlePrice and hintView to textviewBundleConditions. All three are
     * TextView, so a swapped argument still compiles.
     */
    public CheckboxRowBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier, Guideline guideline, CheckBox checkBox, TextView labelView, TextView valueView, TextView hintView) {
        super(bindingComponent, root, localFieldCount);
        this.barrier = barrier;
        this.guideline = guideline;
        this.checkBox = checkBox;
        this.textviewBundleTitle = labelView;
        this.textviewBundlePrice = valueView;
        this.textviewBundleConditions = hintView;
    }

}
