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
 * Binding of layout fragment_mydeadlines_faq_bottomsheet: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentMydeadlinesFaqBottomsheetBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView textviewDialogMessage;

    public FragmentMydeadlinesFaqBottomsheetBinding(Object bindingComponent, View root, int localFieldCount,
            Button actionButton,
            TextView textviewDialogMessage) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.textviewDialogMessage = textviewDialogMessage;
    }

    public static FragmentMydeadlinesFaqBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentMydeadlinesFaqBottomsheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mydeadlines_faq_bottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMydeadlinesFaqBottomsheetBinding bind(View view) {
        return (FragmentMydeadlinesFaqBottomsheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mydeadlines_faq_bottomsheet);
    }
}
