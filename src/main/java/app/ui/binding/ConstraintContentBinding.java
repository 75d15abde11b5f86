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
  
  public final ConstraintLayout ctSimActive;
  
  public final ConstraintLayout panelSix;
  
  public final ConstraintLayout ctValneVel;
  
  public final ConstraintLayout ctSimDuplicate;
  
  public final NestedScrollView scrollContainer;
  
  public final TextView labelEight;
  
  public final TextView labelEleven;
  
  public final TextView labelFive;
  
  public final TextView labelFour;
  
  public final TextView labelNine;
  
  public final TextView labelOne;
  
  public final TextView labelSeven;
  
  public final TextView labelSix;
  
  public final TextView labelTen;
  
  public final TextView labelThree;
  
  public final TextView tvSimLine;
  
  public final TextView labelTwo;
  
  /**
   * The parameter order differs from the field declaration order. Panels come first, then images,
   * the scroll container, texts and finally the dividers. Subclasses pass views by position, so
   * swapping two parameters of the same type compiles but binds the wrong view.
   */
  public ConstraintContentBinding(Object paramObject, View paramView, int paramInt, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, ConstraintLayout paramConstraintLayout3, ConstraintLayout paramConstraintLayout4, ConstraintLayout paramConstraintLayout5, ConstraintLayout paramConstraintLayout6, ImageView paramImageView1, ImageView paramImageView2, ImageView paramImageView3, ImageView paramImageView4, ImageView paramImageView5, NestedScrollView paramNestedScrollView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, TextView paramTextView7, TextView paramTextView8, TextView paramTextView9, TextView paramTextView10, TextView paramTextView11, TextView paramTextView12, View paramView1, View paramView2, View paramView3, View paramView4) {
    super(paramObject, paramView, paramInt);
    this.ctSimActive = paramConstraintLayout1;
    this.ctSimDuplicate = paramConstraintLayout2;
    this.ctValneVel = paramConstraintLayout3;
    this.panelFour = paramConstraintLayout4;
    this.panelFive = paramConstraintLayout5;
    this.panelSix = paramConstraintLayout6;
    this.imageOne = paramImageView1;
    this.imageTwo = paramImageView2;
    this.imageThree = paramImageView3;
    this.imageFour = paramImageView4;
    this.imageFive = paramImageView5;
    this.scrollContainer = paramNestedScrollView;
    this.labelOne = paramTextView1;
    this.labelTwo = paramTextView2;
    this.labelThree = paramTextView3;
    this.labelFour = paramTextView4;
    this.labelFive = paramTextView5;
    this.labelSix = paramTextView6;
    this.labelSeven = paramTextView7;
    this.labelEight = paramTextView8;
    this.labelNine = paramTextView9;
    this.labelTen = paramTextView10;
    this.labelEleven = paramTextView11;
    this.tvSimLine = paramTextView12;
    // The divider parameters are typed as plain View. Any view subclass in those four positions is
    // accepted.
    this.dividerOne = paramView1;
    this.dividerTwo = paramView2;
    this.dividerThree = paramView3;
    this.dividerFour = paramView4;
  }
}
