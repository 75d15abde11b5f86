package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_mgm_invite_friends. No view of it is bound yet; the root is reached through getRoot().
 */
public abstract class FragmentMgmInviteFriendsBinding extends ViewDataBinding {

    public FragmentMgmInviteFriendsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentMgmInviteFriendsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentMgmInviteFriendsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mgm_invite_friends, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMgmInviteFriendsBinding bind(View view) {
        return (FragmentMgmInviteFriendsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mgm_invite_friends);
    }
}
