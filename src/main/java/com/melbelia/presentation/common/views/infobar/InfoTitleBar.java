/*
 * Shows a title with an info icon, inflated from view_title_info and styled from XML attributes
 * when they are present. Every constructor goes through init, which inflates the layout into this
 * bar and applies the title, icon visibility, text color and text size. Icon taps go through
 * onClick to a listener that is held only weakly, so the caller must keep its own reference to it
 * or the callbacks stop.
 */
package com.melbelia.presentation.common.views.infobar;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.R;

import java.lang.ref.WeakReference;

public class InfoTitleBar extends LinearLayout implements View.OnClickListener {

    public interface InfoButtonListener {
        void onClickInfo(View view);
    }

    private TextView textView;
    private ImageView infoView;
    /**
     * Null until setInfoButtonListener is called; onClick checks both this field and what it
     * refers to.
     */
    private WeakReference<InfoButtonListener> infoButtonListenerWeakReference;

    public InfoTitleBar(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public InfoTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public InfoTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public InfoTitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        View v = inflate(getContext(), R.layout.view_title_info, this);
        textView = (TextView) v.findViewById(R.id.title);
        infoView = (ImageView) v.findViewById(R.id.bt_info);
        infoView.setOnClickListener(this);

        // attrs is null only from the one-argument constructor, which keeps the layout's own text
        // and styling.
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    R.styleable.InfoTitleBar, defStyleAttr, defStyleRes);

            // The indices are positions in the InfoTitleBar styleable array, so they must follow
            // its declared attribute order.
            textView.setText(a.getString(0));
            boolean showInfo = a.getBoolean(1, true);
            // INVISIBLE, unlike GONE, keeps the icon's space, so the title does not shift when the
            // icon is hidden.
            infoView.setVisibility(showInfo ? View.VISIBLE : View.INVISIBLE);

            textView.setTextColor(a.getColor(2,
                    ContextCompat.getColor(getContext(), R.color.textLightGrayColor)));

            // dimens
            float textSize = a.getDimensionPixelSize(3, 0);
            // A result of 0 means the attribute was absent, so the layout's size is kept; the
            // value is already in pixels, hence COMPLEX_UNIT_PX.
            if (textSize > 0)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

            a.recycle();
        }
    }

    public void setTitle(String title) {
        textView.setText(title);
    }

    public void setInfoButtonListener(InfoButtonListener infoButtonListener) {
        this.infoButtonListenerWeakReference = new WeakReference<>(infoButtonListener);
    }

    @Override
    public void onClick(View view) {
        if (infoButtonListenerWeakReference != null) {
            InfoButtonListener listener = infoButtonListenerWeakReference.get();
            // Passes the bar itself, not the tapped icon, as the view.
            if (listener != null) listener.onClickInfo(this);
        }
    }
}
