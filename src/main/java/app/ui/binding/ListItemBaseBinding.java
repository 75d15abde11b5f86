package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of one list row, fixed at construction.
 */
public abstract class ListItemBaseBinding extends ViewDataBinding {
   public final Button actionButton;
   public final LinearLayout rowContainer;
   public final ImageView thumbnailView;
   public final TextView primaryText;
   public final TextView secondaryText;
   public final TextView tertiaryText;
   public final TextView valueView;

   /**
    * The four TextView parameters share a type, so their order alone decides primary, secondary,
    * tertiary and value. A swap compiles but puts text in the wrong view.
    */
   public ListItemBaseBinding(Object bindingComponent, View root, int localFieldCount, Button actionButton, LinearLayout rowContainer, ImageView thumbnailView, TextView primaryText, TextView secondaryText, TextView tertiaryText, TextView valueView) {
      super(bindingComponent, root, localFieldCount);
      this.actionButton = actionButton;
      this.rowContainer = rowContainer;
      this.thumbnailView = thumbnailView;
      this.primaryText = primaryText;
      this.secondaryText = secondaryText;
      this.tertiaryText = tertiaryText;
      this.valueView = valueView;
   }
}
