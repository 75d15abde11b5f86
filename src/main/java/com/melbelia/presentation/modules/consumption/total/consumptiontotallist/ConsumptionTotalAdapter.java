/*
 * Feeds category rows and their detail rows into an expandable RecyclerView. The base adapter is
 * handed the parent list and calls the create and bind hooks here. Parent items are cast to
 * CategoryAmountViewModel and children to DetailAmountViewModel, so the list passed in must hold
 * only those types or binding throws ClassCastException.
 */
package com.melbelia.presentation.modules.consumption.total.consumptiontotallist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.melbelia.R;
import com.melbelia.presentation.common.bean.consumption.total.CategoryAmountViewModel;
import com.melbelia.presentation.common.bean.consumption.total.DetailAmountViewModel;

import java.util.List;

public class ConsumptionTotalAdapter extends
	ExpandableRecyclerAdapter<CategoryViewHolder, DetailViewHolder>{

	private LayoutInflater mInflator;

	public ConsumptionTotalAdapter(Context context, @NonNull List<? extends ParentListItem> parentItemList) {
		super(parentItemList);
		mInflator = LayoutInflater.from(context);
	}
	
	@Override
	public CategoryViewHolder onCreateParentViewHolder(ViewGroup viewGroup) {
		// Inflates without attaching (false) because the RecyclerView attaches the row itself; the
		// parent is passed only so the layout's params resolve against it.
		View categoryView = mInflator.inflate(R.layout.row_consumption_category, viewGroup, false);
		return new CategoryViewHolder(categoryView);
	}
	
	@Override
	public DetailViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
		View detailView = mInflator.inflate(R.layout.row_consumption_detail, childViewGroup, false);
		return new DetailViewHolder(detailView);
	}
	
	@Override
	public void onBindParentViewHolder(CategoryViewHolder categoryViewHolder, int pos, ParentListItem parentListItem) {
		// Passes the position on so the holder can pick the striped background by its parity.
		categoryViewHolder.bind((CategoryAmountViewModel)parentListItem, pos);
	}

	@Override
	public void onBindChildViewHolder(DetailViewHolder detailViewHolder, int pos, Object childObject) {
		detailViewHolder.bind((DetailAmountViewModel)childObject);
	}
}
