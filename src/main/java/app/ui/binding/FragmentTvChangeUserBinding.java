package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import melbelia.R;
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvViewWithOutTitle;

/**
 * Binding of layout fragment_melbelia_tv_change_user: the new e-mail of the TV account, typed twice.
 */
public abstract class FragmentTvChangeUserBinding extends ViewDataBinding {

    public final HiringHeaderMelbeliaTvViewWithOutTitle headerView;
    public final TextInputLayout textinputSaveEmail;
    public final TextInputEditText edittextSaveMail;
    public final TextInputLayout textinputRepeatEmail;
    public final TextInputEditText edittextRepeatMail;
    public final Button submitButton;

    public FragmentTvChangeUserBinding(Object bindingComponent, View root, int localFieldCount,
            HiringHeaderMelbeliaTvViewWithOutTitle headerView, TextInputLayout textinputSaveEmail,
            TextInputEditText edittextSaveMail, TextInputLayout textinputRepeatEmail,
            TextInputEditText edittextRepeatMail, Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.headerView = headerView;
        this.textinputSaveEmail = textinputSaveEmail;
        this.edittextSaveMail = edittextSaveMail;
        this.textinputRepeatEmail = textinputRepeatEmail;
        this.edittextRepeatMail = edittextRepeatMail;
        this.submitButton = submitButton;
    }

    public static FragmentTvChangeUserBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentTvChangeUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_melbelia_tv_change_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTvChangeUserBinding bind(View view) {
        return (FragmentTvChangeUserBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_melbelia_tv_change_user);
    }
}
