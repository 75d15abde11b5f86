package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout dialog_confirm_invite_a_friend_data. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class DialogConfirmInviteAFriendDataBinding extends ViewDataBinding {

    public DialogConfirmInviteAFriendDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static DialogConfirmInviteAFriendDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (DialogConfirmInviteAFriendDataBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_confirm_invite_a_friend_data, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogConfirmInviteAFriendDataBinding bind(View view) {
        return (DialogConfirmInviteAFriendDataBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_confirm_invite_a_friend_data);
    }
}
