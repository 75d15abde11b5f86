package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Abstract base with ten views: two buttons, two layouts, two icons, a separator and three texts.
 */
public abstract class MenuItemBaseBinding extends ViewDataBinding {
  // views
  @NonNull
  public final Button primaryButton;
  @NonNull
  public final Button secondaryButton;
  @NonNull
  public final LinearLayout topLayout;
  @NonNull
  public final ImageView leftIcon;
  @NonNull
  public final ImageView rightIcon;
  @NonNull
  public final LinearLayout bottomLayout;
  @NonNull
  public final View separator;
  @NonNull
  public final TextView headerText;
  @NonNull
  public final TextView textviewDialogMessage;
  @NonNull
  public final TextView footerText;

  /**
   * Subclasses must pass their slots in this parameter order. Several parameters share a type, so
   * a mix-up among them passes every cast.
   */
  public MenuItemBaseBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, Button primaryButton, Button secondaryButton,
      LinearLayout topLayout, ImageView leftIcon, ImageView rightIcon,
      LinearLayout bottomLayout, View separator, TextView headerText, TextView bodyText,
      TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.topLayout = topLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.bottomLayout = bottomLayout;
    this.separator = separator;
    this.headerText = headerText;
    this.textviewDialogMessage = bodyText;
    this.footerText = footerText;
  }

}
