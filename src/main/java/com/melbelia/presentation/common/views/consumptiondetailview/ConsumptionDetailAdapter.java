/*
 * Feeds a RecyclerView with one row per detail entry of a single TotalCountViewModel. Each holder
 * inflates row_count_detail, and drawing is handed to ConsumptionDetailViewHolder.
 */
package com.melbelia.presentation.common.views.consumptiondetailview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbelia.R;
import com.melbelia.presentation.common.bean.consumption.count.TotalCountViewModel;

class ConsumptionDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final TotalCountViewModel totalCountViewModel;

    ConsumptionDetailAdapter(TotalCountViewModel totalCountViewModel) {
        this.totalCountViewModel = totalCountViewModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        final View view = inflater.inflate(R.layout.row_count_detail, parent, false);

        return new ConsumptionDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ConsumptionDetailViewHolder.
        ConsumptionDetailViewHolder consumptionDetailViewHolder = (ConsumptionDetailViewHolder) holder;
        // Every row gets the model's shared consumption type and a last-row flag. With 3 details,
        // only position 2 equals 3 - 1, so only that row is told to hide its separator.
        consumptionDetailViewHolder.render(
                totalCountViewModel.getDetails().get(position),
                totalCountViewModel.getType(),
                position == totalCountViewModel.getDetails().size() - 1);
    }

    @Override
    public int getItemCount() {
        // The count follows the detail list, so an empty list shows no rows.
        return totalCountViewModel.getDetails().size();
    }

}
