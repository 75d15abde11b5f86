package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_a_friend_use_gigas. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentInviteAFriendUseGigasBinding extends ViewDataBinding {

    public FragmentInviteAFriendUseGigasBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInviteAFriendUseGigasBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendUseGigasBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend_use_gigas, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendUseGigasBinding bind(View view) {
        return (FragmentInviteAFriendUseGigasBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend_use_gigas);
    }
}
