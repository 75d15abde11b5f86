/*
 * Connects a ForgotEmailFragment to its inflated layout. The constructor looks up the title view
 * and each button by id, assigns the title field, attaches listeners that forward to the
 * fragment's onClick, back and changeEnvironmentClickLogo methods, and keeps each button so unbind
 * can detach them. unbind must be called once, after which the fragment no longer holds views from
 * this layout.
 */
package com.melbelia.presentation.modules.forgotemail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;

public class ForgotEmailFragment_ViewBinding implements Unbinder {
  private ForgotEmailFragment target;

  private View view2131296584;

  private View view2131296583;

  private View view2131296411;

  private View view2131296295;

  private View view2131296423;

  @UiThread
  public ForgotEmailFragment_ViewBinding(final ForgotEmailFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the layout lacks this id, so
    // a mismatch shows up at binding time.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.melbelia_phone_button, "method 'onClick'");
    view2131296584 = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap does
    // not dial twice or pop the back stack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.melbelia_ext_phone_button, "method 'onClick'");
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_login_button, "method 'onClick'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_button, "method 'back'");
    view2131296295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageView, "method 'changeEnvironmentClickLogo'");
    view2131296423 = view;
    // The logo's long click is not debounced; the fragment's return value decides whether the long
    // click is consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View clicked) {
        return target.changeEnvironmentClickLogo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotEmailFragment target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;

    // Clearing each listener drops the anonymous classes that hold a reference to the fragment.
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296295.setOnClickListener(null);
    view2131296295 = null;
    view2131296423.setOnLongClickListener(null);
    view2131296423 = null;
  }
}
