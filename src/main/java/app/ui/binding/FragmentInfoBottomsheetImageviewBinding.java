package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_info_bottomsheet_imageview: its title, two messages, action button and
 * the fragment variable that the button calls.
 */
public abstract class FragmentInfoBottomsheetImageviewBinding extends ViewDataBinding {

    public final TextView detailView;
    public final TextView textviewDialogMessage1;
    public final TextView textviewDialogMessage2;
    public final Button actionButton;

    protected app.ui.infosheet.InfoBottomSheetImageFragment mFragment;

    public FragmentInfoBottomsheetImageviewBinding(Object bindingComponent, View root, int localFieldCount,
            TextView detailView, TextView textviewDialogMessage1, TextView textviewDialogMessage2, Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.detailView = detailView;
        this.textviewDialogMessage1 = textviewDialogMessage1;
        this.textviewDialogMessage2 = textviewDialogMessage2;
        this.actionButton = actionButton;
    }

    public abstract void setFragment(app.ui.infosheet.InfoBottomSheetImageFragment fragment);

    public app.ui.infosheet.InfoBottomSheetImageFragment getFragment() {
        return mFragment;
    }

    public static FragmentInfoBottomsheetImageviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInfoBottomsheetImageviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_info_bottomsheet_imageview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInfoBottomsheetImageviewBinding bind(View view) {
        return (FragmentInfoBottomsheetImageviewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_info_bottomsheet_imageview);
    }
}
