package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data binding for a layout with a card, a web view and a title.
 */
public abstract class WebCardBinding extends ViewDataBinding {

	/**
	 * The card view.
	 */
	public final CardView cardView;

	/**
	 * The web view.
	 */
	public final WebView webView;

	/**
	 * The title text view.
	 */
	public final TextView titleView;

	/**
	 * Creates the binding.
	 *
	 * @param bindingComponent The binding component.
	 * @param root The root view.
	 * @param localFieldCount The local field count.
	 * @param card The card view.
	 * @param web The web view.
	 * @param title The title text view.
	 */
	public WebCardBinding(final Object bindingComponent, final View root, final int localFieldCount, final CardView card, final WebView web, final TextView title) {
		// The local field count goes to the super constructor unchanged.
		super(bindingComponent, root, localFieldCount);
		// The card, web view and title are stored in parameter order, and each field is set only
		// here.
		this.cardView = card;
		this.webView = web;
		this.titleView = title;
	}
}
