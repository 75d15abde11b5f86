/*
 * Holds typed references to a layout with a button, two LinearLayouts and three text views. The
 * constructor forwards the first three arguments to ViewDataBinding and stores each view; there
 * are no variables and no binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeButtonBinding extends ViewDataBinding {

	public final Button firstButton;
	public final LinearLayout secondLayout;
	public final LinearLayout lyShowPuk;
	public final TextView firstText;
	public final TextView secondText;
	public final TextView thirdText;

	/**
	 * The two LinearLayouts share a type, as do the three TextViews, so their arguments must keep
	 * the declared order.
	 */
	public ThreeButtonBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			Button firstButton,
			LinearLayout secondLayout,
			LinearLayout lyShowPuk,
			TextView firstText,
			TextView secondText,
			TextView thirdText
	) {
		super(bindingComponent, root, localFieldCount);
		this.firstButton = firstButton;
		this.secondLayout = secondLayout;
		this.lyShowPuk = lyShowPuk;
		this.firstText = firstText;
		this.secondText = secondText;
		this.thirdText = thirdText;
	}

}
