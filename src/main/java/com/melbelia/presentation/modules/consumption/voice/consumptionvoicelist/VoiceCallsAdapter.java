/*
 * Feeds a RecyclerView with one row per voice call. Each row inflates the voice row layout into a
 * VoiceCallsViewHolder, which fills it from the call at that position. The calls are copied once
 * at construction, and no method here changes the copy, so the row count stays fixed for the
 * adapter's lifetime.
 */
package com.melbelia.presentation.modules.consumption.voice.consumptionvoicelist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbelia.R;
import com.melbelia.domain.bean.VoiceCallInfoBo;

import java.util.ArrayList;
import java.util.List;

public class VoiceCallsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<VoiceCallInfoBo> voiceCallInfoList;

    public VoiceCallsAdapter(Context context, List<VoiceCallInfoBo> voiceCallInfoList) {
        // Copying into its own list keeps later changes to the caller's list out of the rows. A
        // null list makes addAll throw NullPointerException.
        this.voiceCallInfoList = new ArrayList<>();
        this.voiceCallInfoList.addAll(voiceCallInfoList);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_consumption_voice, parent, false);
        return new VoiceCallsViewHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates VoiceCallsViewHolder. The
     * position is passed on so the holder can stripe alternate rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((VoiceCallsViewHolder) holder).render(voiceCallInfoList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return voiceCallInfoList.size();
    }
}
