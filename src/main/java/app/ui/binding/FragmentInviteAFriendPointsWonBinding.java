package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_a_friend_points_won. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentInviteAFriendPointsWonBinding extends ViewDataBinding {

    public FragmentInviteAFriendPointsWonBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInviteAFriendPointsWonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendPointsWonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend_points_won, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendPointsWonBinding bind(View view) {
        return (FragmentInviteAFriendPointsWonBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend_points_won);
    }
}
