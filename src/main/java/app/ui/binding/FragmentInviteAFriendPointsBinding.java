package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_a_friend_points: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentInviteAFriendPointsBinding extends ViewDataBinding {

    public final TabLayout tabLayout;

    public FragmentInviteAFriendPointsBinding(Object bindingComponent, View root, int localFieldCount,
            TabLayout tabLayout) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
    }

    public static FragmentInviteAFriendPointsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendPointsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend_points, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendPointsBinding bind(View view) {
        return (FragmentInviteAFriendPointsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend_points);
    }
}
