/*
 * Holds typed references to a button, a ConstraintLayout, a header image and a RecyclerView. The
 * constructor passes the component, root and observed-field count to ViewDataBinding and stores
 * each view, adding no variables or binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

public abstract class ToolbarListBinding extends ViewDataBinding {

	public final Button actionButton;
	public final ConstraintLayout listLayout;
	public final ImageView headerImage;
	public final RecyclerView recyclerList;

	public ToolbarListBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			Button actionButton,
			ConstraintLayout listLayout,
			ImageView headerImage,
			RecyclerView recyclerList
	) {
		super(bindingComponent, root, localFieldCount);
		this.actionButton = actionButton;
		this.listLayout = listLayout;
		this.headerImage = headerImage;
		this.recyclerList = recyclerList;
	}

}
