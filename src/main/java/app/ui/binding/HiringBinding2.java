/*
 * Holds the views of a hiring screen: a header and an info footer, two rate sliders of different
 * classes, image and text views, three linear rows, a type selector and a nested binding for an
 * included row. All fields are final and set once. The class declares no variables and leaves
 * rebinding to ViewDataBinding and concrete subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;
import melbelia.presentation.common.views.slider.LabeledSliderView;
import melbelia.presentation.common.views.slider.LabeledSliderViewOld;
import melbelia.presentation.features.hiring.viewComponents.HiringHeaderView;
import melbelia.presentation.features.hiring.viewComponents.HiringInfoFooterView;
import melbelia.presentation.features.hiring.viewComponents.HiringSelectType;

public abstract class HiringBinding2 extends ViewDataBinding {
  public final HiringHeaderView headerHiringMobile;
  
  public final HiringInfoFooterView hiringInfoFooter;
  
  public final ImageView imageOne;
  
  public final ImageView ivHiringVoiceInfo;
  
  /**
   * The data and voice rate sliders are declared with different classes, LabeledSliderViewOld here
   * and LabeledSliderView below.
   */
  public final LabeledSliderViewOld labeledsliderRateDataHiring;
  
  public final LabeledSliderView labeledsliderRateVoiceHiring;
  
  public final LinearLayout linearRateData;
  
  public final LinearLayout linearRateVoice;
  
  public final LinearLayout linearRateDataTitle;
  
  /**
   * A binding object rather than a view, standing for an included layout; the row's own views are
   * reached through it.
   */
  public final ItemRowBinding2 innerBinding;
  
  public final NestedScrollView scrollView;
  
  public final HiringSelectType selectType;
  
  public final TextView textFour;
  
  public final TextView textOne;
  
  public final TextView textThree;
  
  public final TextView textTwo;
  
  /**
   * The parameter order puts linearRateDataTitle before linearRateVoice, unlike the fields. The
   * three LinearLayout and four TextView parameters share types, so a swapped argument still
   * compiles.
   */
  public HiringBinding2(Object bindingComponent, View root, int localFieldCount, HiringHeaderView headerHiringMobile, HiringInfoFooterView hiringInfoFooter, ImageView imageOne, ImageView ivHiringVoiceInfo, LabeledSliderViewOld labeledsliderRateDataHiring, LabeledSliderView labeledsliderRateVoiceHiring, LinearLayout linearRateData, LinearLayout linearRateDataTitle, LinearLayout linearRateVoice, ItemRowBinding2 innerBinding, NestedScrollView scrollView, HiringSelectType selectType, TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
    super(bindingComponent, root, localFieldCount);
    this.headerHiringMobile = headerHiringMobile;
    this.hiringInfoFooter = hiringInfoFooter;
    this.imageOne = imageOne;
    this.ivHiringVoiceInfo = ivHiringVoiceInfo;
    this.labeledsliderRateDataHiring = labeledsliderRateDataHiring;
    this.labeledsliderRateVoiceHiring = labeledsliderRateVoiceHiring;
    this.linearRateData = linearRateData;
    this.linearRateDataTitle = linearRateDataTitle;
    this.linearRateVoice = linearRateVoice;
    this.innerBinding = innerBinding;
    this.scrollView = scrollView;
    this.selectType = selectType;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }
}
