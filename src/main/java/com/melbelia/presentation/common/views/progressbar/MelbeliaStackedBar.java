package com.melbelia.presentation.common.views.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.melbelia.R;

/**
 * A bar of one segment per day of the bill cycle; the days already gone are filled.
 */
public class MelbeliaStackedBar extends View {

    private int segments;
    private int filledSegments;
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MelbeliaStackedBar(Context context) {
        this(context, null);
    }

    public MelbeliaStackedBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MelbeliaStackedBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        filledPaint.setColor(ContextCompat.getColor(context, R.color.orangeMelbelia));
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.dot_gray_color));
    }

    public void setNumberOfSegments(int segments, int filledSegments) {
        this.segments = segments;
        this.filledSegments = filledSegments;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (segments <= 0) {
            return;
        }
        float gap = getResources().getDisplayMetrics().density;
        float width = (getWidth() - gap * (segments - 1)) / segments;
        for (int i = 0; i < segments; i++) {
            float left = i * (width + gap);
            canvas.drawRect(left, 0, left + width, getHeight(), i < filledSegments ? filledPaint : emptyPaint);
        }
    }
}
