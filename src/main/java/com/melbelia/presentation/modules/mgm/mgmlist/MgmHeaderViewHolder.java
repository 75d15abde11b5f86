/*
 * Header row of the same expandable list. A click on the row toggles its group between expanded
 * and collapsed, and the arrow icon rotates to match. The amount is shown either as euros with
 * forced decimals or, for data, as a byte size split into integer, decimal and unit parts.
 * onUpdateViews reapplies the arrow state and amount on every bind, so recycled headers take on
 * the state of their own group.
 */
package com.melbelia.presentation.modules.mgm.mgmlist;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melbelia.R;
import com.melbelia.presentation.common.bean.mgm.GalsaTroType;
import com.melbelia.presentation.common.bean.mgm.MgmHeaderViewModel;
import com.melbelia.presentation.common.utils.SizeUtils;
import com.melbelia.presentation.common.views.textview.NumberMelbeliaTextView;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractExpandableAdapterItem;

public class MgmHeaderViewHolder extends AbstractExpandableAdapterItem implements View.OnClickListener {

    private TextView titleTextView;
    private NumberMelbeliaTextView amountTextView;
    private ImageView selectorIconView;

    @Override
    public int getLayoutResId() {
        return R.layout.row_mgm_header;
    }

    @Override
    public void onExpansionToggled(boolean expanded) {
        // The rotation is reset to a fixed start before the 180-degree animation so the end angle
        // is right even if an earlier animation was cut short. Collapsing runs from 180 to 360,
        // which looks the same as 0. Expanding runs from 0 to 180.
        if (!expanded) {
            selectorIconView.setRotation(180);
            selectorIconView.animate().rotationBy(180).setDuration(300);
        } else {
            selectorIconView.setRotation(0);
            selectorIconView.animate().rotationBy(180).setDuration(300);
        }
    }

    @Override
    public void onBindViews(View itemView) {
        titleTextView = (TextView) itemView.findViewById(R.id.title_text_view);
        amountTextView = (NumberMelbeliaTextView) itemView.findViewById(R.id.amount_text);
        selectorIconView = (ImageView) itemView.findViewById(R.id.selector_icon);
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
        // The whole row is the click target. Its clicks are handled by onClick below.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(Object model, int position) {
        super.onUpdateViews(model, position);
        onSetViews();

        MgmHeaderViewModel viewModel = (MgmHeaderViewModel)model;

        // This syncs the arrow with the group's own expanded flag on every bind. It also replays
        // the 300 ms rotation each time the row is bound.
        onExpansionToggled(getExpandableListItem().isExpanded());
        if (viewModel.getDetailType().equals(GalsaTroType.CASH)) {
            amountTextView.setValueForcedDecimals(viewModel.getPrice(), "€");
        } else {
            // Price is megabytes; convert to bytes
            Long value = viewModel.getPrice().longValue() * 1024L * 1024L;
            String sign = (value >= 0)? "": "-";
            // The formatted number is split on commas. When there is exactly one comma, the part
            // after it is passed as the decimals; otherwise null is passed. The unit text comes
            // from the same absolute value.
            String[] tempPrice = SizeUtils.humanReadableNumber(Math.abs(value)).split(",");
            amountTextView.setValue( sign + tempPrice[0], (tempPrice.length == 2)?tempPrice[1]:null, SizeUtils.humanReadableUnits(Math.abs(value)));
        }

        if (viewModel.getDetails() != null) {
            // A header that has details gets three leading spaces before its name.
            titleTextView.setText(String.format("   %s", viewModel.getName()));
        } else {
            titleTextView.setText(viewModel.getName());
        }
    }

    @Override
    public void onClick(View v) {
        // A header without a child list ignores clicks, so there is nothing to expand.
        if (getExpandableListItem() != null && getExpandableListItem().getChildItemList() != null) {
            if (getExpandableListItem().isExpanded()) {
                collapseView();
            } else {
                expandView();
            }
        }
    }
}
