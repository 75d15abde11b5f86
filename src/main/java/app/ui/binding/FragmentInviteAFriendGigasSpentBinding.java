package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_a_friend_gigas_spent. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentInviteAFriendGigasSpentBinding extends ViewDataBinding {

    public FragmentInviteAFriendGigasSpentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInviteAFriendGigasSpentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendGigasSpentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend_gigas_spent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendGigasSpentBinding bind(View view) {
        return (FragmentInviteAFriendGigasSpentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend_gigas_spent);
    }
}
