/*
 * Keeps final references to the views of a home screen layout: an animation, a billing cycle card,
 * two buttons, a pager, a list, a logo and several text views. A concrete subclass locates the
 * views and passes them in. This class only stores them and forwards the component, root and
 * observed-field count to ViewDataBinding.
 */
package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import melbelia.presentation.common.views.cards.BillingCycleView;
import melbelia.presentation.common.views.viewPager.graph.IndicatorViewPagerGraph;

public abstract class HomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout actionRow;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final BillingCycleView billingCycle;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerConsumptionDetailData;

  @NonNull
  public final IndicatorViewPagerGraph pager;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView text0Price;

  @NonNull
  public final TextView text0Subtitle;

  @NonNull
  public final TextView textviewTotal;

  /**
   * Several parameters are stored under different field names. button becomes primaryButton,
   * buyCardButton becomes secondaryButton, text0Badge becomes titleText, text0Footer becomes
   * subtitleText, text0Title becomes textviewTotal, homeRecycler becomes
   * recyclerConsumptionDetailData and indicatorViewPagerGraph0 becomes pager. Callers must follow
   * parameter order, not field order.
   */
  public HomeScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BillingCycleView billingCycle, Button button, Button buyCardButton,
      ConstraintLayout constraintLayout, IndicatorViewPagerGraph indicatorViewPagerGraph0,
      ImageView logo, LinearLayout actionRow, LottieAnimationView animation,
      RecyclerView homeRecycler, TextView text0Badge, TextView text0Footer,
      TextView text0Price, TextView text0Subtitle, TextView text0Title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRow = actionRow;
    this.animation = animation;
    this.billingCycle = billingCycle;
    this.primaryButton = button;
    this.secondaryButton = buyCardButton;
    this.contentLayout = constraintLayout;
    this.recyclerConsumptionDetailData = homeRecycler;
    this.pager = indicatorViewPagerGraph0;
    this.logo = logo;
    this.titleText = text0Badge;
    this.subtitleText = text0Footer;
    this.text0Price = text0Price;
    this.text0Subtitle = text0Subtitle;
    this.textviewTotal = text0Title;
  }
}
