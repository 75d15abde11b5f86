package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melbelia.R;

/**
 * Binding of layout fragment_date_period_bottomsheet: the views its screen reaches. Subclasses pass them in this order.
 */
public abstract class FragmentDatePeriodBottomsheetBinding extends ViewDataBinding {

    public final RadioButton radioOption5;
    public final TextView labelView;
    public final RadioButton radioOption2;
    public final RadioGroup radioGroup1;
    public final RadioButton radioOption6;
    public final RadioButton radioOption8;
    public final RadioButton radioOption3;
    public final RadioGroup radioGroup2;
    public final RadioButton radioOption1;
    public final RadioButton radioOption7;
    public final RadioButton radioOption4;
    public final Button submitButton;

    public FragmentDatePeriodBottomsheetBinding(Object bindingComponent, View root, int localFieldCount,
            RadioButton radioOption5,
            TextView labelView,
            RadioButton radioOption2,
            RadioGroup radioGroup1,
            RadioButton radioOption6,
            RadioButton radioOption8,
            RadioButton radioOption3,
            RadioGroup radioGroup2,
            RadioButton radioOption1,
            RadioButton radioOption7,
            RadioButton radioOption4,
            Button submitButton) {
        super(bindingComponent, root, localFieldCount);
        this.radioOption5 = radioOption5;
        this.labelView = labelView;
        this.radioOption2 = radioOption2;
        this.radioGroup1 = radioGroup1;
        this.radioOption6 = radioOption6;
        this.radioOption8 = radioOption8;
        this.radioOption3 = radioOption3;
        this.radioGroup2 = radioGroup2;
        this.radioOption1 = radioOption1;
        this.radioOption7 = radioOption7;
        this.radioOption4 = radioOption4;
        this.submitButton = submitButton;
    }

    public static FragmentDatePeriodBottomsheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (FragmentDatePeriodBottomsheetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_date_period_bottomsheet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDatePeriodBottomsheetBinding bind(View view) {
        return (FragmentDatePeriodBottomsheetBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_date_period_bottomsheet);
    }
}
