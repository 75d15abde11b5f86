/*
 * Bottom navigation bar of four FooterToolbarItem tabs at positions 0 to 3: home, consumption,
 * receipt and rate. The constructors inflate the tab layout into this frame, and onFinishInflate
 * binds the items and marks home selected. Each tap recolours the tabs and reports its position to
 * the listener. setSelectedTab does the same recolouring without notifying. setButton and the
 * pay-type setters change a tab's label and icon.
 */
package com.melbelia.presentation.common.views.footer;

import android.annotation.TargetApi;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.R;

public class FooterToolbar extends FrameLayout {
   /**
    * Null until onFinishInflate binds them, so every setter and setSelectedTab needs a toolbar
    * that has finished inflating.
    */
   @BindView(R.id.home_button) FooterToolbarItem homeItem;
   @BindView(R.id.consumption_button) FooterToolbarItem consumptionItem;
   @BindView(R.id.receipt_button) FooterToolbarItem receiptItem;
   @BindView(R.id.rate_button) FooterToolbarItem rateItem;

   /**
    * Receives the tapped tab's position, 0 to 3, the same numbering setButton and setSelectedTab
    * use.
    */
   public interface FooterToolbarListener {
      void onTabSelected(int position);
   }

   private FooterToolbarListener footerToolbarListener;

   public FooterToolbar(Context context) {
      super(context);
      init();
   }

   public FooterToolbar(Context context, AttributeSet attrs) {
      super(context, attrs);
      init();
   }

   public FooterToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      init();
   }

   @TargetApi(21)
   public FooterToolbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
      init();
   }

   /**
    * Every constructor calls this, so the item views exist before onFinishInflate binds them.
    */
   private void init() {
      inflate(getContext(), R.layout.toolbar_footer, this);
   }

   @Override
   protected void onFinishInflate() {
      super.onFinishInflate();
      // Home is selected at start, so one tab is highlighted before any tap.
      ButterKnife.bind(this);
      homeItem.setSelected(true);
   }

   public void setFooterToolbarListener(FooterToolbarListener footerToolbarListener) {
      this.footerToolbarListener = footerToolbarListener;
   }

   /**
    * A position outside 0 to 3 matches no case and changes nothing.
    */
   public void setButton(int position, String title, @DrawableRes int iconResource) {
      switch (position) {
         case 0:
            homeItem.setContent(title, iconResource);
            break;
         case 1:
            consumptionItem.setContent(title, iconResource);
            break;
         case 2:
            receiptItem.setContent(title, iconResource);
            break;
         case 3:
            rateItem.setContent(title, iconResource);
            break;
      }
   }

   /**
    * All four tabs are cleared first, so at most one stays highlighted; setSelectedTab(5) leaves
    * every tab grey. Unlike a tap, this never calls the listener.
    */
   public void setSelectedTab(int position) {
      homeItem.setSelected(false);
      consumptionItem.setSelected(false);
      receiptItem.setSelected(false);
      rateItem.setSelected(false);
      switch (position) {
         case 0:
            homeItem.setSelected(true);
            break;
         case 1:
            consumptionItem.setSelected(true);
            break;
         case 2:
            receiptItem.setSelected(true);
            break;
         case 3:
            rateItem.setSelected(true);
            break;
      }
   }

   /**
    * Both pay-type setters rewrite only the receipt tab, position 2, switching its label and icon
    * between invoice and recharge.
    */
   public void setPostPayType() {
      receiptItem.setContent(getContext().getString(R.string.invoice_tab), R.drawable.ic_invoice);
   }

   public void setPrePayType() {
      receiptItem.setContent(getContext().getString(R.string.recharge_tab), R.drawable.ic_recharge);
   }

   /**
    * Each tap handler highlights the tapped view, then reports its fixed position; the listener is
    * optional.
    */
   @OnClick(R.id.home_button)
   public void goHome(View view) {
      updateSelectedColors(view);
      if (footerToolbarListener != null) {
         footerToolbarListener.onTabSelected(0);
      }
   }

   @OnClick(R.id.consumption_button)
   public void goToConsumption(View view) {
      updateSelectedColors(view);
      if (footerToolbarListener != null) {
         footerToolbarListener.onTabSelected(1);
      }
   }

   @OnClick(R.id.receipt_button)
   public void goToReceipt(View view) {
      updateSelectedColors(view);
      if (footerToolbarListener != null) {
         footerToolbarListener.onTabSelected(2);
      }
   }

   @OnClick(R.id.rate_button)
   public void goToMyRate(View view) {
      updateSelectedColors(view);
      if (footerToolbarListener != null) {
         footerToolbarListener.onTabSelected(3);
      }
   }

   /**
    * The clicked view is one of the four items, so its overridden setSelected applies the orange
    * colour.
    */
   private void updateSelectedColors(View view) {
      homeItem.setSelected(false);
      consumptionItem.setSelected(false);
      receiptItem.setSelected(false);
      rateItem.setSelected(false);
      view.setSelected(true);
   }
}
