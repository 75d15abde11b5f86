package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Same fields and constructor shape as WebContentBaseBinding, all fixed at construction.
 */
public abstract class WebCardBinding3 extends ViewDataBinding {
   public final ConstraintLayout headerLayout;
   public final ConstraintLayout contentLayout;
   public final TextView titleView;
   public final View overlayView;
   public final WebView webView;

   /**
    * Header comes before content. Both are ConstraintLayout, so order alone decides.
    */
   public WebCardBinding3(Object bindingComponent, View root, int localFieldCount, ConstraintLayout headerLayout, ConstraintLayout contentLayout, TextView titleView, View overlayView, WebView webView) {
      super(bindingComponent, root, localFieldCount);
      this.headerLayout = headerLayout;
      this.contentLayout = contentLayout;
      this.titleView = titleView;
      this.overlayView = overlayView;
      this.webView = webView;
   }
}
