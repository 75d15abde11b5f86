package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding for a layout made of a frame layout.
 */
public abstract class FrameBinding extends ViewDataBinding {

	/**
	 * The container layout.
	 */
	public final FrameLayout frameLayout;

	/**
	 * Creates the binding.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 * @param localFieldCount The local field count.
	 * @param container The container layout.
	 */
	public FrameBinding(final Object bindingComponent, final View root, final int localFieldCount, final FrameLayout container) {
		super(bindingComponent, root, localFieldCount);
		// In the shown subclass this frame is slot 0, the root, and its tag is cleared after this
		// assignment.
		this.frameLayout = container;
	}
}
