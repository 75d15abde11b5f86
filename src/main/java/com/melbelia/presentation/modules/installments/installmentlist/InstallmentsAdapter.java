/*
 * Supplies installment rows to a RecyclerView from a private copy of the list given at
 * construction, with a single row type backed by InstallmentViewHolder.
 */
package com.melbelia.presentation.modules.installments.installmentlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melbelia.R;
import com.melbelia.data.bean.installment.Installment;

import java.util.ArrayList;
import java.util.List;

public class InstallmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<Installment> installmentList;

    public InstallmentsAdapter(Context context, List<Installment> installmentList) {
        // The list is copied, so later changes to the caller's list do not show; a null list gives
        // an adapter with a count of zero.
        this.installmentList = new ArrayList<>();

        if (installmentList != null) {
            this.installmentList.addAll(installmentList);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so its layout parameters apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_installment, parent, false);
        return new InstallmentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only makes InstallmentViewHolder.
        InstallmentViewHolder installmentViewHolder = (InstallmentViewHolder) holder;
        Installment installment = installmentList.get(position);
        installmentViewHolder.render(installment);
    }

    @Override
    public int getItemCount() {
        return  installmentList.size();
    }

}
