/*
 * Backs the cycle list with models that DateSelector supplies through setElements. Each row's view
 * holder is given a reference to the selector so a row click can call onSelectDate. The count is
 * the size of the current list.
 */
package com.melbelia.presentation.common.views.dateselector;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbelia.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DateSelectorAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final DateSelector dateSelector;
    /**
     * The list instance stays the same for the adapter's whole life, and its content is replaced
     * in place.
     */
    private final List<DateSelectorModel> dateSelectorModels;


    public DateSelectorAdapter(DateSelector dateSelector) {
        this.dateSelector = dateSelector;
        this.dateSelectorModels = new ArrayList<>();
    }

    /**
     * Replaces the content and does not notify; the caller must call
     * notifyDataSetChanged.
     */
    void setElements(Collection<DateSelectorModel> modelCollection) {
        // The old content is cleared before the new content is added, so nothing from an earlier
        // load remains.
        dateSelectorModels.clear();
        dateSelectorModels.addAll(modelCollection);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.row_consumption_date, parent, false);
        // The selector is passed in so a row click can report back to it.
        return new DateSelectorViewHolder(view, dateSelector);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DateSelectorViewHolder
        // instances.
        DateSelectorViewHolder dateSelectorViewHolder = (DateSelectorViewHolder) holder;
        dateSelectorViewHolder.render(dateSelectorModels.get(position));
    }

    @Override
    public int getItemCount() {
        return dateSelectorModels.size();
    }

}
