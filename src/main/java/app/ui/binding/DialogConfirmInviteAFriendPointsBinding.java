package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_confirm_invite_a_friend_points. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogConfirmInviteAFriendPointsBinding extends ViewDataBinding {

    public DialogConfirmInviteAFriendPointsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogConfirmInviteAFriendPointsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogConfirmInviteAFriendPointsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_invite_a_friend_points, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogConfirmInviteAFriendPointsBinding bind(View view) {
        return (DialogConfirmInviteAFriendPointsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_confirm_invite_a_friend_points);
    }
}
