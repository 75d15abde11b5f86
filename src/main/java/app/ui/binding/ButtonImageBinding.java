package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding for a layout with a button, an image and three labels.
 */
public abstract class ButtonImageBinding extends ViewDataBinding {

	/**
	 * The action button in the layout.
	 */
	public final Button actionButton;

	/**
	 * The container layout in the layout.
	 */
	public final LinearLayout container;

	/**
	 * The image view in the layout.
	 */
	public final ImageView imageView;

	/**
	 * The divider view in the layout.
	 */
	public final View dividerView;

	/**
	 * The first label text view in the layout.
	 */
	public final TextView labelOne;

	/**
	 * The second label text view in the layout.
	 */
	public final TextView labelTwo;

	/**
	 * The third label text view in the layout.
	 */
	public final TextView labelThree;

	/**
	 * Creates the binding.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 * @param localFieldCount The local field count.
	 * @param actionBtn The action button.
	 * @param bottomContainer The container layout.
	 * @param image The image view.
	 * @param divider The divider view.
	 * @param labelOne The first label text view.
	 * @param labelTwo The second label text view.
	 * @param labelThree The third label text view.
	 */
	public ButtonImageBinding(final Object bindingComponent, final View root, final int localFieldCount, final Button actionBtn, final LinearLayout bottomContainer, final ImageView image, final View divider, final TextView labelOne, final TextView labelTwo, final TextView labelThree) {
		// The local field count goes to the super constructor unchanged.
		super(bindingComponent, root, localFieldCount);
		this.actionButton = actionBtn;
		// The parameter bottomContainer is stored in the field container.
		this.container = bottomContainer;
		this.imageView = image;
		this.dividerView = divider;
		// The label parameters share their names with the fields, so this. is required. Without it
		// each line would assign a final parameter to itself, which does not compile.
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
	}
}
