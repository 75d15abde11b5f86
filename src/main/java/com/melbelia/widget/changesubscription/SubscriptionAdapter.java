/*
 * Backs the RecyclerView of lines. It keeps its own copy of the list, inflates one row per line,
 * and gives every row the listener so that a tap reaches the activity. Callers fill it through
 * setElements and must notify it afterwards.
 */
package com.melbelia.widget.changesubscription;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbelia.R;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned list; setElements copies into it, so later changes to the caller's collection do not
     * reach the adapter.
     */
    private final List<SubscriptionBo> subscriptions;
    private final SubscriptionsListener subscriptionsListener;

    public SubscriptionAdapter(SubscriptionsListener subscriptionsListener) {
        this.subscriptionsListener = subscriptionsListener;
        subscriptions = new ArrayList<>();
    }

    /**
     * Does not notify observers; the caller must call notifyDataSetChanged afterwards, as the
     * activity does.
     */
    void setElements(Collection<SubscriptionBo> subscriptions) {
        this.subscriptions.clear();
        this.subscriptions.addAll(subscriptions);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so the parent supplies layout params while RecyclerView itself
        // adds the row.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_row_subscription, parent, false);
        return new SubscriptionViewHolder(itemView, subscriptionsListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SubscriptionViewHolder) holder).render(subscriptions.get(position));
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }


    public interface SubscriptionsListener {
        void onSubscriptionSelected(SubscriptionBo subscriptionBo);
    }

}
