package app.ui.binding;


import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import melbelia.presentation.features.hiring.viewComponents.HiringHeaderMelbeliaTvViewWithOutTitle;
import melbelia.presentation.features.hiring.viewComponents.MelbeliaTvInfoFooterView;

/**
 * Exposes the hiring form views as final fields. Each is marked non-null and is assigned once, in
 * the constructor.
 */
public abstract class HiringFormBinding extends ViewDataBinding {
  @NonNull
  public final Button addToCartButton;

  @NonNull
  public final TextInputEditText addressInput;

  @NonNull
  public final TextInputEditText cityInput;

  @NonNull
  public final HiringHeaderMelbeliaTvViewWithOutTitle headerView;

  @NonNull
  public final MelbeliaTvInfoFooterView infoFooterView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextInputLayout secondInputLayout;

  /**
   * Callers pass the views by position. Swapping the two TextInputEditText or the two
   * TextInputLayout arguments still compiles but binds the wrong views, so the order must match
   * the casts in HiringFormBindingImpl.
   */
  public HiringFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button addToCartButton, TextInputEditText addressInput, TextInputEditText cityInput,
      HiringHeaderMelbeliaTvViewWithOutTitle headerView, MelbeliaTvInfoFooterView infoFooterView,
      ConstraintLayout contentLayout, NestedScrollView scrollView,
      TextInputLayout firstInputLayout, TextInputLayout secondInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addToCartButton = addToCartButton;
    this.addressInput = addressInput;
    this.cityInput = cityInput;
    this.headerView = headerView;
    this.infoFooterView = infoFooterView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
  }
}
