package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import melbelia.presentation.base.BaseViewModel2;

/**
 * Base abstracta del binding de una tarjeta con un contenedor, dos imágenes, un layout de contenido
 * y un texto de título. Guarda las referencias a las vistas del layout.
 */
public abstract class BaseCardBindingBase extends ViewDataBinding {
  public final FrameLayout container;

  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public BaseViewModel2 mViewModel;

  /**
   * Guarda las vistas recibidas en los campos públicos del binding.
   */
  public BaseCardBindingBase(Object component, View root, int localeViews, FrameLayout container,
      ImageView imageLeft, ImageView imageRight, ConstraintLayout contentLayout,
      TextView titleText) {
    super(component, root, localeViews);
    this.container = container;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }
}
