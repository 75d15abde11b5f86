/*
 * Builds a compound button by inflating a layout that holds a title text and an icon image into
 * this horizontal container. When XML attributes are given, it then sets the title, the title's
 * color and the icon from the IconButton styleable. Every constructor ends in init, so both views
 * exist right after construction.
 */
package com.melbelia.presentation.common.views.buttons;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.R;

/**
 * This class is the component used for make the buttons with text and icons.
 */
public class IconButton extends LinearLayout {

    private TextView titleText;
    private ImageView icon;

    public IconButton(Context context) {
        super(context);
        // Built in code there are no attributes, so the text, color and image stay as the layout
        // inflated them.
        init(null, 0, 0);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public IconButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public IconButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Method for initialize the component.
     * Uses an AttributeSet for set the title, the text color and the icon.
     */
    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {
        inflate(getContext(), R.layout.button_icon, this);

        titleText = (TextView) findViewById(R.id.title);
        icon = (ImageView) findViewById(R.id.icon);

        if (attrs != null) {
            // The indexes below are positions in R.styleable.IconButton: 0 is the text color, 1
            // the icon and 2 the title.
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.IconButton, defStyle, defStyleRes);

            titleText.setText(a.getString(2));
            // Falls back to white when the color attribute is absent.
            titleText.setTextColor(a.getColor(0, ContextCompat.getColor(getContext(), R.color.white)));
            icon.setImageDrawable(a.getDrawable(1));

            // Returns the TypedArray to the framework's pool, so it must not be read after this.
            a.recycle();
        }
    }

}
