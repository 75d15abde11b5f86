/*
 * Shows one pending order as a list row. The constructor binds the row's four text views, and
 * render() fills each view from the order, hiding any view whose value is missing. Rows are
 * recycled, so every render step sets both the text and the visibility, which clears whatever the
 * previous order left behind.
 */
package com.melbelia.presentation.modules.pendingorders.pendingorderlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.R;
import com.melbelia.data.bean.pendingorder.PendingOrder;
import com.melbelia.presentation.common.utils.DateUtils;

import java.util.Date;

public class PendingOrderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.description_text)
    TextView descriptionText;
    @BindView(R.id.phone_text)
    TextView phoneText;

    public PendingOrderViewHolder(final View view) {
        super(view);
        // This fills the four annotated fields from the row view. It must run before render, or
        // the fields stay null.
        ButterKnife.bind(this, view);
    }


    public void render(final PendingOrder pendingOrder) {
        renderDate(pendingOrder.getDate());
        renderTitle(pendingOrder.getRequest());
        // The order's state goes into the description view, and the MSISDN goes into the phone
        // view.
        renderDescription(pendingOrder.getState());
        renderPhone(pendingOrder.getMsisdn());
    }



    private void renderPhone(final String phone) {
        if (phone != null) {
            // The phone number is put into a formatted string resource, resolved through the row's
            // context.
            phoneText.setText(getContext().getString(R.string.pending_orders_phone, phone));
            phoneText.setVisibility(View.VISIBLE);
        } else {
            phoneText.setVisibility(View.GONE);
        }
    }

    private void renderDescription(final String description) {
        if (description != null) {
            descriptionText.setText(description);
            descriptionText.setVisibility(View.VISIBLE);
        } else {
            descriptionText.setVisibility(View.GONE);
        }
    }

    private void renderTitle(final String title) {
        if (title != null) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }
    }

    /**
     * A null date fails when it is unboxed for new Date. That exception is caught along with any
     * formatting error, so the date view is hidden rather than left showing an earlier row's text.
     */
    private void renderDate(final Long date) {
        try {
            // The pattern asks for day/month/four-digit year, then 24-hour time with seconds.
            dateText.setText(DateUtils.stringFromDate(new Date(date), "dd/MM/yyyy HH:mm:ss"));
            dateText.setVisibility(View.VISIBLE);
        } catch (Exception error) {
            dateText.setVisibility(View.GONE);
        }
    }

    /**
     * The context comes from itemView, so resources resolve against the context the row was
     * inflated with.
     */
    private Context getContext() {
        return itemView.getContext();
    }
}
