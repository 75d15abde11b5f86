package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import melbelia.presentation.common.views.cards.CardContentsView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds five view references assigned once; contentsLayout is a custom CardContentsView rather
 * than a platform layout.
 */
public abstract class CardContentsBaseBinding extends ViewDataBinding {
  public final Button actionButton;

  public final CardContentsView contentsLayout;

  public final TextView titleView;

  public final TextView subtitleView;

  public final TextView linkView;

  /**
   * No argument is checked; nulls are stored as given.
   */
  public CardContentsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CardContentsView contentsLayout, TextView titleView,
      TextView subtitleView, TextView linkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.contentsLayout = contentsLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.linkView = linkView;
  }

}
