/*
 * Finds the fragment's three views by id inside a source view, stores them in its fields, and
 * routes button clicks to clickAnswerphoneButton. The lookups are required, so a missing id or a
 * view of the wrong type fails in the constructor. unbind clears the fields, removes the click
 * listener and drops the target. A second unbind call throws IllegalStateException.
 */
package com.melbelia.presentation.modules.voicemail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;
import com.melbelia.presentation.common.views.infobar.InfoTitleBar;

public class VoiceMailFragment_ViewBinding implements Unbinder {
  private VoiceMailFragment target;

  /**
   * Holds the button view so that unbind can remove its click listener after the fragment's fields
   * are cleared.
   */
  private View view2131296672;

  @UiThread
  public VoiceMailFragment_ViewBinding(final VoiceMailFragment target, View source) {
    this.target = target;

    View view;
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_list, "field 'infoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.voice_mail_button, "field 'voiceMailButton' and method 'clickAnswerphoneButton'");
    target.voiceMailButton = Utils.castView(view, R.id.voice_mail_button, "field 'voiceMailButton'", Button.class);
    view2131296672 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so one tap
    // sends one change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickAnswerphoneButton(clicked);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", InfoTitleBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    VoiceMailFragment target = this.target;
    // A cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoLayout = null;
    target.voiceMailButton = null;
    target.titleBar = null;

    view2131296672.setOnClickListener(null);
    view2131296672 = null;
  }
}
