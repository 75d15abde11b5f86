/*
 * Exposes the views of a panel made of two buttons, three constraint layouts, a nested scroll view
 * and four text views as final fields, filled once by the constructor. No variables are declared,
 * so all binding behaviour comes from the base ViewDataBinding and a concrete subclass.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;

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
   * Fields are listed alphabetically, but the parameters run one, two, three. Callers must follow
   * the parameter order, because same-typed views passed in the wrong slot raise no compile error.
   */
  public ButtonsPanelBinding(Object bindingComponent, View root, int localFieldCount, Button buttonOne, Button buttonTwo, ConstraintLayout layoutOne, ConstraintLayout layoutTwo, ConstraintLayout layoutThree, NestedScrollView scrollView, TextView textOne, TextView textTwo, TextView textThree, TextView textFour) {
    super(bindingComponent, root, localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.scrollView = scrollView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
  }
}
