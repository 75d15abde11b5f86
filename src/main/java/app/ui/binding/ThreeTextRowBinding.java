package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

/**
 * View binding for a row layout with three text views.
 */
public final class ThreeTextRowBinding {

	/**
	 * The root view of the layout file.
	 */
	public final LinearLayout rootView;

	/**
	 * The first text view in the layout file.
	 */
	public final TextView tvAmount;

	/**
	 * The second text view in the layout file.
	 */
	public final TextView secondTextView;

	/**
	 * The third text view in the layout file.
	 */
	public final TextView thirdTextView;

	/**
	 * Constructor for the ThreeTextRowBinding class.
	 *
	 * @param root The root view of the layout file.
	 * @param firstText The first text view in the layout file.
	 * @param secondText The second text view in the layout file.
	 * @param thirdText The third text view in the layout file.
	 */
	public ThreeTextRowBinding(final LinearLayout root, final TextView firstText,
	                            final TextView secondText, final TextView thirdText) {
		rootView = root;
		tvAmount = firstText;
		secondTextView = secondText;
		thirdTextView = thirdText;
	}

	/**
	 * Gets the root view of the layout file.
	 *
	 * @return The root view of the layout file.
	 */
	public LinearLayout getRoot() {
		return rootView;
	}

	/**
	 * Inflates the layout file and binds it to the corresponding Java code.
	 *
	 * @param inflater The layout inflater.
	 * @param root The root view group.
	 * @param attachToRoot Whether to attach the inflated view to the root view group.
	 * @return The ThreeTextRowBinding object.
	 */
	public static ThreeTextRowBinding inflate(final LayoutInflater inflater, final ViewGroup root,
	                                          final boolean attachToRoot) {
		// The view is inflated without attaching and added by hand afterwards, so bind always gets
		// the inflated layout root, not the parent. When attachToRoot is true, root must not be
		// null.
		final View view = inflater.inflate(R.layout.item_three_text_row, root, false);
		if (attachToRoot) {
			root.addView(view);
		}
		return bind(view);
	}

	/**
	 * Binds the views in the layout file to the corresponding Java code.
	 *
	 * @param view The root view of the layout file.
	 * @return The ThreeTextRowBinding object.
	 * @throws NullPointerException if any of the views in the layout file are missing.
	 */
	public static ThreeTextRowBinding bind(final View view) {
		// The id of the missing view.
		final int missingId;

		// Views are checked in this order. The first missing one throws NullPointerException with
		// its resource name, and the views after it are not checked.
		final int firstTextViewId = R.id.detail_text2;
		// A null result means the layout has no view with this id.
		final TextView firstText = (TextView) ViewBindings.findChildViewById(view, firstTextViewId);
		if (firstText == null) {
			missingId = firstTextViewId;
			throw new NullPointerException("Missing required view with ID: "
					.concat(view.getResources().getResourceName(missingId)));
		}
		final int secondTextViewId = R.id.second_text_view;
		final TextView secondText = (TextView) ViewBindings.findChildViewById(view, secondTextViewId);
		if (secondText == null) {
			missingId = secondTextViewId;
			throw new NullPointerException("Missing required view with ID: "
					.concat(view.getResources().getResourceName(missingId)));
		}
		final int thirdTextViewId = R.id.third_text_view;
		final TextView thirdText = (TextView) ViewBindings.findChildViewById(view, thirdTextViewId);
		if (thirdText == null) {
			missingId = thirdTextViewId;
			throw new NullPointerException("Missing required view with ID: "
					.concat(view.getResources().getResourceName(missingId)));
		}

		// The root cast assumes the layout root is a LinearLayout. Any other root type throws
		// ClassCastException.
		return new ThreeTextRowBinding((LinearLayout) view, firstText, secondText, thirdText);
	}
}
