package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holding seventeen views, all final and assigned once in the constructor.
 */
public abstract class DetailListBinding extends ViewDataBinding {

    public final Button actionButton;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final View topDivider;
    public final View bottomDivider;
    public final RecyclerView recyclerExpiredBundlesNewFlow;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelText;
    public final TextView tvBalanceQt;
    public final TextView noteText;
    public final TextView footnoteText;
    public final TextView tvNewRateQt;
    public final TextView tvPendingBundlesQt;
    public final TextView tvTotalToRechargeQt;
    public final TextView statusText;
    public final TextView hintText;

    /**
     * The subclass passes bindings entries in exactly this parameter order, so reordering here
     * means reordering every cast in that call. Eleven parameters are TextViews, so swapping two
     * of them still compiles but binds the wrong view.
     */
    public DetailListBinding(Object component, View view, int fieldCount, Button actionButton, ConstraintLayout headerLayout, ConstraintLayout contentLayout, View topDivider, View bottomDivider, RecyclerView itemsList, TextView titleText, TextView subtitleText, TextView labelText, TextView valueText, TextView noteText, TextView footnoteText, TextView priceText, TextView discountText, TextView totalText, TextView statusText, TextView hintText) {
        super(component, view, fieldCount);
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.recyclerExpiredBundlesNewFlow = itemsList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.tvBalanceQt = valueText;
        this.noteText = noteText;
        this.footnoteText = footnoteText;
        this.tvNewRateQt = priceText;
        this.tvPendingBundlesQt = discountText;
        this.tvTotalToRechargeQt = totalText;
        this.statusText = statusText;
        this.hintText = hintText;
    }
}
