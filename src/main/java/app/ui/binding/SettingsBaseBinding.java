package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.cards.CardContentsRecyclerView;
import melbelia.presentation.common.views.cards.CardContentsView;
import melbelia.presentation.common.views.slider.LabeledSliderView;

/**
 * Holds the settings views plus one nested binding. All nineteen references are final and set
 * once.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
   public final Button saveButton;
   public final CardContentsView primaryCard;
   public final CardContentsView secondaryCard;
   public final CardContentsRecyclerView cardList;
   public final ImageView leadingIcon;
   public final ImageView trailingIcon;
   public final LabeledSliderView firstSlider;
   public final LabeledSliderView secondSlider;
   public final LinearLayout topContainer;
   public final LinearLayout middleContainer;
   public final LinearLayout bottomContainer;
   /**
    * A binding object rather than a view. Its own views are reached through it.
    */
   public final HeaderBinding sectionBinding;
   public final NestedScrollView scrollContainer;
   public final TextView titleView;
   public final TextView bodyView;
   public final TextView footerView;
   public final TextView captionView;
   public final TextView subtitleView;
   public final TextView hintView;

   /**
    * Many parameters share a type: two cards, two sliders, three containers and six TextViews.
    * Argument order alone places each one, so a swap compiles.
    */
   public SettingsBaseBinding(Object bindingComponent, View root, int localFieldCount, Button saveButton, CardContentsView primaryCard, CardContentsView secondaryCard, CardContentsRecyclerView cardList, ImageView leadingIcon, ImageView trailingIcon, LabeledSliderView firstSlider, LabeledSliderView secondSlider, LinearLayout topContainer, LinearLayout middleContainer, LinearLayout bottomContainer, HeaderBinding sectionBinding, NestedScrollView scrollContainer, TextView titleView, TextView bodyView, TextView footerView, TextView captionView, TextView subtitleView, TextView hintView) {
      super(bindingComponent, root, localFieldCount);
      this.saveButton = saveButton;
      this.primaryCard = primaryCard;
      this.secondaryCard = secondaryCard;
      this.cardList = cardList;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.firstSlider = firstSlider;
      this.secondSlider = secondSlider;
      this.topContainer = topContainer;
      this.middleContainer = middleContainer;
      this.bottomContainer = bottomContainer;
      this.sectionBinding = sectionBinding;
      this.scrollContainer = scrollContainer;
      this.titleView = titleView;
      this.bodyView = bodyView;
      this.footerView = footerView;
      this.captionView = captionView;
      this.subtitleView = subtitleView;
      this.hintView = hintView;
   }
}
