package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_a_friend_info: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentInviteAFriendInfoBinding extends ViewDataBinding {

    public final TextView primaryText;
    public final TextView secondaryText;
    public final Button actionButton;

    public FragmentInviteAFriendInfoBinding(Object bindingComponent, View root, int localFieldCount,
            TextView primaryText,
            TextView secondaryText,
            Button actionButton) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.actionButton = actionButton;
    }

    public static FragmentInviteAFriendInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendInfoBinding bind(View view) {
        return (FragmentInviteAFriendInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend_info);
    }
}
