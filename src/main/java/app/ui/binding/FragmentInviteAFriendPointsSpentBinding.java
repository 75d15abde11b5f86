package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_a_friend_points_spent. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentInviteAFriendPointsSpentBinding extends ViewDataBinding {

    public FragmentInviteAFriendPointsSpentBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInviteAFriendPointsSpentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendPointsSpentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend_points_spent, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendPointsSpentBinding bind(View view) {
        return (FragmentInviteAFriendPointsSpentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend_points_spent);
    }
}
