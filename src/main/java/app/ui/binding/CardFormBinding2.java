package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import melbelia.presentation.common.views.cards.CardContentsView;

/**
 * View binding for a layout with a button, card contents, two icons and two texts.
 */
public final class CardFormBinding2 {

	/**
	 * The root view of the layout file.
	 */
	public final LinearLayout rootView;

	/**
	 * The action button in the layout file.
	 */
	public final Button actionButton;

	/**
	 * The card contents view in the layout file.
	 */
	public final CardContentsView cardContents;

	/**
	 * The left icon in the layout file.
	 */
	public final ImageView leftIcon;

	/**
	 * The right icon in the layout file.
	 */
	public final ImageView rightIcon;

	/**
	 * The content layout in the layout file.
	 */
	public final LinearLayout contentLayout;

	/**
	 * The title text in the layout file.
	 */
	public final TextView titleText;

	/**
	 * The subtitle text in the layout file.
	 */
	public final TextView subtitleText;

	/**
	 * Constructor for the class.
	 *
	 * @param root The root view of the layout file.
	 * @param actionBtn The action button in the layout file.
	 * @param cardView The card contents view in the layout file.
	 * @param iconOne The left icon in the layout file.
	 * @param iconTwo The right icon in the layout file.
	 * @param content The content layout in the layout file.
	 * @param title The title text in the layout file.
	 * @param subtitle The subtitle text in the layout file.
	 */
	public CardFormBinding2(final LinearLayout root, final Button actionBtn,
	                         final CardContentsView cardView, final ImageView iconOne,
	                         final ImageView iconTwo, final LinearLayout content,
	                         final TextView title, final TextView subtitle) {
		this.rootView = root;
		this.actionButton = actionBtn;
		this.cardContents = cardView;
		this.leftIcon = iconOne;
		this.rightIcon = iconTwo;
		this.contentLayout = content;
		this.titleText = title;
		this.subtitleText = subtitle;
	}

	/**
	 * Inflates the layout file.
	 *
	 * @param layoutInflater The layout inflater.
	 * @param attachedView The parent view group.
	 * @param attachToParent Whether the layout file should be attached to the parent view.
	 * @return The CardFormBinding2 object.
	 */
	public static CardFormBinding2 inflate(final LayoutInflater layoutInflater,
	                                       final ViewGroup attachedView,
	                                       final boolean attachToParent) {
		// The view is inflated without attaching and added by hand afterwards, so bind always gets
		// the inflated layout root. When attachToParent is true, attachedView must not be null.
		final View view = layoutInflater.inflate(R.layout.view_card_form, attachedView,
                                                false);
		if (attachToParent) {
            attachedView.addView(view);
		}
		return bind(view);
	}

	/**
	 * Binds the layout file.
	 *
	 * @param onView The root view of the layout file.
	 * @return The CardFormBinding2 object.
	 */
	public static CardFormBinding2 bind(final View onView) {
		// The id of the missing view.
		final int completeId;

		// The ids of the views in the layout file.
		final int actionFormId = R.id.action_form;
		// Seven views are checked in this order: button, card, two icons, content layout, title,
		// subtitle. The first missing one throws NullPointerException with its resource name, and
		// the views after it are not checked.
		final Button actionBtn = (Button) ViewBindings.findChildViewById(onView, actionFormId);
		if (actionBtn == null) {
            // completeId is final and is assigned once, on the throwing path only.
            completeId = actionFormId;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(onView.getResources().getResourceName(completeId)));
		}

		final int cardContentsId = R.id.card_contents_form;
		final CardContentsView cardView = (CardContentsView) ViewBindings.findChildViewById(onView, cardContentsId);
		if (cardView == null) {
            completeId = cardContentsId;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(onView.getResources().getResourceName(completeId)));
		}

		final int iconOneId = R.id.icon_one;
		// Both icons are ImageView, so swapping the two ids still compiles and puts the left icon
		// in the right field.
		final ImageView iconOne = (ImageView) ViewBindings.findChildViewById(onView, iconOneId);
		if (iconOne == null) {
            completeId = iconOneId;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(onView.getResources().getResourceName(completeId)));
		}

		final int iconTwoId = R.id.icon_two;
		final ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(onView, iconTwoId);
		if (iconTwo == null) {
            completeId = iconTwoId;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(onView.getResources().getResourceName(completeId)));
		}

		final int linearLayoutId = R.id.linear_layout_form;
		// A null result means the layout has no view with this id.
		final LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(onView, linearLayoutId);
		if (contentLayout == null) {
            completeId = linearLayoutId;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(onView.getResources().getResourceName(completeId)));
		}

		final int titleTextId = R.id.title_text_form;
		// Title and subtitle are both TextView, so swapping their ids still compiles.
		final TextView titleText = (TextView) ViewBindings.findChildViewById(onView, titleTextId);
		if (titleText == null) {
            completeId = titleTextId;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(onView.getResources().getResourceName(completeId)));
		}

		final int subtitleTextId = R.id.subtitle_text_form;
		final TextView subtitleText = (TextView) ViewBindings.findChildViewById(onView, subtitleTextId);
		if (subtitleText == null) {
            completeId = subtitleTextId;
            throw new NullPointerException("Missing required view with ID: "
                    .concat(onView.getResources().getResourceName(completeId)));
		}

		// The root cast assumes the layout root is a LinearLayout. Any other root type throws
		// ClassCastException. The arguments follow the constructor's parameter order.
		return new CardFormBinding2((LinearLayout) onView, actionBtn, cardView, iconOne, iconTwo,
                                    contentLayout, titleText, subtitleText);
	}
}
