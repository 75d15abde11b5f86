/*
 * One row of the line list. render fills name and number from a SubscriptionBo, hides the name and
 * its separator when there is no contact name, and shows the default line in bold. It also wires a
 * click that reports the line to the listener. ButterKnife binds the views in the constructor.
 */
package com.melbelia.widget.changesubscription;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.R;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class SubscriptionViewHolder extends RecyclerView.ViewHolder {

    private final SubscriptionAdapter.SubscriptionsListener listener;
    @BindView(R.id.selector_icon)
    ImageView selectorIconView;
    @BindView(R.id.phone_name)
    TextView phoneName;
    @BindView(R.id.phone_number)
    TextView phoneNumber;
    @BindView(R.id.separator)
    TextView separator;

    public SubscriptionViewHolder(View itemView, SubscriptionAdapter.SubscriptionsListener listener) {
        super(itemView);
        this.listener = listener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Called on every bind, so each step must reset any state left by the line a recycled holder
     * showed before.
     */
    public void render(SubscriptionBo subscription) {
        hookListeners(subscription);
        renderLineName(subscription.getContactName());
        renderLinePhone(subscription.getMsisdn());
        renderSelected(subscription.isDefaultSubscription());
    }

    private void renderSelected(boolean isSelected) {
        if (isSelected) {
            // Font paths come from string resources: bold marks the line stored for the widget and
            // regular marks all others. Both branches are needed because a recycled row keeps its
            // last font.
            CalligraphyUtils.applyFontToTextView(getContext(), phoneName, getContext().getString(R.string.font_bold));
            CalligraphyUtils.applyFontToTextView(getContext(), phoneNumber, getContext().getString(R.string.font_bold));
        } else {
            CalligraphyUtils.applyFontToTextView(getContext(), phoneName, getContext().getString(R.string.font_regular));
            CalligraphyUtils.applyFontToTextView(getContext(), phoneNumber, getContext().getString(R.string.font_regular));
        }
    }

    private void renderLinePhone(String msisdn) {
        phoneNumber.setText(msisdn);
    }

    private void renderLineName(String contactName) {
        // With a null name the old text stays in the view but is hidden, so nothing stale shows.
        if (contactName != null) {
            phoneName.setText(contactName);
        }
        separator.setVisibility(contactName != null ? View.VISIBLE : View.GONE);
        phoneName.setVisibility(contactName != null ? View.VISIBLE : View.GONE);
    }

    /**
     * Each bind sets a new listener that replaces the old one, so a recycled row reports its
     * current line, not an earlier one.
     */
    private void hookListeners(final SubscriptionBo subscription) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSubscriptionSelected(subscription);
                }
            }
        });
    }

    private Context getContext() {
        return itemView.getContext();
    }
}
