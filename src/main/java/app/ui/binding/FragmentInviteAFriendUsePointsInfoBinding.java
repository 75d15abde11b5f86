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
 * Binding of layout fragment_invite_a_friend_use_points_info: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentInviteAFriendUsePointsInfoBinding extends ViewDataBinding {

    public final Button closeButton;
    public final TextView textviewDialogMessage;

    public FragmentInviteAFriendUsePointsInfoBinding(Object bindingComponent, View root, int localFieldCount,
            Button closeButton,
            TextView textviewDialogMessage) {
        super(bindingComponent, root, localFieldCount);
        this.closeButton = closeButton;
        this.textviewDialogMessage = textviewDialogMessage;
    }

    public static FragmentInviteAFriendUsePointsInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendUsePointsInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend_use_points_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendUsePointsInfoBinding bind(View view) {
        return (FragmentInviteAFriendUsePointsInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend_use_points_info);
    }
}
