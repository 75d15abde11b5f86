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
 * Binding of layout fragment_refer_friend_mgm_use_2: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentReferFriendMgmUse2Binding extends ViewDataBinding {

    public final Button buttonRequestTransferImport;
    public final TextInputEditText edittextAmountMgmTransfer;
    public final TextInputLayout textinputAmountMgmTransfer;

    public FragmentReferFriendMgmUse2Binding(Object bindingComponent, View root, int localFieldCount,
            Button buttonRequestTransferImport,
            TextInputEditText edittextAmountMgmTransfer,
            TextInputLayout textinputAmountMgmTransfer) {
        super(bindingComponent, root, localFieldCount);
        this.buttonRequestTransferImport = buttonRequestTransferImport;
        this.edittextAmountMgmTransfer = edittextAmountMgmTransfer;
        this.textinputAmountMgmTransfer = textinputAmountMgmTransfer;
    }

    public static FragmentReferFriendMgmUse2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentReferFriendMgmUse2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_refer_friend_mgm_use_2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentReferFriendMgmUse2Binding bind(View view) {
        return (FragmentReferFriendMgmUse2Binding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_refer_friend_mgm_use_2);
    }
}
