package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout main_action_card_fragment: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class MainActionCardFragmentBinding extends ViewDataBinding {

    public final TextView labelOne;
    public final ImageView leftIcon;
    public final Button confirmButton;
    public final TextView labelTwo;
    public final View constraintVoicemailSuccess;

    public MainActionCardFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            TextView labelOne,
            ImageView leftIcon,
            Button confirmButton,
            TextView labelTwo,
            View constraintVoicemailSuccess) {
        super(bindingComponent, root, localFieldCount);
        this.labelOne = labelOne;
        this.leftIcon = leftIcon;
        this.confirmButton = confirmButton;
        this.labelTwo = labelTwo;
        this.constraintVoicemailSuccess = constraintVoicemailSuccess;
    }

    public static MainActionCardFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (MainActionCardFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.main_action_card_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MainActionCardFragmentBinding bind(View view) {
        return (MainActionCardFragmentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.main_action_card_fragment);
    }
}
