/*
 * Feeds a RecyclerView with message rows. The constructor copies the given list into the adapter's
 * own list. Each row view is inflated from row_consumption_message and wrapped in a
 * MessagesViewHolder. Binding passes the item at a position, and the position itself, to that
 * holder's render.
 */
package com.melbelia.presentation.modules.consumption.sms.consumptionmessageslist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbelia.R;
import com.melbelia.domain.bean.MessageInfoBo;

import java.util.ArrayList;
import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned copy: later changes to the caller's list do not show here. A null argument leaves it
     * empty, so getItemCount returns 0.
     */
    private final List<MessageInfoBo> messages = new ArrayList<>();

    public MessagesAdapter(Context context, List<MessageInfoBo> messageInfoBos) {
        if(messageInfoBos != null) {
            messages.addAll(messageInfoBos);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_consumption_message, parent, false);

        return new MessagesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MessagesViewHolder) holder).render(messages.get(position), position);
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
