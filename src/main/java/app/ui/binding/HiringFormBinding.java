/*
 * Holds direct references to the views of a form layout: two text-input pairs, a header, a footer,
 * a scroll container and a submit button. Callers can reach them without findViewById. Every field
 * is final and set once by the constructor from views that a concrete subclass has already
 * located. The binding component, root view and observed-field count go straight to
 * ViewDataBinding, and no variables or observers are declared here.
 */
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

public abstract class HiringFormBinding extends ViewDataBinding {
  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextInputEditText edittextSavePass;

  @NonNull
  public final TextInputEditText edittextRepeatPass;

  @NonNull
  public final HiringHeaderMelbeliaTvViewWithOutTitle headerView;

  @NonNull
  public final MelbeliaTvInfoFooterView infoFooterView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputLayout textinputSavePass;

  @NonNull
  public final TextInputLayout textinputRepeatPass;

  /**
   * Arguments are stored in parameter order, which differs from field order, so a subclass must
   * pass each view in its matching position. A swapped pair of same-typed views, such as the two
   * TextInputEditText arguments, would still compile but would bind the wrong widget.
   */
  public HiringFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button submitButton, TextInputEditText edittextSavePass, TextInputEditText edittextRepeatPass,
      HiringHeaderMelbeliaTvViewWithOutTitle headerView, MelbeliaTvInfoFooterView infoFooterView,
      ConstraintLayout contentLayout, NestedScrollView scrollView,
      TextInputLayout textinputSavePass, TextInputLayout textinputRepeatPass) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.edittextSavePass = edittextSavePass;
    this.edittextRepeatPass = edittextRepeatPass;
    this.headerView = headerView;
    this.infoFooterView = infoFooterView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.textinputSavePass = textinputSavePass;
    this.textinputRepeatPass = textinputRepeatPass;
  }
}
