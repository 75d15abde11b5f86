/*
 * Holds typed references to the views of a hiring form. These are a submit button, eight text
 * inputs, a header and a footer view, four icons, five section layouts, a scrolling container and
 * four titles. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding and stores each view in a final field. No variables or binding logic live here;
 * HiringFormDetailBinding supplies the views from the inflated layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvViewWithOutTitle;
import melbelia.presentation.features.hiring.viewComponents.MelbeliaTvInfoFooterView;

public abstract class HiringFormBinding2 extends ViewDataBinding {

	public final Button submitButton;
	public final EditText firstNameField;
	public final EditText lastNameField;
	public final EditText emailField;
	public final EditText phoneField;
	public final EditText addressField;
	public final EditText cityField;
	public final EditText postalCodeField;
	public final EditText notesField;
	public final HiringHeaderMelbeliaTvViewWithOutTitle headerView;
	public final MelbeliaTvInfoFooterView footerView;
	public final ImageView iconOne;
	public final ImageView iconTwo;
	public final ImageView iconThree;
	public final ImageView iconFour;
	public final ConstraintLayout sectionOneLayout;
	public final ConstraintLayout sectionTwoLayout;
	public final ConstraintLayout sectionThreeLayout;
	public final ConstraintLayout sectionFourLayout;
	public final ConstraintLayout sectionFiveLayout;
	public final NestedScrollView scrollContainer;
	public final TextView titleOne;
	public final TextView titleTwo;
	public final TextView titleThree;
	public final TextView titleFour;

	/**
	 * Takes 25 views after the three ViewDataBinding arguments, in the same order as the fields.
	 * Many neighbouring arguments share a type: eight EditTexts, five ConstraintLayouts, four
	 * ImageViews and four TextViews. A reordered call therefore still compiles but stores the
	 * wrong view, so callers must match this order exactly.
	 */
	public HiringFormBinding2(
			Object bindingComponent,
			View root,
			int localFieldCount,
			Button submitButton,
			EditText firstNameField,
			EditText lastNameField,
			EditText emailField,
			EditText phoneField,
			EditText addressField,
			EditText cityField,
			EditText postalCodeField,
			EditText notesField,
			HiringHeaderMelbeliaTvViewWithOutTitle headerView,
			MelbeliaTvInfoFooterView footerView,
			ImageView iconOne,
			ImageView iconTwo,
			ImageView iconThree,
			ImageView iconFour,
			ConstraintLayout sectionOneLayout,
			ConstraintLayout sectionTwoLayout,
			ConstraintLayout sectionThreeLayout,
			ConstraintLayout sectionFourLayout,
			ConstraintLayout sectionFiveLayout,
			NestedScrollView scrollContainer,
			TextView titleOne,
			TextView titleTwo,
			TextView titleThree,
			TextView titleFour
	) {
		// ViewDataBinding uses localFieldCount to size its table of observed fields.
		// HiringFormDetailBinding passes 0, so nothing is observed.
		super(bindingComponent, root, localFieldCount);
		this.submitButton = submitButton;
		this.firstNameField = firstNameField;
		this.lastNameField = lastNameField;
		this.emailField = emailField;
		this.phoneField = phoneField;
		this.addressField = addressField;
		this.cityField = cityField;
		this.postalCodeField = postalCodeField;
		this.notesField = notesField;
		this.headerView = headerView;
		this.footerView = footerView;
		this.iconOne = iconOne;
		this.iconTwo = iconTwo;
		this.iconThree = iconThree;
		this.iconFour = iconFour;
		this.sectionOneLayout = sectionOneLayout;
		this.sectionTwoLayout = sectionTwoLayout;
		this.sectionThreeLayout = sectionThreeLayout;
		this.sectionFourLayout = sectionFourLayout;
		this.sectionFiveLayout = sectionFiveLayout;
		this.scrollContainer = scrollContainer;
		this.titleOne = titleOne;
		this.titleTwo = titleTwo;
		this.titleThree = titleThree;
		this.titleFour = titleFour;
	}

}
