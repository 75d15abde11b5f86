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
  public final Button confirmButton;

  public final Button cancelButton;

  public final RecyclerView recyclerSpentBundles;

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
      Button confirmButton, Button cancelButton, RecyclerView recyclerSpentBundles, View listDivider, TextView summaryTitleView,
      TextView summarySubtitleView, TextView summaryPriceView, TextView summaryDeliveryView,
      TextView summarySubtotalView, TextView summaryImportView, TextView summaryTotalView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.recyclerSpentBundles = recyclerSpentBundles;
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
