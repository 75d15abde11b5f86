package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_afriend_share_image. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentInviteAfriendShareImageBinding extends ViewDataBinding {

    public FragmentInviteAfriendShareImageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInviteAfriendShareImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAfriendShareImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_afriend_share_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAfriendShareImageBinding bind(View view) {
        return (FragmentInviteAfriendShareImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_afriend_share_image);
    }
}
