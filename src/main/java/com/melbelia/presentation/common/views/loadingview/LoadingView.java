/*
 * Builds a full-screen loading overlay in code: a translucent background that absorbs touches,
 * with a LoadingIndicator centred above it. Every constructor runs the same init, so the overlay
 * looks the same whether it is created in code or inflated. The view tags itself with a fixed
 * string so that other code can find it in a hierarchy by that tag.
 */
package com.melbelia.presentation.common.views.loadingview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.melbelia.R;

public class LoadingView extends RelativeLayout {

  /**
   * This is the tag that init sets on every LoadingView, so a search by this value finds the
   * overlay.
   */
  public static String TAG_LOADING_VIEW = "LOADING_VIEW_TAG";

  public LoadingView(Context context) {
    super(context);
    init();
  }

  public LoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public LoadingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init();
  }


  private void init() {
    // The overlay fills its parent, so it covers all content beneath it while shown.
    setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                    ViewGroup.LayoutParams.MATCH_PARENT));
    this.setTag(TAG_LOADING_VIEW);

    // The loading background; it swallows all touches.
    View loadingBackground = new View(this.getContext());
    loadingBackground.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.login_gray_bg_alpha_50));
    // Returning true consumes every touch event, so taps and scrolls never reach the views under
    // the overlay.
    loadingBackground.setOnTouchListener(new OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return true;
      }
    });
    LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                 ViewGroup.LayoutParams.MATCH_PARENT);

    // The background is added first, so the indicator added after it is drawn on top.
    addView(loadingBackground, layoutParams);

    // The loading and its parameters
    LoadingIndicator loadingIndicator = new LoadingIndicator(this.getContext());

    layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
    // The indicator wraps its image size and is centred, while the background stretches over the
    // whole area.
    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

    addView(loadingIndicator, layoutParams );
  }
}
