/*
 * Base binding for the subscription card layout. It holds six view references and two variables, a
 * Subscription and an OnSubscriptionSelectedListener, which SubscriptionCardActionBinding reads on
 * click. The static inflate methods create a binding for R.layout.subscription_card through
 * ViewDataBinding. Subclasses implement the two setters that store the variables.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import melbelia.entity.Subscription;
import melbelia.presentation.features.home.SubscriptionAdapter.OnSubscriptionSelectedListener;

public abstract class SubscriptionCardBinding extends ViewDataBinding {

	public final ImageView logoImage;
	public final ImageView statusImage;
	public final ImageView arrowImage;
	public final TextView titleText;
	public final TextView textHomeSubscriptionTitle;
	public final View divider;
	/**
	 * Written by the subclass setters and read when the card is clicked; both start as null.
	 */
	public Subscription subscription;
	public OnSubscriptionSelectedListener homeViewModel;

	public SubscriptionCardBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			ImageView logoImage,
			ImageView statusImage,
			ImageView arrowImage,
			TextView titleText,
			TextView textHomeSubscriptionTitle,
			View divider
	) {
		super(bindingComponent, root, localFieldCount);
		this.logoImage = logoImage;
		this.statusImage = statusImage;
		this.arrowImage = arrowImage;
		this.titleText = titleText;
		this.textHomeSubscriptionTitle = textHomeSubscriptionTitle;
		this.divider = divider;
	}

	public static SubscriptionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		// the default component is looked up, but null is handed on
		DataBindingUtil.getDefaultComponent();
		return inflate(inflater, root, attachToRoot, null);
	}

	public static SubscriptionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
		// inflateInternal inflates the layout into root, attached only when attachToRoot is true,
		// and returns the binding created for it. The cast requires that binding to be a
		// SubscriptionCardBinding.
		return (SubscriptionCardBinding) ViewDataBinding.inflateInternal(
				inflater, R.layout.subscription_card, root, attachToRoot, bindingComponent);
	}

	/**
	 * In SubscriptionCardActionBinding, each setter stores the value, sets its own dirty bit and
	 * requests a rebind.
	 */
	public abstract void setSubscription(Subscription value);
	public abstract void setHomeViewModel(OnSubscriptionSelectedListener value);

}
