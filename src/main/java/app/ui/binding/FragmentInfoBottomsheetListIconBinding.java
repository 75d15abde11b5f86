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
 * Binding of layout fragment_info_bottomsheet_list_icon: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentInfoBottomsheetListIconBinding extends ViewDataBinding {

    public final TextView labelThird;
    public final TextView textviewDialogMessage;
    public final Button saveButton;
    public final LinearLayout rightLayout;
    public final TextView textviewDialogBottomMessage;

    public FragmentInfoBottomsheetListIconBinding(Object bindingComponent, View root, int localFieldCount,
            TextView labelThird,
            TextView textviewDialogMessage,
            Button saveButton,
            LinearLayout rightLayout,
            TextView textviewDialogBottomMessage) {
        super(bindingComponent, root, localFieldCount);
        this.labelThird = labelThird;
        this.textviewDialogMessage = textviewDialogMessage;
        this.saveButton = saveButton;
        this.rightLayout = rightLayout;
        this.textviewDialogBottomMessage = textviewDialogBottomMessage;
    }

    public static FragmentInfoBottomsheetListIconBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInfoBottomsheetListIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info_bottomsheet_list_icon, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInfoBottomsheetListIconBinding bind(View view) {
        return (FragmentInfoBottomsheetListIconBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_info_bottomsheet_list_icon);
    }
}
