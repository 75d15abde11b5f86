/*
 * Draws one subscription row in the line drop-down: name, number, a default-line star and bold
 * text for the selected line. render runs on every bind and resets all of this state, because a
 * recycled holder still carries the previous row's listeners, fonts and star. Tapping the row or
 * the star frame calls the owning LineSelector, which handles selection and default changes.
 */
package com.melbelia.presentation.common.views.lineselector;

import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.R;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class LineSelectorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.star_icon_frame)
    FrameLayout startIconFrame;
    @BindView(R.id.star_icon)
    ImageView startIconView;
    @BindView(R.id.selector_icon)
    ImageView selectorIconView;
    @BindView(R.id.phone_name)
    TextView phoneName;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.separator)
    TextView separator;

    /**
     * Receives onLineClicked and onChangeDefaultClicked from this row.
     */
    private final LineSelector lineSelector;

    public LineSelectorViewHolder(View itemView, LineSelector lineSelector) {
        super(itemView);
        this.lineSelector = lineSelector;
        // Binds through LineSelectorViewHolder_ViewBinding, so the fields can be used once the
        // constructor returns.
        ButterKnife.bind(this, itemView);
    }

    public void render(final SubscriptionBo subscription) {

        // The listeners are replaced on each bind so that their closures capture this row's
        // subscription and not an earlier one.
        hookListeners(subscription);

        renderLineName(subscription.getContactName());
        renderLinePhone(subscription.getMsisdn());
        renderStarIcon(subscription.isDefaultSubscription());
        renderSelected(subscription.isSelected());
    }

    private void renderSelected(boolean selected) {
        // Both branches set all three fonts, so a recycled row that was bold becomes regular
        // again; the font paths come from string resources and are applied through Calligraphy.
        if (selected) {
            CalligraphyUtils.applyFontToTextView(getContext(), phoneName, getContext().getString(R.string.font_bold));
            CalligraphyUtils.applyFontToTextView(getContext(), separator, getContext().getString(R.string.font_bold));
            CalligraphyUtils.applyFontToTextView(getContext(), phoneNumber, getContext().getString(R.string.font_bold));
        } else {
            CalligraphyUtils.applyFontToTextView(getContext(), phoneName, getContext().getString(R.string.font_regular));
            CalligraphyUtils.applyFontToTextView(getContext(), separator, getContext().getString(R.string.font_regular));
            CalligraphyUtils.applyFontToTextView(getContext(), phoneNumber, getContext().getString(R.string.font_regular));
        }
    }

    private void renderStarIcon(boolean defaultLine) {
        changeStarIcon(defaultLine);
    }

    private void renderLinePhone(String linePhone) {
        phoneNumber.setText(linePhone);
    }

    private void renderLineName(String lineName) {
        // A null name becomes empty text and is hidden; an empty name stays visible, blank, with
        // its separator shown.
        phoneName.setText(lineName != null && !lineName.isEmpty() ? lineName : "");
        separator.setVisibility(lineName != null ? View.VISIBLE : View.GONE);
        phoneName.setVisibility(lineName != null ? View.VISIBLE : View.GONE);
    }

    private void hookListeners(final SubscriptionBo subscriptionBo) {

        // A row tap selects the line and closes the list through LineSelector.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineSelector.onLineClicked(subscriptionBo);
            }
        });

        // The star frame has its own listener, so tapping the star asks to change the default
        // rather than selecting the row.
        startIconFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lineSelector.onChangeDefaultClicked(subscriptionBo);
            }
        });
    }

    private Context getContext() {
        return itemView.getContext();
    }

    private void changeStarIcon(boolean isStar) {
        int starDrawable;
        if (isStar) {
            starDrawable = R.drawable.selected_star;
        } else {
            starDrawable = R.drawable.unselected_star;
        }
        // accessibility
        startIconView.setContentDescription(getContext().getString(
                isStar ? R.string.accessibility_fav_selected
                        : R.string.accessibility_fav_deselected));

        // setBackground needs API 16 (JELLY_BEAN); older devices use setBackgroundDrawable for the
        // same effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            startIconView.setBackground(ContextCompat.getDrawable(getContext(), starDrawable));
        } else {
            startIconView.setBackgroundDrawable(ContextCompat.getDrawable(getContext(), starDrawable));
        }
    }
}
