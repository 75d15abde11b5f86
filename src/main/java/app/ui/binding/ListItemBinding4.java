/*
 * Declares the views of a list item layout and inflates that layout through the data binding
 * library. The views are an icon, a title, a subtitle, two dividers, nineteen detail texts and
 * five amount texts. Callers use a static inflate method, and the four-argument overload asks
 * ViewDataBinding.inflateInternal to inflate R.layout.item_my_deadlines_product_new. The binding
 * it returns is cast to this class, so the cast succeeds only if the binding built for that layout
 * extends it.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding4 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    /**
     * detailText1 to detailText19 are assigned in their numeric order from the constructor
     * arguments.
     */
    @NonNull
    public final TextView detailText1;
    @NonNull
    public final TextView detailText2;
    @NonNull
    public final TextView detailText3;
    @NonNull
    public final TextView detailText4;
    @NonNull
    public final TextView detailText5;
    @NonNull
    public final TextView detailText6;
    @NonNull
    public final TextView detailText7;
    @NonNull
    public final TextView detailText8;
    @NonNull
    public final TextView detailText9;
    @NonNull
    public final TextView detailText10;
    @NonNull
    public final TextView detailText11;
    @NonNull
    public final TextView detailText12;
    @NonNull
    public final TextView detailText13;
    @NonNull
    public final TextView detailText14;
    @NonNull
    public final TextView detailText15;
    @NonNull
    public final TextView detailText16;
    @NonNull
    public final TextView detailText17;
    @NonNull
    public final TextView detailText18;
    @NonNull
    public final TextView detailText19;
    /**
     * The five amount texts come after the detail texts in the constructor's parameter list.
     */
    @NonNull
    public final TextView tvAmountValue;
    @NonNull
    public final TextView initialPaymentValue;
    @NonNull
    public final TextView tvMensualCuoteValue;
    @NonNull
    public final TextView tvAmountPayValue;
    @NonNull
    public final TextView tvPendingAmountToPayValue;

    /**
     * Parameters are stored in the order they arrive. Twenty-six of them share the TextView type,
     * so a caller that swaps two of them still compiles but fills the wrong fields.
     */
    public ListItemBinding4(Object viewBinding, View root, int localFieldId,
                    ConstraintLayout rootLayout, ImageView iconImage, TextView titleText,
                    TextView subtitleText, View dividerTop, View dividerBottom, TextView detailText1, TextView detailText2,
                    TextView detailText3, TextView detailText4, TextView detailText5, TextView detailText6, TextView detailText7,
                    TextView detailText8, TextView detailText9, TextView detailText10, TextView detailText11, TextView detailText12,
                    TextView detailText13, TextView detailText14, TextView detailText15, TextView detailText16, TextView detailText17, TextView detailText18, TextView detailText19, TextView tvAmountValue, TextView initialPaymentValue, TextView tvMensualCuoteValue, TextView tvAmountPayValue, TextView tvPendingAmountToPayValue) {
        // Must precede the field assignments. The third argument is the number of observable local
        // fields ViewDataBinding should reserve.
        super(viewBinding, root, localFieldId);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.detailText1 = detailText1;
        this.detailText2 = detailText2;
        this.detailText3 = detailText3;
        this.detailText4 = detailText4;
        this.detailText5 = detailText5;
        this.detailText6 = detailText6;
        this.detailText7 = detailText7;
        this.detailText8 = detailText8;
        this.detailText9 = detailText9;
        this.detailText10 = detailText10;
        this.detailText11 = detailText11;
        this.detailText12 = detailText12;
        this.detailText13 = detailText13;
        this.detailText14 = detailText14;
        this.detailText15 = detailText15;
        this.detailText16 = detailText16;
        this.detailText17 = detailText17;
        this.detailText18 = detailText18;
        this.detailText19 = detailText19;
        this.tvAmountValue = tvAmountValue;
        this.initialPaymentValue = initialPaymentValue;
        this.tvMensualCuoteValue = tvMensualCuoteValue;
        this.tvAmountPayValue = tvAmountPayValue;
        this.tvPendingAmountToPayValue = tvPendingAmountToPayValue;
    }

    /**
     * Convenience overload that passes null as the binding component to the four-argument inflate.
     */
    @NonNull
    public static ListItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, parent, attachToParent, null);
    }

    @NonNull
    public static ListItemBinding4 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // attachToParent controls whether the inflated root is added to parent; with a null
        // parent, nothing is attached. component reaches the created binding as its
        // DataBindingComponent.
        return (ListItemBinding4)  ViewDataBinding.inflateInternal(inflater, R.layout.item_my_deadlines_product_new, parent, attachToParent, component);
    }
}
