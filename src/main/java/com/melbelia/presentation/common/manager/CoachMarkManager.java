/*
 * Shows a one-time coach-mark overlay in a full-window dialog, which the constructor builds once,
 * and stores a flag in the default shared preferences after the user taps it away. Callers first
 * place its two highlight circles over views that are already laid out, using the two position
 * setters, and then call showCoachMark. Once the flag is stored, showCoachMark returns early.
 */
package com.melbelia.presentation.common.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.melbelia.R;
import com.melbelia.presentation.common.utils.DeviceUtils;

public class CoachMarkManager {

    private Context context;
    private Dialog dialog;
    private final String KEY_COACHMARK_SHOWED = "Coachmark_showed";

    public CoachMarkManager(Context context) {
        this.context = context;

        dialog = new Dialog(context, R.style.CoachmarkDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.coachmark_bg)));
        }
        dialog.setContentView(R.layout.dialog_coachmark);
        dialog.setCanceledOnTouchOutside(true);
        // This tap is the only place the flag is stored. Cancelling by touching outside closes the
        // dialog without storing it, so the overlay shows again on the next call.
        dialog.findViewById(R.id.parent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                setCoachmarkShowed();
            }
        });
    }

    public void showCoachMark() {
        if (isCoachmarkShowed()) {
            return;
        }
        // A dialog needs a live activity window, so a non-Activity context or a finishing activity
        // skips showing and leaves the flag unset.
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    private void setCoachmarkShowed() {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(KEY_COACHMARK_SHOWED, true).apply();
    }

    public boolean isCoachmarkShowed() {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_COACHMARK_SHOWED, false);
    }

    public void setConsumptionCirclePosition(View consumptionViewContainer) {
        int[] position = new int[2];
        consumptionViewContainer.getLocationOnScreen(position);
        ImageView consumptionCircle = (ImageView) dialog.findViewById(R.id.consumption_circle);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) consumptionCircle.getLayoutParams();
        // Places the circle's left edge 35dp left of the container's center. With x=100, width 200
        // and 35dp = 70px, the margin is 100 + 100 - 70 = 130. An unmeasured view gives width 0.
        params.leftMargin = position[0] + (consumptionViewContainer.getMeasuredWidth() / 2) - (int) DeviceUtils.convertDpToPixel(35, context);

        consumptionCircle.setLayoutParams(params);
        consumptionCircle.requestLayout();
    }

    public void setMyRateCirclePosition(View myRateViewContainer) {
        int[] position = new int[2];
        myRateViewContainer.getLocationOnScreen(position);
        ImageView myRateCircle = (ImageView) dialog.findViewById(R.id.my_rate_circle);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) myRateCircle.getLayoutParams();

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        if (wm != null) {
            wm.getDefaultDisplay().getSize(size);
        }

        // Applies the same offset from the display's right edge. With display width 1080, x=800,
        // view width 200 and 35dp = 70px, the margin is 1080 - 800 - 100 - 70 = 110.
        params.rightMargin = size.x - position[0] - (myRateViewContainer.getMeasuredWidth() / 2) - (int) DeviceUtils.convertDpToPixel(35, context);

        myRateCircle.setLayoutParams(params);
        myRateCircle.requestLayout();
    }
}
