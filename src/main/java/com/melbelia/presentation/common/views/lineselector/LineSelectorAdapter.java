/*
 * Supplies subscription rows to the drop-down RecyclerView. It copies the list it is given and
 * creates a LineSelectorViewHolder for each row, which calls back into the owning LineSelector.
 * setElements does not notify, so the caller refreshes afterwards.
 */
package com.melbelia.presentation.common.views.lineselector;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbelia.R;
import com.melbelia.domain.bean.subscription.SubscriptionBo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LineSelectorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Its own list, refilled by setElements; the elements are the same objects that LineSelector
     * flags.
     */
    private final List<SubscriptionBo> subscriptions;
    private final LineSelector lineSelector;

    public LineSelectorAdapter(LineSelector lineSelector) {
        this.lineSelector = lineSelector;
        subscriptions = new ArrayList<>();
    }

    void setElements(Collection<SubscriptionBo> subscriptionList) {
        subscriptions.clear();
        subscriptions.addAll(subscriptionList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_line, parent,
                false);
        return new LineSelectorViewHolder(view, lineSelector);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only builds this holder type.
        LineSelectorViewHolder lineSelectorViewHolder = (LineSelectorViewHolder) holder;
        lineSelectorViewHolder.render(subscriptions.get(position));
    }

    @Override
    public int getItemCount() {
        return subscriptions.size();
    }
}
