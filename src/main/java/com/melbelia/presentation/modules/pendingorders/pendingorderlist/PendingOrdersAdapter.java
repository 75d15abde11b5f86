/*
 * Feeds a RecyclerView with pending orders. It copies the given list once at construction,
 * inflates a row for each new holder, and hands each position's order to the holder's render
 * method.
 */
package com.melbelia.presentation.modules.pendingorders.pendingorderlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbelia.R;
import com.melbelia.data.bean.pendingorder.PendingOrder;

import java.util.ArrayList;
import java.util.List;

public class PendingOrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the adapter's own copy, so later changes to the caller's list are not seen. A null
     * list leaves it empty, and getItemCount then returns zero.
     */
    private final List<PendingOrder> pendingOrders = new ArrayList<>();

    public PendingOrdersAdapter(final Context context, final List<PendingOrder> pendingOrders) {
        if (pendingOrders != null) {
            this.pendingOrders.addAll(pendingOrders);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are built for it.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_pending_order, parent, false);
        return new PendingOrderViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates PendingOrderViewHolder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((PendingOrderViewHolder) holder).render(pendingOrders.get(position));
    }

    @Override
    public int getItemCount() {
        return pendingOrders.size();
    }


}
