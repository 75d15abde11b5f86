package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_a_friend_share_image. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentInviteAFriendShareImageBinding extends ViewDataBinding {

    public FragmentInviteAFriendShareImageBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentInviteAFriendShareImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendShareImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend_share_image, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendShareImageBinding bind(View view) {
        return (FragmentInviteAFriendShareImageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend_share_image);
    }
}
