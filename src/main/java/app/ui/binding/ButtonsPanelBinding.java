package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a scrollable panel with two buttons, three constraint layouts and four texts.
 */
public abstract class ButtonsPanelBinding extends ViewDataBinding {
  public final Button buttonOne;
  
  public final Button buttonTwo;
  
  public final ConstraintLayout layoutOne;
  
  public final ConstraintLayout layoutThree;
  
  public final ConstraintLayout layoutTwo;
  
  public final NestedScrollView scrollView;
  
  public final TextView textFour;
  
  public final TextView textOne;
  
  public final TextView textThree;
  
  public final TextView textTwo;
  
  /**
   * The argument order is buttons, layouts, scroll view, then texts. Same-typed arguments are
   * matched by position only, so a swap compiles but mislabels the view.
   */
  public ButtonsPanelBinding(Object paramObject, View paramView, int paramInt, Button paramButton1, Button paramButton2, ConstraintLayout paramConstraintLayout1, ConstraintLayout paramConstraintLayout2, ConstraintLayout paramConstraintLayout3, NestedScrollView paramNestedScrollView, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4) {
    super(paramObject, paramView, paramInt);
    this.buttonOne = paramButton1;
    this.buttonTwo = paramButton2;
    this.layoutOne = paramConstraintLayout1;
    this.layoutTwo = paramConstraintLayout2;
    this.layoutThree = paramConstraintLayout3;
    this.scrollView = paramNestedScrollView;
    this.textOne = paramTextView1;
    this.textTwo = paramTextView2;
    this.textThree = paramTextView3;
    this.textFour = paramTextView4;
  }
}
