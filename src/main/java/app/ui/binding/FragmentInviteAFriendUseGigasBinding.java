package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_invite_a_friend_use_gigas: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentInviteAFriendUseGigasBinding extends ViewDataBinding {

    public final RadioGroup radioGroupLines;
    public final RadioGroup radioGroupAmounts;
    public final Button buttonUseGigas;
    public final ImageView imageviewUseGigasInfo;

    public FragmentInviteAFriendUseGigasBinding(Object bindingComponent, View root, int localFieldCount,
            RadioGroup radioGroupLines,
            RadioGroup radioGroupAmounts,
            Button buttonUseGigas,
            ImageView imageviewUseGigasInfo) {
        super(bindingComponent, root, localFieldCount);
        this.radioGroupLines = radioGroupLines;
        this.radioGroupAmounts = radioGroupAmounts;
        this.buttonUseGigas = buttonUseGigas;
        this.imageviewUseGigasInfo = imageviewUseGigasInfo;
    }

    public static FragmentInviteAFriendUseGigasBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentInviteAFriendUseGigasBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_invite_a_friend_use_gigas, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentInviteAFriendUseGigasBinding bind(View view) {
        return (FragmentInviteAFriendUseGigasBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_invite_a_friend_use_gigas);
    }
}
