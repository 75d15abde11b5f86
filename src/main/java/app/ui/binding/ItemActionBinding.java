/*
 * Holds the seven views of an item card and the InfoBottomSheetImageFragment that its button acts
 * on. Subclasses set the views once through the constructor and must implement setItem, where
 * mItem is assigned and a rebind is requested. ItemActionCardBinding reads mItem when its button
 * is clicked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.infosheet.InfoBottomSheetImageFragment;

public abstract class ItemActionBinding extends ViewDataBinding {
  public final Button actionButton;
  public final LinearLayout contentLayout;
  public final ImageView firstImage;
  public final ImageView secondImage;
  public final TextView titleView;
  public final TextView subtitleView;
  public final TextView detailView;
  /**
   * Null until setItem runs. In ItemActionCardBinding, a click while it is still null does
   * nothing.
   */
  public InfoBottomSheetImageFragment mItem;
  public ItemActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout contentLayout, ImageView firstImage, ImageView secondImage,
      TextView titleView, TextView subtitleView, TextView detailView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.detailView = detailView;
  }
  public abstract void setItem(InfoBottomSheetImageFragment item);
}
