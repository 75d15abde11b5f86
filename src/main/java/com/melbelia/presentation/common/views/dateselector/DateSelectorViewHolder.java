/*
 * Shows one cycle row with its start and end dates as "dd-MM-yyyy" and forwards a row click to the
 * owning DateSelector with that row's model. render is called on every bind, and because holders
 * are reused, it replaces both the click listener and the texts each time.
 */
package com.melbelia.presentation.common.views.dateselector;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.R;
import com.melbelia.presentation.common.utils.DateUtils;

public class DateSelectorViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.separator) View separator;
    @BindView(R.id.from_date) TextView fromDate;
    @BindView(R.id.to_date) TextView toDate;

    private DateSelector dateSelector;


    public DateSelectorViewHolder(View itemView, DateSelector dateSelector) {
        super(itemView);
        this.dateSelector = dateSelector;
        ButterKnife.bind(this, itemView);
    }

    public void render(final DateSelectorModel dateSelectorModel) {
        // A new listener is set on each bind, so a recycled row reports the model it was last
        // bound to.
        hookListeners(dateSelectorModel);
        renderDates(dateSelectorModel);
    }

    private void renderDates(final DateSelectorModel dateSelectorModel) {
        final String fromDateString = DateUtils.stringFromDate(dateSelectorModel.getStartDate(), "dd-MM-yyyy");
        fromDate.setText(fromDateString);

        final String toDateString = DateUtils.stringFromDate(dateSelectorModel.getEndDate(), "dd-MM-yyyy");
        toDate.setText(toDateString);
    }

    /**
     * The model is captured by the anonymous listener, and that is what onSelectDate receives.
     */
    private void hookListeners(final DateSelectorModel dateSelectorModel) {
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dateSelector.onSelectDate(dateSelectorModel);
            }
        });
    }

    private Context getContext() {
        return itemView.getContext();
    }

}
