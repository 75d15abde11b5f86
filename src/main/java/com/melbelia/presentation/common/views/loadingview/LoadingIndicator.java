/*
 * Draws a spinner image that steps its rotation on a timer while attached to a window. A Runnable
 * adds 30 degrees, invalidates, and reposts itself as long as the view stays attached. onDraw
 * rotates the canvas about the centre before the image is drawn. With the default 83 ms frame
 * time, 12 steps make one turn in about one second.
 */
package com.melbelia.presentation.common.views.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.melbelia.R;

public class LoadingIndicator extends AppCompatImageView {

  private Runnable mUpdateViewRunnable;
  private float mRotateDegrees;
  private int mFrameTime;
  private boolean mNeedToUpdateView;


  public LoadingIndicator(Context context) {
    super(context);
    init();
  }

  public LoadingIndicator(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    setImageResource(R.drawable.hud_spinner);
    mFrameTime = 83;

    // initialize the Runnable that will be used to animate
    mUpdateViewRunnable = new Runnable() {
      @Override
      public void run() {
        mRotateDegrees += 30.f;
        // The angle wraps to keep it in 0 to 360: for example 330 + 30 gives 360, which becomes 0.
        mRotateDegrees = mRotateDegrees < 360.f ? mRotateDegrees : mRotateDegrees - 360.f;

        invalidate();

        // Once detachment clears this flag, the next run still draws but does not repost, which
        // ends the loop.
        if (mNeedToUpdateView) {
          postDelayed(this, mFrameTime);
        }
      }
    };

    setColorFilter(ContextCompat.getColor(getContext(), R.color.orangeMelbelia));
    setAnimationSpeed(1);
  }

  public void setAnimationSpeed(float speed){
    // The speed divides the base frame time: a speed of 2 gives 41 ms frames after the int cast,
    // and 0.5 gives 166 ms.
    mFrameTime = (int) (83.0f / speed);
  }

  public void setTint(int tint){
    setColorFilter(tint);
  }


  @Override
  protected void onDraw(Canvas c) {
    // The pivot is the view centre, so the spinner turns in place rather than about its top-left
    // corner.
    c.rotate(mRotateDegrees, getWidth() / 2, getHeight() / 2);
    super.onDraw(c);
  }


  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    mNeedToUpdateView = true;
    post(mUpdateViewRunnable);
  }

  @Override
  protected void onDetachedFromWindow() {
    mNeedToUpdateView = false;
    super.onDetachedFromWindow();
  }
}
