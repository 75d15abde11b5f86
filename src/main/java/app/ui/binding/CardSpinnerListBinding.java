package app.ui.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding for a layout with a card, a list, a scroll view and a spinner.
 */
public abstract class CardSpinnerListBinding extends ViewDataBinding {

	/**
	 * The card view.
	 */
	public final CardView cardView;

	/**
	 * The recycler view.
	 */
	public final RecyclerView recyclerView;

	/**
	 * The scroll view.
	 */
	public final NestedScrollView scrollView;

	/**
	 * The spinner.
	 */
	public final Spinner spinner;

	/**
	 * The title text view.
	 */
	public final TextView titleView;

	/**
	 * Creates the binding.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 * @param localFieldCount The local field count.
	 * @param card The card view.
	 * @param recycler The recycler view.
	 * @param scroll The scroll view.
	 * @param spinnerView The spinner.
	 * @param title The title text view.
	 */
	public CardSpinnerListBinding(final Object bindingComponent, final View root, final int localFieldCount, final CardView card, final RecyclerView recycler, final NestedScrollView scroll, final Spinner spinnerView, final TextView title) {
		// Every view field is final and is set only here. The local field count goes to the super
		// constructor unchanged.
		super(bindingComponent, root, localFieldCount);
		// The subclass passes card, list, scroll, spinner and title from slots 4, 5, 1, 3 and 2,
		// so this parameter order is what ties each slot to its field.
		this.cardView = card;
		this.recyclerView = recycler;
		this.scrollView = scroll;
		this.spinner = spinnerView;
		this.titleView = title;
	}
}
