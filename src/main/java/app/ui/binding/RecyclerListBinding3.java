package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding for a layout with a list and two text views.
 */
public abstract class RecyclerListBinding3 extends ViewDataBinding {

	/**
	 * The header view.
	 */
	public final View headerView;

	/**
	 * The recycler view.
	 */
	public final RecyclerView recyclerDetail;

	/**
	 * The first text view.
	 */
	public final TextView textviewInviteAFriendTotalAmount;

	/**
	 * The second text view.
	 */
	public final TextView secondTextView;

	/**
	 * The footer view.
	 */
	public final View footerView;

	/**
	 * Creates the binding.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 * @param localFieldCount The local field count.
	 * @param header The header view.
	 * @param recycler The recycler view.
	 * @param first The first text view.
	 * @param second The second text view.
	 * @param footer The footer view.
	 */
	public RecyclerListBinding3(final Object bindingComponent, final View root, final int localFieldCount, final View header, final RecyclerView recycler, final TextView first, final TextView second, final View footer) {
		super(bindingComponent, root, localFieldCount);
		// header and footer are both plain View, so swapping them compiles. The shown subclass
		// passes slot 4 as header and slot 1 as footer.
		this.headerView = header;
		this.recyclerDetail = recycler;
		this.textviewInviteAFriendTotalAmount = first;
		this.secondTextView = second;
		this.footerView = footer;
	}
}
