/*
 * Binds one category row of an expandable list: a color swatch, a name, a euro amount and an arrow
 * icon that rotates when the row's expansion changes. The constructor looks up the four child
 * views once so that bind and onExpansionToggled can reuse them each time the row is recycled.
 * bind must run before the row shows data, and it also stripes the row background by position.
 */
package com.melbelia.presentation.modules.consumption.total.consumptiontotallist;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.melbelia.R;
import com.melbelia.presentation.common.bean.consumption.total.CategoryAmountViewModel;
import com.melbelia.presentation.common.utils.SubscriptionUtils;
import com.melbelia.presentation.common.views.textview.NumberMelbeliaTextView;

public class CategoryViewHolder extends ParentViewHolder {

    private View categoryColorView;

    private TextView titleTextView;

    private NumberMelbeliaTextView amountTextView;

    private ImageView selectorIconView;

    public CategoryViewHolder(View itemView) {
        super(itemView);

        categoryColorView = itemView.findViewById(R.id.category_color_view);

        titleTextView = (TextView) itemView.findViewById(R.id.title_text_view);

        amountTextView = (NumberMelbeliaTextView) itemView.findViewById(R.id.amount_text);

        selectorIconView = (ImageView) itemView.findViewById(R.id.selector_icon);
    }

    /**
     * Sets an absolute start angle before animating by 180 degrees, so the end angle is fixed no
     * matter where an earlier animation stopped. With true the icon goes from 180 to 360 (drawn
     * the same as 0); with false it goes from 0 to 180. Each animation lasts 300 ms.
     */
    @Override
    public void onExpansionToggled(boolean expanded) {
        super.onExpansionToggled(expanded);

        if (expanded) {
            selectorIconView.setRotation(180);
            selectorIconView.animate().rotationBy(180).setDuration(300);
        } else {
            selectorIconView.setRotation(0);
            selectorIconView.animate().rotationBy(180).setDuration(300);
        }
    }

    public void bind(CategoryAmountViewModel categoryAmountViewModel, int pos) {
        categoryColorView.setBackgroundColor(SubscriptionUtils.getColorForCategory(itemView.getContext(), categoryAmountViewModel));
        titleTextView.setText(categoryAmountViewModel.getName());
        amountTextView.setValueForcedDecimals(categoryAmountViewModel.getPrice().floatValue(), "€");
        // Even positions get the gray background and odd ones get white (0 gray, 1 white, 2 gray),
        // which gives striped rows.
        itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), (pos % 2 == 0) ? R.color.login_gray_bg : R.color.white));
    }
}
