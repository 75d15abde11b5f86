/*
 * Shows one detail line under an expanded category: a name and its price as a euro amount with
 * forced decimals. The views are looked up once in the constructor and reused by bind each time
 * the row is recycled.
 */
package com.melbelia.presentation.modules.consumption.total.consumptiontotallist;

import android.view.View;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.melbelia.R;
import com.melbelia.presentation.common.bean.consumption.total.DetailAmountViewModel;
import com.melbelia.presentation.common.views.textview.NumberMelbeliaTextView;

public class DetailViewHolder extends ChildViewHolder {

	private TextView titleTextView;
	
	private NumberMelbeliaTextView amountTextView;
	
	public DetailViewHolder(View itemView) {
		super(itemView);

		titleTextView = (TextView) itemView.findViewById(R.id.title_text_view);
		amountTextView = (NumberMelbeliaTextView) itemView.findViewById(R.id.amount_text);
	}
	
	public void bind(DetailAmountViewModel detailAmountViewModel) {
		titleTextView.setText(detailAmountViewModel.getName());
		// The price is converted to float before it is displayed.
		amountTextView.setValueForcedDecimals(detailAmountViewModel.getPrice().floatValue(), "€");
	}
}
