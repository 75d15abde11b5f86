/*
 * Connects a MelbeliaDialog to the views of the layout passed as source. Each field is looked up
 * by id and type-checked, and both buttons get listeners that forward to onClickButton. The two
 * view fields keep the buttons so unbind can detach those listeners. The target field shows
 * whether the binding is still live.
 */
package com.melbelia.presentation.common.views.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;

/**
 * Binds MelbeliaDialog's views and click handler from its inflated layout. unbind undoes this once.
 */
public class MelbeliaDialog_ViewBinding implements Unbinder {
   /**
    * Set to null by unbind, which is how a second unbind is detected.
    */
   private MelbeliaDialog target;

   /**
    * The white button and then the orange button, kept so unbind can clear their listeners.
    */
   private View view2131296368;
   private View view2131296365;

   @UiThread
   public MelbeliaDialog_ViewBinding(final MelbeliaDialog target, View source) {
      this.target = target;

      View view;
      // Throws if source has no view with this id or the view has another type; the description
      // string goes into that error message.
      target.textTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'textTitle'", TextView.class);
      target.textSubtitle = Utils.findRequiredViewAsType(source, R.id.dialog_subtitle, "field 'textSubtitle'", TextView.class);
      target.textMessage = Utils.findRequiredViewAsType(source, R.id.dialog_msg, "field 'textMessage'", TextView.class);
      // The button is found as a plain view first, then cast, because the same view also gets the
      // click listener.
      view = Utils.findRequiredView(source, R.id.dialog_white_button, "field 'whiteButton' and method 'onClickButton'");
      target.whiteButton = Utils.castView(view, R.id.dialog_white_button, "field 'whiteButton'", Button.class);
      view2131296368 = view;
      // The debouncing listener filters rapid repeat taps before calling onClickButton.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClickButton(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.dialog_orage_button, "field 'orangeButton' and method 'onClickButton'");
      target.orangeButton = Utils.castView(view, R.id.dialog_orage_button, "field 'orangeButton'", Button.class);
      view2131296365 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClickButton(clicked);
         }
      });
      target.dialogIcon = Utils.findRequiredViewAsType(source, R.id.dialog_icon, "field 'dialogIcon'", ImageView.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      MelbeliaDialog target = this.target;
      // Reading and clearing target first makes unbind single-use: a second call finds null and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      target.textTitle = null;
      target.textSubtitle = null;
      target.textMessage = null;
      target.whiteButton = null;
      target.orangeButton = null;
      target.dialogIcon = null;

      // Removing the listeners drops the anonymous classes, which capture the dialog.
      view2131296368.setOnClickListener(null);
      view2131296368 = null;
      view2131296365.setOnClickListener(null);
      view2131296365 = null;
   }
}
