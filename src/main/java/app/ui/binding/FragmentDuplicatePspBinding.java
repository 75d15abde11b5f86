package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout main_card: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentDuplicatePspBinding extends ViewDataBinding {

    public final WebView webviewPspDuplicate;
    public final TextView titleText;
    public final Button negativeButton;
    public final Button positiveButton;

    public FragmentDuplicatePspBinding(Object bindingComponent, View root, int localFieldCount,
            WebView webviewPspDuplicate,
            TextView titleText,
            Button negativeButton,
            Button positiveButton) {
        super(bindingComponent, root, localFieldCount);
        this.webviewPspDuplicate = webviewPspDuplicate;
        this.titleText = titleText;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }

    public static FragmentDuplicatePspBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDuplicatePspBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDuplicatePspBinding bind(View view) {
        return (FragmentDuplicatePspBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_card);
    }
}
