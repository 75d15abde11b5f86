/*
 * Feeds a RecyclerView with rows of daily data: it keeps its own list, inflates
 * row_consumption_data for each row and lets DataDailyViewHolder fill it from the item at that
 * position.
 */
package com.melbelia.presentation.modules.consumption.data.consumptiondatalist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbelia.R;
import com.melbelia.data.bean.datadaily.DataDailyInfo;

import java.util.ArrayList;
import java.util.List;

public class DataDailyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is a private copy, so later changes to the caller's list do not change what is shown,
     * and the adapter has no method to update it.
     */
    private final List<DataDailyInfo> dataDailyInfoList = new ArrayList<>();

    public DataDailyAdapter(Context context, List<DataDailyInfo> dataDailyInfoList) {
        // A null list leaves the adapter empty, so getItemCount returns 0.
        if (dataDailyInfoList != null) {
            this.dataDailyInfoList.addAll(dataDailyInfoList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_consumption_data, parent, false);
        return new DataDailyViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DataDailyViewHolder.
        DataDailyViewHolder newDataDailyViewHolder = (DataDailyViewHolder) holder;
        newDataDailyViewHolder.render(dataDailyInfoList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return dataDailyInfoList.size();
    }
}
