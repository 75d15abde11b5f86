package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Abstract base holding six views. Subclasses decide which array slot feeds each one.
 */
public abstract class DualActionBinding extends ViewDataBinding {
  // views
  public final Button cancelButton;
  public final Button confirmButton;
  @NonNull
  public final LinearLayout leftLayout;
  @NonNull
  public final LinearLayout rightLayout;
  @NonNull
  public final TextView leftLabel;
  @NonNull
  public final TextView rightLabel;

  /**
   * The parameter order is the two buttons, then the two layouts, then the two labels, with left
   * before right in each pair.
   */
  public DualActionBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button cancelButton, Button confirmButton, LinearLayout leftLayout,
      LinearLayout rightLayout, TextView leftLabel, TextView rightLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
  }

}
