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
 * Binding of layout fragment_invite_a_friend_use_gigas_info: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentInviteAFriendUseGigasInfoBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final TextView textviewDialogMessage;

    public FragmentInviteAFriendUseGigasInfoBinding(Object bindingComponent, View root, int localFieldCount,
            Button confirmButton,
            TextView textviewDialogMessage) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.textviewDialogMessage = textviewDialogMessage;
    }

    public static FragmentInviteAFriendUseGigasInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendUseGigasInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend_use_gigas_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendUseGigasInfoBinding bind(View view) {
        return (FragmentInviteAFriendUseGigasInfoBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend_use_gigas_info);
    }
}
