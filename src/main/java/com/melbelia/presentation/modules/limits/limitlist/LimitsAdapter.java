/*
 * Supplies limit rows to a RecyclerView. The adapter keeps its own list of limit models, and each
 * row is inflated from row_limit and rendered by a LimitViewHolder. All holders share the one
 * change listener. updateLimit swaps in a changed model and refreshes only that row.
 */
package com.melbelia.presentation.modules.limits.limitlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbelia.R;
import com.melbelia.presentation.common.bean.limit.LimitViewModel;

import java.util.ArrayList;
import java.util.List;

public class LimitsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list is filled from the constructor argument, so later changes to the caller's list are
     * not seen here.
     */
    private final List<LimitViewModel> limitViewModelList = new ArrayList<>();
    private final LimitViewHolder.OnChangeLimitListener listener;

    public LimitsAdapter(LimitViewHolder.OnChangeLimitListener listener, List<LimitViewModel> limitViewModelList) {
        this.listener = listener;
        // A null list leaves the adapter empty.
        if (limitViewModelList != null) {
            this.limitViewModelList.addAll(limitViewModelList);
        }
    }

    public void updateLimit(LimitViewModel limitViewModel) {
        // Matching uses equals, and only the first equal entry is replaced. If no entry matches,
        // nothing changes.
        if (limitViewModelList.contains(limitViewModel)) {
            int index = limitViewModelList.indexOf(limitViewModel);
            limitViewModelList.set(index, limitViewModel);
            notifyItemChanged(index);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.row_limit, parent, false);
        return new LimitViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        // The cast relies on onCreateViewHolder creating only LimitViewHolder rows.
        LimitViewHolder limitViewHolder = (LimitViewHolder) recyclerViewHolder;
        LimitViewModel limitViewModel = limitViewModelList.get(position);
        limitViewHolder.render(limitViewModel);
    }

    @Override
    public int getItemCount() {
        return limitViewModelList.size();
    }
}
