package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an icon, four rows and six texts for one layout. Instances are obtained through the static
 * inflate methods below.
 */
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
  
  public LinearRowsBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView, LinearLayout paramLinearLayout1, LinearLayout paramLinearLayout2, LinearLayout paramLinearLayout3, LinearLayout paramLinearLayout4, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6) {
    super(paramObject, paramView, paramInt);
    this.iconView = paramImageView;
    this.rowOne = paramLinearLayout1;
    this.rowTwo = paramLinearLayout2;
    this.rowThree = paramLinearLayout3;
    this.rowFour = paramLinearLayout4;
    this.textOne = paramTextView1;
    this.textTwo = paramTextView2;
    this.textThree = paramTextView3;
    this.textFour = paramTextView4;
    this.textFive = paramTextView5;
    this.textSix = paramTextView6;
  }
  
  /**
   * This overload always passes null as the final argument after calling DataBindingUtil.getDefaultComponent().
   */
  public static LinearRowsBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    DataBindingUtil.getDefaultComponent();
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, null);
  }
  
  public static LinearRowsBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    // The layout resource is fixed here. The result is cast, so a binding of any other class for
    // that layout fails with ClassCastException.
    return (LinearRowsBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, 2131558659, paramViewGroup, paramBoolean, paramObject);
  }
}
