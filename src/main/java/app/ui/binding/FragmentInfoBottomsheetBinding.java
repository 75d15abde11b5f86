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
import app.ui.infosheet.InfoBottomSheetFragment;

/**
 * Binding of layout fragment_info_bottomsheet: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentInfoBottomsheetBinding extends ViewDataBinding {

    public final TextView textviewDialogTitle;
    public final TextView textviewDialogMessage;
    public final Button saveButton;
    public final LinearLayout rightLayout;
    public final TextView textviewDialogBottomMessage;

    public FragmentInfoBottomsheetBinding(Object bindingComponent, View root, int localFieldCount,
            TextView textviewDialogTitle,
            TextView textviewDialogMessage,
            Button saveButton,
            LinearLayout rightLayout,
            TextView textviewDialogBottomMessage) {
        super(bindingComponent, root, localFieldCount);
        this.textviewDialogTitle = textviewDialogTitle;
        this.textviewDialogMessage = textviewDialogMessage;
        this.saveButton = saveButton;
        this.rightLayout = rightLayout;
        this.textviewDialogBottomMessage = textviewDialogBottomMessage;
    }

    /** The layout's fragment variable: the save button calls its onConfirm(). */
    public InfoBottomSheetFragment mFragment;

    public void setFragment(InfoBottomSheetFragment fragment) {
        this.mFragment = fragment;
        saveButton.setOnClickListener(v -> {
            if (mFragment != null) mFragment.onConfirm();
        });
    }

    public static FragmentInfoBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInfoBottomsheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info_bottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInfoBottomsheetBinding bind(View view) {
        return (FragmentInfoBottomsheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_info_bottomsheet);
    }
}
