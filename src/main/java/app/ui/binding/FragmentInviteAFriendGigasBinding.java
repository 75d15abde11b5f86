package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_a_friend_gigas. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentInviteAFriendGigasBinding extends ViewDataBinding {

    public FragmentInviteAFriendGigasBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInviteAFriendGigasBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendGigasBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend_gigas, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendGigasBinding bind(View view) {
        return (FragmentInviteAFriendGigasBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend_gigas);
    }
}
