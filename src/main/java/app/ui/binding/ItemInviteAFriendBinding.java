package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout item_invite_a_friend. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class ItemInviteAFriendBinding extends ViewDataBinding {

    public ItemInviteAFriendBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static ItemInviteAFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemInviteAFriendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_invite_a_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemInviteAFriendBinding bind(View view) {
        return (ItemInviteAFriendBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_invite_a_friend);
    }
}
