package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.invoice.InvoiceListViewModel;
import melbelia.presentation.common.views.cards.CardContentsRecyclerView;
import melbelia.presentation.features.invoice.pendinginvoices.PendingPaymentsFragment;

/**
 * Base for the pending payments layout. Besides its views it carries two variables, a fragment and
 * a view model.
 */
public abstract class PendingPaymentsBinding extends ViewDataBinding {
    @NonNull
    public final Button submitButton;

    @NonNull
    public final CardContentsRecyclerView list;

    @NonNull
    public final ConstraintLayout constraintInvoiceRedeemAmount;

    @NonNull
    public final EditText edittextInvoiceRedeemAmount;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final LinearLayout rightPanel;

    @NonNull
    public final RadioButton optionFirst;

    @NonNull
    public final RadioButton optionSecond;

    @NonNull
    public final RadioGroup optionGroup;

    @NonNull
    public final TextView hintText;

    @Bindable
    public PendingPaymentsFragment mHandler;

    @Bindable
    public InvoiceListViewModel mViewModel;

    /**
     * Views are passed by position. The two RadioButtons and the two LinearLayouts are same-typed
     * pairs whose order must match.
     */
    public PendingPaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button submitButton, CardContentsRecyclerView list, ConstraintLayout constraintInvoiceRedeemAmount,
            EditText edittextInvoiceRedeemAmount, ImageView icon, LinearLayout leftPanel, LinearLayout rightPanel,
            RadioButton optionFirst, RadioButton optionSecond, RadioGroup optionGroup,
            TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.list = list;
        this.constraintInvoiceRedeemAmount = constraintInvoiceRedeemAmount;
        this.edittextInvoiceRedeemAmount = edittextInvoiceRedeemAmount;
        this.icon = icon;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.optionFirst = optionFirst;
        this.optionSecond = optionSecond;
        this.optionGroup = optionGroup;
        this.hintText = hintText;
    }

    /**
     * Takes null, which leaves the fragment unset.
     */
    public abstract void setHandler(@Nullable PendingPaymentsFragment fragment);

    @Nullable
    public PendingPaymentsFragment getHandler() {
        return mHandler;
    }

}
