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

/**
 * Holds the views of a hiring screen, including both slider view types and a nested row binding.
 */
public abstract class HiringBinding2 extends ViewDataBinding {
  public final HiringHeaderView headerHiringMobile;
  
  public final HiringInfoFooterView hiringInfoFooter;
  
  public final ImageView imageOne;
  
  public final ImageView ivHiringVoiceInfo;
  
  public final LabeledSliderViewOld labeledsliderRateDataHiring;
  
  public final LabeledSliderView labeledsliderRateVoiceHiring;
  
  public final LinearLayout linearRateData;
  
  public final LinearLayout linearRateVoice;
  
  public final LinearLayout linearRateDataTitle;
  
  /**
   * This is a binding of an included layout, not a View. Reach its views through its own fields.
   */
  public final ItemRowBinding2 innerBinding;
  
  public final NestedScrollView scrollView;
  
  public final HiringSelectType selectType;
  
  public final TextView textFour;
  
  public final TextView textOne;
  
  public final TextView textThree;
  
  public final TextView textTwo;
  
  /**
   * Parameters are grouped by type in a fixed order. Images, rows and texts are told apart only by
   * position, so reordering same-typed arguments silently changes which view each field holds.
   */
  public HiringBinding2(Object paramObject, View paramView, int paramInt, HiringHeaderView paramHiringHeaderView, HiringInfoFooterView paramHiringInfoFooterView, ImageView paramImageView1, ImageView paramImageView2, LabeledSliderViewOld paramLabeledSliderViewOld, LabeledSliderView paramLabeledSliderView, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, LinearLayout paramLinearLayout3, ItemRowBinding2 paramItemRowBinding2, NestedScrollView paramNestedScrollView, HiringSelectType paramHiringSelectType, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4) {
    super(paramObject, paramView, paramInt);
    this.headerHiringMobile = paramHiringHeaderView;
    this.hiringInfoFooter = paramHiringInfoFooterView;
    this.imageOne = paramImageView1;
    this.ivHiringVoiceInfo = paramImageView2;
    this.labeledsliderRateDataHiring = paramLabeledSliderViewOld;
    this.labeledsliderRateVoiceHiring = paramLabeledSliderView;
    this.linearRateData = paramLinearLayout1;
    this.linearRateDataTitle = paramLinearLayout2;
    this.linearRateVoice = paramLinearLayout3;
    this.innerBinding = paramItemRowBinding2;
    this.scrollView = paramNestedScrollView;
    this.selectType = paramHiringSelectType;
    this.textOne = paramTextView1;
    this.textTwo = paramTextView2;
    this.textThree = paramTextView3;
    this.textFour = paramTextView4;
  }
}
