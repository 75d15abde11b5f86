/*
 * Holds the typed view references and the two bound variables of the home screen binding, which a
 * concrete subclass fills from its binding array. Every view field is public and final and is
 * assigned only by the constructor, so the subclass must pass views in exactly this parameter
 * order. The two variable fields stay mutable and are changed through the abstract setters.
 */
package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import melbelia.presentation.common.views.cards.MoreProductsView;
import melbelia.presentation.features.home.HomeFragment;
import melbelia.presentation.features.home.HomeViewModel;

/**
 * Base abstracta del binding del fragmento principal {@link HomeFragment}. Guarda las referencias a las
 * vistas del layout y las variables vinculadas {@link HomeFragment} y {@link HomeViewModel}.
 */
public abstract class HomeFragmentBindingBase extends ViewDataBinding {
  /**
   * This is the only view the subclass touches after construction: its executeBindings attaches
   * the click listener here.
   */
  public final Button submitButton;

  public final CardView bannerCard;

  public final ConstraintLayout contentLayout;

  public final CardView promoCard;

  public final CardView offerCard;

  /**
   * Filled from slot 33 of the subclass's array. No text watcher is attached to it in this
   * binding.
   */
  public final TextInputEditText searchInput;

  public final ConstraintLayout searchContainer;

  public final ImageView logoImage;

  public final ImageView avatarImage;

  public final TextInputLayout searchLayout;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout footerLayout;

  public final LottieAnimationView loadingAnimation;

  public final LinearLayout buttonsLayout;

  public final MoreProductsView moreProductsView;

  /**
   * The four lists come from slots 22, 14, 8 and 18 of the subclass's array. Nothing in this
   * binding sets adapters on them.
   */
  public final RecyclerView topProductsList;

  public final RecyclerView featuredList;

  public final RecyclerView recommendedList;

  public final RecyclerView categoryList;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView descriptionText;

  public final TextView footerText;

  public final TextView badgeText;

  public final TextView labelText;

  public final TextView captionText;

  public final TextView detailText;

  public final TextView hintText;

  /**
   * These four plain Views come from slots 29, 13, 7 and 17 of the subclass's array.
   */
  public final View dividerView;

  public final View separatorView;

  public final View spacerView;

  public final View overlayView;

  /**
   * The subclass's onClick reads this field on each click, so while it is null, clicks on
   * submitButton do nothing.
   */
  public HomeFragment mHomeFragment;

  /**
   * Stored by setHomeViewModel, but no code in the subclass reads it.
   */
  public HomeViewModel mHomeViewModel;

  /**
   * Guarda las vistas recibidas en los campos públicos del binding.
   */
  public HomeFragmentBindingBase(Object component, View root, int localeViews,
      Button submitButton, CardView bannerCard, ConstraintLayout contentLayout, CardView promoCard,
      CardView offerCard, TextInputEditText searchInput, ConstraintLayout searchContainer,
      ImageView logoImage, ImageView avatarImage, TextInputLayout searchLayout,
      ConstraintLayout headerLayout, ConstraintLayout footerLayout,
      LottieAnimationView loadingAnimation, LinearLayout buttonsLayout,
      MoreProductsView moreProductsView, RecyclerView topProductsList, RecyclerView featuredList,
      RecyclerView recommendedList, RecyclerView categoryList, TextView titleText,
      TextView subtitleText, TextView priceText, TextView descriptionText, TextView footerText,
      TextView badgeText, TextView labelText, TextView captionText, TextView detailText,
      TextView hintText, View dividerView, View separatorView, View spacerView, View overlayView) {
    // The subclass passes 0 as localeViews, and its onFieldChange always returns false.
    super(component, root, localeViews);
    // These are plain assignments in parameter order. Many parameters share a type (10 TextViews,
    // 4 RecyclerViews, 4 Views, 4 ConstraintLayouts, 3 CardViews), so a mix-up at the call site
    // compiles and only shows up as the wrong view in a field.
    this.submitButton = submitButton;
    this.bannerCard = bannerCard;
    this.contentLayout = contentLayout;
    this.promoCard = promoCard;
    this.offerCard = offerCard;
    this.searchInput = searchInput;
    this.searchContainer = searchContainer;
    this.logoImage = logoImage;
    this.avatarImage = avatarImage;
    this.searchLayout = searchLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.loadingAnimation = loadingAnimation;
    this.buttonsLayout = buttonsLayout;
    this.moreProductsView = moreProductsView;
    this.topProductsList = topProductsList;
    this.featuredList = featuredList;
    this.recommendedList = recommendedList;
    this.categoryList = categoryList;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.descriptionText = descriptionText;
    this.footerText = footerText;
    this.badgeText = badgeText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.detailText = detailText;
    this.hintText = hintText;
    this.dividerView = dividerView;
    this.separatorView = separatorView;
    this.spacerView = spacerView;
    this.overlayView = overlayView;
  }

  /**
   * Define la instancia de {@link HomeFragment} vinculada a este binding.
   *
   * @param homeFragment la instancia del fragmento {@link HomeFragment} a vincular.
   */
  public abstract void setHomeFragment(HomeFragment homeFragment);

  /**
   * Define la instancia de {@link HomeViewModel} vinculada a este binding.
   *
   * @param homeViewModel la instancia de {@link HomeViewModel} a vincular.
   */
  public abstract void setHomeViewModel(HomeViewModel homeViewModel);
}
