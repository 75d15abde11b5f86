package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of a layout with six panels, five images, twelve texts and four dividers. Every
 * field is final and assigned once.
 */
public abstract class ConstraintContentBinding extends ViewDataBinding {
  public final View dividerFour;
  
  public final View dividerOne;
  
  public final View dividerThree;
  
  public final View dividerTwo;
  
  public final ImageView imageFive;
  
  public final ImageView imageFour;
  
  public final ImageView imageOne;
  
  public final ImageView imageThree;
  
  public final ImageView imageTwo;
  
  public final ConstraintLayout panelFive;
  
  public final ConstraintLayout panelFour;
  
  public final ConstraintLayout panelOne;
  
  public final ConstraintLayout panelSix;
  
  public final ConstraintLayout panelThree;
  
  public final ConstraintLayout panelTwo;
  
  public final NestedScrollView scrollContainer;
  
  public final TextView textEight;
  
  public final TextView textEleven;
  
  public final TextView textFive;
  
  public final TextView textFour;
  
  public final TextView textNine;
  
  public final TextView textOne;
  
  public final TextView textSeven;
  
  public final TextView textSix;
  
  public final TextView textTen;
  
  public final TextView textThree;
  
  public final TextView textTwelve;
  
  public final TextView textTwo;
  
  /**
   * The parameter order differs from the field declaration order. Panels come first, then images,
   * the scroll container, texts and finally the dividers. Subclasses pass views by position, so
   * swapping two parameters of the same type compiles but binds the wrong view.
   */
  public ConstraintContentBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, ConstraintLayout paramConstraintLayout3, ConstraintLayout paramConstraintLayout4, ConstraintLayout paramConstraintLayout5, ConstraintLayout paramConstraintLayout6, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, ImageView paramImageView5, NestedScrollView paramNestedScrollView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, TextView paramTextView7, TextView paramTextView8, TextView paramTextView9, TextView paramTextView10, TextView paramTextView11, TextView paramTextView12, View paramView1, View paramView2, View paramView3, View paramView4) {
    super(paramObject, paramView, paramInt);
    this.panelOne = paramConstraintLayout1;
    this.panelTwo = paramConstraintLayout2;
    this.panelThree = paramConstraintLayout3;
    this.panelFour = paramConstraintLayout4;
    this.panelFive = paramConstraintLayout5;
    this.panelSix = paramConstraintLayout6;
    this.imageOne = paramImageView1;
    this.imageTwo = paramImageView2;
    this.imageThree = paramImageView3;
    this.imageFour = paramImageView4;
    this.imageFive = paramImageView5;
    this.scrollContainer = paramNestedScrollView;
    this.textOne = paramTextView1;
    this.textTwo = paramTextView2;
    this.textThree = paramTextView3;
    this.textFour = paramTextView4;
    this.textFive = paramTextView5;
    this.textSix = paramTextView6;
    this.textSeven = paramTextView7;
    this.textEight = paramTextView8;
    this.textNine = paramTextView9;
    this.textTen = paramTextView10;
    this.textEleven = paramTextView11;
    this.textTwelve = paramTextView12;
    // The divider parameters are typed as plain View. Any view subclass in those four positions is
    // accepted.
    this.dividerOne = paramView1;
    this.dividerTwo = paramView2;
    this.dividerThree = paramView3;
    this.dividerFour = paramView4;
  }
}
