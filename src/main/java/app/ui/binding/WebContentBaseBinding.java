package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Holds header and content layouts, a title, an overlay and a web view, all fixed at construction.
 */
public abstract class WebContentBaseBinding extends ViewDataBinding {
   public final ConstraintLayout headerLayout;
   public final ConstraintLayout contentLayout;
   public final TextView titleView;
   public final View overlayView;
   public final WebView webView;

   /**
    * Both layouts are ConstraintLayout, so only the argument order decides which one becomes the
    * header.
    */
   public WebContentBaseBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout headerLayout, ConstraintLayout contentLayout, TextView titleView, View overlayView, WebView webView) {
      super(bindingComponent, root, localFieldCount);
      this.headerLayout = headerLayout;
      this.contentLayout = contentLayout;
      this.titleView = titleView;
      this.overlayView = overlayView;
      this.webView = webView;
   }
}
