/*
 * Abstract data binding for the bottom_sheet_contract_language layout, holding a button, a list, a
 * title and a divider. The static inflate methods let ViewDataBinding inflate the layout and build
 * the binding registered for it, cast to this type.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final View divider;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button actionButton, RecyclerView recyclerView, TextView titleView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.divider = divider;
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so the four-argument overload decides which component
        // is used.
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static RecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The cast throws ClassCastException if the layout's binding is not a RecyclerBinding;
        // attachToParent is passed straight through to the inflation.
        return (RecyclerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_contract_language, parent, attachToParent, component);
    }
}
