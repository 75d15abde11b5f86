package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.cards.CardContentsView;

/**
 * Base class for binding a layout with the CardContents view.
 */
public abstract class CardContentsBinding5 extends ViewDataBinding {

	/**
	 * The Button in the layout.
	 */
	public final Button actionButton;

	/**
	 * The CardContents view in the layout.
	 */
	public final CardContentsView cardContents;

	/**
	 * The ScrollView in the layout.
	 */
	public final NestedScrollView scrollView;

	/**
	 * The TextView in the layout.
	 */
	public final TextView titleView;

	/**
	 * Constructor for the binding.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 * @param localFieldCount The local field count.
	 * @param actionBtn The Button in the layout.
	 * @param cardContentsView The CardContents view in the layout.
	 * @param scroll The ScrollView in the layout.
	 * @param title The TextView in the layout.
	 */
	public CardContentsBinding5(final Object bindingComponent, final View root, final int localFieldCount, final Button actionBtn, final CardContentsView cardContentsView, final NestedScrollView scroll, final TextView title) {
		// The local field count goes to the super constructor unchanged.
		super(bindingComponent, root, localFieldCount);
		// The four views are stored in parameter order, and each field is set only here.
		this.actionButton = actionBtn;
		this.cardContents = cardContentsView;
		this.scrollView = scroll;
		this.titleView = title;
	}
}
