package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_a_friend_use_points_bottom_sheet: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentInviteAFriendUsePointsBottomSheetBinding extends ViewDataBinding {

    public final TextInputLayout firstInputLayout;
    public final TextInputEditText edittextSelectPhoneNumber;
    public final Button actionButton;
    public final TextInputEditText edittextSelectQuantity;

    public FragmentInviteAFriendUsePointsBottomSheetBinding(Object bindingComponent, View root, int localFieldCount,
            TextInputLayout firstInputLayout,
            TextInputEditText edittextSelectPhoneNumber,
            Button actionButton,
            TextInputEditText edittextSelectQuantity) {
        super(bindingComponent, root, localFieldCount);
        this.firstInputLayout = firstInputLayout;
        this.edittextSelectPhoneNumber = edittextSelectPhoneNumber;
        this.actionButton = actionButton;
        this.edittextSelectQuantity = edittextSelectQuantity;
    }

    public static FragmentInviteAFriendUsePointsBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendUsePointsBottomSheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend_use_points_bottom_sheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendUsePointsBottomSheetBinding bind(View view) {
        return (FragmentInviteAFriendUsePointsBottomSheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend_use_points_bottom_sheet);
    }
}
