package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import melbelia.R;
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvViewWithOutTitle;

/**
 * Binding of layout fragment_melbelia_tv_change_pin: the parental PIN form.
 */
public abstract class FragmentTvChangePinBinding extends ViewDataBinding {

    public final HiringHeaderMelbeliaTvViewWithOutTitle headerView;
    public final TextView textPinLabel;
    public final EditText inputPinFirst;
    public final EditText inputPinSecond;
    public final EditText inputPinThird;
    public final EditText inputPinFourth;
    public final ImageView imagePinIndicator;
    public final Button submitButton;

    public FragmentTvChangePinBinding(Object bindingComponent, View root, int localFieldCount,
            HiringHeaderMelbeliaTvViewWithOutTitle headerView, TextView textPinLabel, EditText inputPinFirst,
            EditText inputPinSecond, EditText inputPinThird, EditText inputPinFourth, ImageView imagePinIndicator,
            Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.textPinLabel = textPinLabel;
        this.inputPinFirst = inputPinFirst;
        this.inputPinSecond = inputPinSecond;
        this.inputPinThird = inputPinThird;
        this.inputPinFourth = inputPinFourth;
        this.imagePinIndicator = imagePinIndicator;
        this.submitButton = submitButton;
    }

    public static FragmentTvChangePinBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentTvChangePinBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_melbelia_tv_change_pin, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTvChangePinBinding bind(View view) {
        return (FragmentTvChangePinBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_melbelia_tv_change_pin);
    }
}
