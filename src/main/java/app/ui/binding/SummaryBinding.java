/*
 * Holds typed references to a summary layout and its six text labels. The constructor forwards the
 * first three arguments to ViewDataBinding and stores the views; there are no variables and no
 * binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

	public final LinearLayout summaryLayout;
	public final TextView labelOne;
	public final TextView labelTwo;
	public final TextView labelThree;
	public final TextView labelFour;
	public final TextView labelFive;
	public final TextView labelSix;

	/**
	 * The six labels share one type, so arguments must follow the declared order or the wrong
	 * label is stored.
	 */
	public SummaryBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			LinearLayout summaryLayout,
			TextView labelOne,
			TextView labelTwo,
			TextView labelThree,
			TextView labelFour,
			TextView labelFive,
			TextView labelSix
	) {
		super(bindingComponent, root, localFieldCount);
		this.summaryLayout = summaryLayout;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
		this.labelFive = labelFive;
		this.labelSix = labelSix;
	}

}
