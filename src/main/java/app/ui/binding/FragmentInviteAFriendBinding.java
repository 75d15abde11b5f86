package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_a_friend. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentInviteAFriendBinding extends ViewDataBinding {

    public FragmentInviteAFriendBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInviteAFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendBinding bind(View view) {
        return (FragmentInviteAFriendBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend);
    }
}
