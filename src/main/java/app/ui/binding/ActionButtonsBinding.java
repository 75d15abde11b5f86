/*
 * Keeps typed references to the eleven views of a layout: two buttons, a button row, an icon, a
 * divider and six text labels. There are no variables and no binding logic here. The constructor
 * hands the component, root and observed-field count to ViewDataBinding and stores each view, so a
 * subclass only has to supply the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonsBinding extends ViewDataBinding {

	public final Button primaryButton;
	public final Button secondaryButton;
	public final LinearLayout buttonRow;
	public final ImageView iconImage;
	public final View dividerView;
	public final TextView labelOne;
	public final TextView labelTwo;
	public final TextView labelThree;
	public final TextView labelFour;
	public final TextView labelFive;
	public final TextView labelSix;

	/**
	 * Arguments are stored in their declared order. The buttons share a type, and so do the six
	 * labels, so swapping two of them still compiles but puts the wrong view in a field.
	 */
	public ActionButtonsBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			Button primaryButton,
			Button secondaryButton,
			LinearLayout buttonRow,
			ImageView iconImage,
			View dividerView,
			TextView labelOne,
			TextView labelTwo,
			TextView labelThree,
			TextView labelFour,
			TextView labelFive,
			TextView labelSix
	) {
		super(bindingComponent, root, localFieldCount);
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.buttonRow = buttonRow;
		this.iconImage = iconImage;
		this.dividerView = dividerView;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
		this.labelFive = labelFive;
		this.labelSix = labelSix;
	}

}
