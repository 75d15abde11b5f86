package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the summary layout. Each reference is fixed once in the constructor.
 */
public abstract class SummaryBaseBinding extends ViewDataBinding {
   public final Button actionButton;
   public final LinearLayout actionsContainer;
   public final Button cancelButton;
   public final ImageView iconView;
   public final View dividerView;
   public final TextView titleView;
   public final TextView subtitleView;
   public final TextView amountView;
   public final TextView dateView;
   public final TextView statusView;

   /**
    * The parameters take the action button, then the cancel button, then the container, which is
    * not the order the fields are declared in. Subclasses must follow this parameter order.
    */
   public SummaryBaseBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, Button cancelButton, LinearLayout actionsContainer, ImageView iconView, View dividerView, TextView titleView, TextView subtitleView, TextView amountView, TextView dateView, TextView statusView) {
      super(bindingComponent, root, localFieldCount);
      this.actionButton = actionButton;
      this.cancelButton = cancelButton;
      this.actionsContainer = actionsContainer;
      this.iconView = iconView;
      this.dividerView = dividerView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
      this.amountView = amountView;
      this.dateView = dateView;
      this.statusView = statusView;
   }
}
