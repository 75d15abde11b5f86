package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_rate_bottomsheet: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentRateBottomsheetBinding extends ViewDataBinding {

    public final TextView detailView;
    public final TextView textviewDialogMessage;
    public final TextView textviewDialogLink;
    public final LinearLayout bodyLayout;
    public final Button actionButton;

    public FragmentRateBottomsheetBinding(Object bindingComponent, View root, int localFieldCount,
            TextView detailView,
            TextView textviewDialogMessage,
            TextView textviewDialogLink,
            LinearLayout bodyLayout,
            Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.detailView = detailView;
        this.textviewDialogMessage = textviewDialogMessage;
        this.textviewDialogLink = textviewDialogLink;
        this.bodyLayout = bodyLayout;
        this.actionButton = actionButton;
    }

    public static FragmentRateBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRateBottomsheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_rate_bottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRateBottomsheetBinding bind(View view) {
        return (FragmentRateBottomsheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_rate_bottomsheet);
    }
}
