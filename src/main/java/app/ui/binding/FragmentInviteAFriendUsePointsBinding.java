package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_a_friend_use_points: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentInviteAFriendUsePointsBinding extends ViewDataBinding {

    public final TextView textviewInviteAFriendTotalAmount;
    public final Button cancelButton;
    public final ImageView avatarImage;
    public final Button buttonChangeEurosMobile;

    public FragmentInviteAFriendUsePointsBinding(Object bindingComponent, View root, int localFieldCount,
            TextView textviewInviteAFriendTotalAmount,
            Button cancelButton,
            ImageView avatarImage,
            Button buttonChangeEurosMobile) {
        super(bindingComponent, root, localFieldCount);
        this.textviewInviteAFriendTotalAmount = textviewInviteAFriendTotalAmount;
        this.cancelButton = cancelButton;
        this.avatarImage = avatarImage;
        this.buttonChangeEurosMobile = buttonChangeEurosMobile;
    }

    public static FragmentInviteAFriendUsePointsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendUsePointsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend_use_points, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendUsePointsBinding bind(View view) {
        return (FragmentInviteAFriendUsePointsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend_use_points);
    }
}
