package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ConstraintLayout contentLayout;
    public final TextView textView;
    public final TextView textView2;

    public ItemSummaryBinding(Object obj, View root, int localFieldCount, ImageView imageView, ConstraintLayout constraintLayout, TextView textView, TextView textView2) {
        super(obj, root, localFieldCount);
        this.imageView = imageView;
        this.contentLayout = constraintLayout;
        this.textView = textView;
        this.textView2 = textView2;
    }

    public static ItemSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Runs before every inflation through this entry point; calling inflateInternal directly
        // skips it.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, viewGroup, z, null);
    }

    public static ItemSummaryBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast assumes the inflated layout yields an ItemSummaryBinding; any other result
        // throws ClassCastException.
        return (ItemSummaryBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558667, viewGroup, z, obj);
    }
}
