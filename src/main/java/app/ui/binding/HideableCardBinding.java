package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import melbelia.presentation.common.views.cards.CardContentHideableView;

/**
 * The binding class for the hideable card layout.
 */
public final class HideableCardBinding {

	/**
	 * The rootView variable will hold the root layout of the hideable card layout.
	 */
	public final LinearLayout rootView;

	/**
	 * The cardView variable will hold the card layout of the hideable card layout.
	 */
	public final CardContentHideableView cardView;

	/**
	 * The HideableCardBinding constructor will initialize the rootView and cardView variables.
	 *
	 * @param root The root layout of the hideable card layout.
	 * @param cardView The card layout of the hideable card layout.
	 */
	public HideableCardBinding(final LinearLayout root, final CardContentHideableView cardView) {
		rootView = root;
		this.cardView = cardView;
	}

	/**
	 * The getRoot method will return the rootView variable.
	 *
	 * @return The rootView variable.
	 */
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * The inflate method will inflate the hideable card layout.
	 *
	 * @param layoutInflater The layout inflater.
	 * @param viewGroup The parent view group.
	 * @param attachToParent Whether to add the inflated view to the view group.
	 * @return The hideable card layout.
	 */
	public static HideableCardBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean attachToParent) {
		// The view is inflated without attaching and added by hand afterwards, so bind always gets
		// the inflated layout root. When attachToParent is true, viewGroup must not be null.
		final View view = layoutInflater.inflate(R.layout.item_hideable_card, viewGroup, false);
		if (attachToParent) {
            viewGroup.addView(view);
		}
		return bind(view);
	}

	/**
	 * The bind method will bind the hideable card layout.
	 *
	 * @param view The hideable card layout.
	 * @return The hideable card layout.
	 */
	public static HideableCardBinding bind(final View view) {
		// The id of the missing view.
		final int id;

		// The id of the card layout of the hideable card layout.
		final int hideableCard = R.id.hideable_card;
		// The card is the only required view. A null result means it is absent, and the throw
		// below names its resource.
		final CardContentHideableView cardView = (CardContentHideableView) ViewBindings.findChildViewById(view, hideableCard);
		if (cardView == null) {
            id = hideableCard;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}

		// The root cast assumes the layout root is a LinearLayout. Any other root type throws
		// ClassCastException.
		return new HideableCardBinding((LinearLayout) view, cardView);
	}
}
