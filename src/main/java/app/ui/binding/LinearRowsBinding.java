/*
 * Abstract binding for a detail item layout with an icon, four rows and six text views, assigned
 * once by the constructor. The static inflate methods build it from
 * R.layout.item_consumption_detail through the data binding library and return it typed as this
 * class.
 */
package app.ui.binding;

import melbelia.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class LinearRowsBinding extends ViewDataBinding {
  public final ImageView iconView;
  
  public final LinearLayout rowFour;
  
  public final LinearLayout rowOne;
  
  public final LinearLayout rowThree;
  
  public final LinearLayout rowTwo;
  
  public final TextView textFive;
  
  public final TextView textFour;
  
  public final TextView textOne;
  
  public final TextView textSix;
  
  public final TextView textThree;
  
  public final TextView textTwo;
  
  /**
   * Six TextView and four LinearLayout parameters share types and are matched by position only, so
   * a swapped argument compiles.
   */
  public LinearRowsBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree, LinearLayout rowFour, TextView textOne, TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
  }
  
  /**
   * This overload always passes null as the final argument after calling DataBindingUtil.getDefaultComponent().
   */
  public static LinearRowsBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    DataBindingUtil.getDefaultComponent();
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, null);
  }
  
  /**
   * inflateInternal inflates the layout and creates its binding, and the boolean decides whether
   * the new view is attached to the parent. The cast requires the binding created for that layout
   * to be a LinearRowsBinding.
   */
  public static LinearRowsBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    return (LinearRowsBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.item_consumption_detail, paramViewGroup, paramBoolean, paramObject);
  }
}
