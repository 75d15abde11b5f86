/*
 * Holds typed references to the home screen's views: a billing cycle view, two buttons, a content
 * layout, a banner image, a button row, a Lottie animation, an indicator graph, a RecyclerView and
 * five labels. There are no variables and no binding logic. The constructor passes the component,
 * root and observed-field count to ViewDataBinding and stores each view, leaving
 * HomeScreenBinding2 to supply them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.cards.BillingCycleView;
import melbelia.presentation.common.views.viewPager.graph.IndicatorViewPagerGraph;

public abstract class HomeLayoutBinding extends ViewDataBinding {

	public final BillingCycleView billingCycleView;
	public final Button primaryButton;
	public final Button secondaryButton;
	public final ConstraintLayout contentLayout;
	public final ImageView bannerImage;
	public final LinearLayout buttonRow;
	public final LottieAnimationView animationView;
	public final IndicatorViewPagerGraph indicatorGraph;
	public final RecyclerView recyclerList;
	public final TextView labelOne;
	public final TextView labelTwo;
	public final TextView labelThree;
	public final TextView labelFour;
	public final TextView labelFive;

	/**
	 * Views are stored in the order given. The two buttons share a type, as do the five labels, so
	 * arguments swapped between them compile but store the wrong view.
	 */
	public HomeLayoutBinding(
			Object bindingComponent,
			View root,
			int localFieldCount,
			BillingCycleView billingCycleView,
			Button primaryButton,
			Button secondaryButton,
			ConstraintLayout contentLayout,
			ImageView bannerImage,
			LinearLayout buttonRow,
			LottieAnimationView animationView,
			IndicatorViewPagerGraph indicatorGraph,
			RecyclerView recyclerList,
			TextView labelOne,
			TextView labelTwo,
			TextView labelThree,
			TextView labelFour,
			TextView labelFive
	) {
		// localFieldCount sizes ViewDataBinding's table of observed fields. HomeScreenBinding2
		// passes 0.
		super(bindingComponent, root, localFieldCount);
		this.billingCycleView = billingCycleView;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.contentLayout = contentLayout;
		this.bannerImage = bannerImage;
		this.buttonRow = buttonRow;
		this.animationView = animationView;
		this.indicatorGraph = indicatorGraph;
		this.recyclerList = recyclerList;
		this.labelOne = labelOne;
		this.labelTwo = labelTwo;
		this.labelThree = labelThree;
		this.labelFour = labelFour;
		this.labelFive = labelFive;
	}

}
