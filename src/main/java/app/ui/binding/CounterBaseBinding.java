package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds a count and a label TextView. Only the argument order decides which is which.
 */
public abstract class CounterBaseBinding extends ViewDataBinding {
   public final TextView countView;
   public final TextView labelView;

   public CounterBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView countView, TextView labelView) {
      super(bindingComponent, root, localFieldCount);
      this.countView = countView;
      this.labelView = labelView;
   }
}
