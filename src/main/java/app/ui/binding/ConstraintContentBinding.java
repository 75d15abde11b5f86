/*
 * Holds the views of a scrollable screen made of six constraint-layout panels, five images, twelve
 * text views and four dividers, all assigned once in the constructor. Field names follow two
 * styles, and the constructor pairs each one with its view by position only.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.databinding.ViewDataBinding;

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
   * Parameter order is: the three ct-prefixed layouts, panelFour to panelSix, the five images, the
   * scroll container, labelOne to labelEleven, tvSimLine, then the four dividers. Twelve TextView
   * and six ConstraintLayout parameters share types, so passing them out of order compiles and
   * binds the wrong view.
   */
  public ConstraintContentBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout ctSimActive, ConstraintLayout ctSimDuplicate, ConstraintLayout ctValneVel, ConstraintLayout panelFour, ConstraintLayout panelFive, ConstraintLayout panelSix, ImageView imageOne, ImageView imageTwo, ImageView imageThree, ImageView imageFour, ImageView imageFive, NestedScrollView scrollContainer, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine, TextView labelTen, TextView labelEleven, TextView tvSimLine, View dividerOne, View dividerTwo, View dividerThree, View dividerFour) {
    super(bindingComponent, root, localFieldCount);
    // Assignments follow the parameter order rather than the declaration order above, so checking
    // a new view means comparing against the parameter list.
    this.ctSimActive = ctSimActive;
    this.ctSimDuplicate = ctSimDuplicate;
    this.ctValneVel = ctValneVel;
    this.panelFour = panelFour;
    this.panelFive = panelFive;
    this.panelSix = panelSix;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.scrollContainer = scrollContainer;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
    this.labelTen = labelTen;
    this.labelEleven = labelEleven;
    // tvSimLine is the twelfth TextView and comes right after labelEleven in the parameter list.
    this.tvSimLine = tvSimLine;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.dividerFour = dividerFour;
  }
}
