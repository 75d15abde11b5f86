/*
 * Connects a FooterToolbar to its four tab items. Each item is looked up by id in source, cast to
 * FooterToolbarItem, stored on the target and given a click listener that calls its tap method.
 * Each tab view is kept in its own field, so unbind can detach those listeners and drop the
 * references. unbind may run only once; a second call throws.
 */
package com.melbelia.presentation.common.views.footer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbelia.R;

public class FooterToolbar_ViewBinding implements Unbinder {
   private FooterToolbar target;

   /**
    * Tab views in order home, consumption, receipt and rate, kept so their listeners can be
    * cleared in unbind.
    */
   private View view2131296415;
   private View view2131296336;
   private View view2131296539;
   private View view2131296536;

   @UiThread
   public FooterToolbar_ViewBinding(FooterToolbar target) {
      this(target, target);
   }

   @UiThread
   public FooterToolbar_ViewBinding(final FooterToolbar target, View source) {
      this.target = target;

      View view;
      // findRequiredView throws with this description if the id is absent, and castView throws if
      // the view is not a FooterToolbarItem.
      view = Utils.findRequiredView(source, R.id.home_button, "field 'homeItem' and method 'goHome'");
      target.homeItem = Utils.castView(view, R.id.home_button, "field 'homeItem'", FooterToolbarItem.class);
      view2131296415 = view;
      // Each listener passes the clicked view to its tap method, which marks that view selected
      // through updateSelectedColors. Rapid repeat taps are filtered before the call.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.goHome(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.consumption_button, "field 'consumptionItem' and method 'goToConsumption'");
      target.consumptionItem = Utils.castView(view, R.id.consumption_button, "field 'consumptionItem'", FooterToolbarItem.class);
      view2131296336 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.goToConsumption(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.receipt_button, "field 'receiptItem' and method 'goToReceipt'");
      target.receiptItem = Utils.castView(view, R.id.receipt_button, "field 'receiptItem'", FooterToolbarItem.class);
      view2131296539 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.goToReceipt(clicked);
         }
      });
      view = Utils.findRequiredView(source, R.id.rate_button, "field 'rateItem' and method 'goToMyRate'");
      target.rateItem = Utils.castView(view, R.id.rate_button, "field 'rateItem'", FooterToolbarItem.class);
      view2131296536 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.goToMyRate(clicked);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      // The local copy and null check make a second unbind throw instead of clearing twice.
      FooterToolbar target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // After this, the toolbar's tap handlers and setters must not run, since they dereference
      // these fields.
      target.homeItem = null;
      target.consumptionItem = null;
      target.receiptItem = null;
      target.rateItem = null;

      // Removing the listeners drops the anonymous classes that capture the toolbar.
      view2131296415.setOnClickListener(null);
      view2131296415 = null;
      view2131296336.setOnClickListener(null);
      view2131296336 = null;
      view2131296539.setOnClickListener(null);
      view2131296539 = null;
      view2131296536.setOnClickListener(null);
      view2131296536 = null;
   }
}
