package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout base_section_list: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class BaseSectionListBinding extends ViewDataBinding {

    public final TextView subtitleText;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final TextView textviewHistoryCurrentTotalAmount;

    public BaseSectionListBinding(Object bindingComponent, View root, int localFieldCount,
            TextView subtitleText,
            RecyclerView firstList,
            RecyclerView secondList,
            TextView textviewHistoryCurrentTotalAmount) {
        super(bindingComponent, root, localFieldCount);
        this.subtitleText = subtitleText;
        this.firstList = firstList;
        this.secondList = secondList;
        this.textviewHistoryCurrentTotalAmount = textviewHistoryCurrentTotalAmount;
    }

    public static BaseSectionListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (BaseSectionListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.base_section_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BaseSectionListBinding bind(View view) {
        return (BaseSectionListBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.base_section_list);
    }
}
