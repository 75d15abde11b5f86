package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one action row: a button, container, icon, divider and three texts.
 */
public abstract class ActionRowBinding extends ViewDataBinding {
  public final Button actionButton;
  
  public final TextView captionView;
  
  public final LinearLayout container;
  
  public final View divider;
  
  public final ImageView iconView;
  
  public final TextView subtitleView;
  
  public final TextView titleView;
  
  /**
   * The three TextView parameters are positional. Title, subtitle and caption are told apart only
   * by order.
   */
  public ActionRowBinding(Object paramObject, View paramView, int paramInt, Button paramButton, LinearLayout paramLinearLayout, ImageView paramImageView, View paramView1, TextView paramTextView1, TextView paramTextView2, TextView paramTextView3) {
    super(paramObject, paramView, paramInt);
    this.actionButton = paramButton;
    this.container = paramLinearLayout;
    this.iconView = paramImageView;
    this.divider = paramView1;
    this.titleView = paramTextView1;
    this.subtitleView = paramTextView2;
    this.captionView = paramTextView3;
  }
}
