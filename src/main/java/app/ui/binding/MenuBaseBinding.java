package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds public final view references set once in the constructor; subclasses pass them in
 * parameter order.
 */
public abstract class MenuBaseBinding extends ViewDataBinding {
  public final Button button1;

  public final Button button2;

  public final RecyclerView list;

  /**
   * listDivider is typed as a plain View, so only View methods are available without a cast.
   */
  public final View listDivider;

  public final TextView summaryTitleView;

  public final TextView summarySubtitleView;

  public final TextView summaryPriceView;

  public final TextView summaryDeliveryView;

  public final TextView summarySubtotalView;

  public final TextView summaryImportView;

  public final TextView summaryTotalView;

  /**
   * No argument is checked; a null view is stored as given.
   */
  public MenuBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button1, Button button2, RecyclerView list, View listDivider, TextView summaryTitleView,
      TextView summarySubtitleView, TextView summaryPriceView, TextView summaryDeliveryView,
      TextView summarySubtotalView, TextView summaryImportView, TextView summaryTotalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.list = list;
    this.listDivider = listDivider;
    this.summaryTitleView = summaryTitleView;
    this.summarySubtitleView = summarySubtitleView;
    this.summaryPriceView = summaryPriceView;
    this.summaryDeliveryView = summaryDeliveryView;
    this.summarySubtotalView = summarySubtotalView;
    this.summaryImportView = summaryImportView;
    this.summaryTotalView = summaryTotalView;
  }

}
