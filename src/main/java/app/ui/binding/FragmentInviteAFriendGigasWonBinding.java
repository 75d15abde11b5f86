package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_a_friend_gigas_won. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentInviteAFriendGigasWonBinding extends ViewDataBinding {

    public FragmentInviteAFriendGigasWonBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInviteAFriendGigasWonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendGigasWonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend_gigas_won, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendGigasWonBinding bind(View view) {
        return (FragmentInviteAFriendGigasWonBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend_gigas_won);
    }
}
