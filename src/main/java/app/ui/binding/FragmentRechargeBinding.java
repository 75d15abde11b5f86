package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.google.android.material.textfield.TextInputEditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_recharge: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentRechargeBinding extends ViewDataBinding {

    public final melbelia.presentation.common.views.cards.CreditCardView creditcardRecharge;
    public final TextInputEditText edittextQuantityOnce;
    public final RadioGroup optionGroup;
    public final Button submitButton;
    public final RadioButton radioButtonFirst;
    public final RadioButton radioButtonSecond;
    public final RadioButton radioButtonThird;
    public final RadioButton radioButtonFourth;
    public final TextView errorText;
    public final LinearLayout paymentContainer;
    public final TextView titleText;

    public FragmentRechargeBinding(Object bindingComponent, View root, int localFieldCount,
            melbelia.presentation.common.views.cards.CreditCardView creditcardRecharge,
            TextInputEditText edittextQuantityOnce,
            RadioGroup optionGroup,
            Button submitButton,
            RadioButton radioButtonFirst,
            RadioButton radioButtonSecond,
            RadioButton radioButtonThird,
            RadioButton radioButtonFourth,
            TextView errorText,
            LinearLayout paymentContainer,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.creditcardRecharge = creditcardRecharge;
        this.edittextQuantityOnce = edittextQuantityOnce;
        this.optionGroup = optionGroup;
        this.submitButton = submitButton;
        this.radioButtonFirst = radioButtonFirst;
        this.radioButtonSecond = radioButtonSecond;
        this.radioButtonThird = radioButtonThird;
        this.radioButtonFourth = radioButtonFourth;
        this.errorText = errorText;
        this.paymentContainer = paymentContainer;
        this.titleText = titleText;
    }

    public static FragmentRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentRechargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRechargeBinding bind(View view) {
        return (FragmentRechargeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recharge);
    }
}
