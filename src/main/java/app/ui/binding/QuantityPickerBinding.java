/*
 * Holds the views of a number-picker dialog: a confirm button, a NumberPicker, an icon, a divider
 * and two text views inside a container. The static bind methods attach a binding to a view
 * already inflated from R.layout.dialog_number_picker instead of inflating a new one.
 */
package app.ui.binding;


import melbelia.R;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class QuantityPickerBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final NumberPicker quantityPicker;

  @NonNull
  public final TextView subtitle;

  /**
   * Parameter order differs from field order, with quantityPicker second, so a subclass must
   * follow it.
   */
  public QuantityPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button confirmButton, NumberPicker quantityPicker, LinearLayout container, ImageView icon,
      View divider, TextView label, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.quantityPicker = quantityPicker;
    this.container = container;
    this.icon = icon;
    this.divider = divider;
    this.label = label;
    this.subtitle = subtitle;
  }

  public static QuantityPickerBinding bind(@NonNull View view) {
    // the default component is looked up, but binding goes on without one
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  public static QuantityPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for this layout id is a QuantityPickerBinding.
    return (QuantityPickerBinding) ViewDataBinding.bind(component, view, R.layout.dialog_number_picker);
  }
}
