package com.melbelia.presentation.common.views.buttons;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.R;

/**
 * This class encapsulates the logic of animation and behaviour of the button that contains a
 * clickable arrow.
 */
public class SelectorButton extends LinearLayout implements View.OnClickListener {

    private String description;
    /**
     * Indicates the state of the arrow.
     * If this boolean is true, means that the arrow is in open position.
     */
    private boolean selected;

    private SelectorButtonListener listener;

    /**
     * This interface contains the method that will manage the click event on the arrow button.
     */
    public interface SelectorButtonListener {
        void onClickSelectorButton(boolean selected);
    }

    TextView titleText;
    ImageView selectorIcon;

    /**
     * Constructs of the component
     */
    public SelectorButton(Context context) {
        super(context);
        init(null, 0, 0);
    }

    /**
     * Constructs of the component
     */
    public SelectorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    /**
     * Constructs of the component
     */
    public SelectorButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SelectorButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Method for initialize the component.
     * Uses an AttributeSet (if it's initialized through the .XML)
     * for read their attributes and set these to the components.
     */
    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {
        inflate(getContext(), R.layout.button_selector, this);

        titleText = (TextView) findViewById(R.id.title);
        selectorIcon = (ImageView) findViewById(R.id.selector_icon);

        if (attrs != null) {
            final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SelectorButton, defStyle, defStyleRes);

            titleText.setText(a.getString(0));

            a.recycle();
        }

        setOnClickListener(this);
        setAccessibilityDelegate(accessibilityDelegate);

        // The spoken label is taken from the title once, at inflation. setTitle does not change it
        // later, so callers that rename the button must also call setTitleDescription.
        description = titleText.getText().toString();
    }

    /**
     * This field initializer runs after super() returns but before the constructor body calls
     * init, so the delegate already exists when init installs it.
     */
    private View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // The description is read each time node info is built, so a later setTitleDescription
            // takes effect without reinstalling the delegate.
            info.setContentDescription(getContext().getResources().getString(R.string.accessibility_button, description));
        }

        @Override
        public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onPopulateAccessibilityEvent(host, event);
        }

        @Override
        public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
            super.onInitializeAccessibilityEvent(host, event);
        }
    };

    /**
     * Method for sets the title of the button
     */
    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Method for sets the title description of the button
     */
    public void setTitleDescription(String title) {
        description = title;
    }

    /**
     * Method for set the listener that contains the implementation of the {@link SelectorButtonListener#onClickSelectorButton(boolean)}
     */
    public void setSelectorButtonListener(SelectorButtonListener listener) {
        this.listener = listener;
    }

    /**
     * This is registered on the whole layout, so a tap anywhere on the button toggles the arrow.
     */
    @Override
    public void onClick(View v) {

        // openSelector and closeSelector flip selected before the listener runs, so the listener
        // receives the new state.
        if (selected) {
            closeSelector();
        } else {
            openSelector();
        }

        if (listener != null) {
            listener.onClickSelectorButton(selected);
        }
    }

    /**
     * Using a rotation animation to put the arrow in open position.
     */
    public void openSelector() {
        selected = true;
        // Resetting the angle before rotating makes the arrow always end at 180 degrees, even if a
        // previous animation was still running. closeSelector goes from 180 to 360, which looks
        // the same as 0. Both take 300 ms.
        selectorIcon.setRotation(0);
        selectorIcon.animate().rotationBy(180).setDuration(300);
    }

    /**
     * Using a rotation animation to put the arrow in close position.
     */
    public void closeSelector() {
        selected = false;
        selectorIcon.setRotation(180);
        selectorIcon.animate().rotationBy(180).setDuration(300);
    }

    /**
     * Method use for reset the component: closes the arrow and restores the default title.
     */
    public void resetSelector() {
        // The listener is not called here, so callers must update any state that depends on the
        // selection themselves.
        closeSelector();
        titleText.setText(getContext().getString(R.string.consumption_date_selector_text));
        description = titleText.getText().toString();
    }

}
