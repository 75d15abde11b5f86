package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_voicemail. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentVoicemailBinding extends ViewDataBinding {

    public FragmentVoicemailBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentVoicemailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentVoicemailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_voicemail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentVoicemailBinding bind(View view) {
        return (FragmentVoicemailBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_voicemail);
    }
}
