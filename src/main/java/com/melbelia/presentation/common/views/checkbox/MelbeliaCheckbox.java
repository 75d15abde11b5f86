/*
 * A checkbox with a tappable label: it inflates a layout holding a TextView and a CheckBox, reads
 * the label text and initial state from XML attributes, and turns label taps into toggles. Every
 * state change of the box, whether from a tap, the label or setChecked, goes to an optional
 * OnChangeStateListener.
 */
package com.melbelia.presentation.common.views.checkbox;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.R;

public class MelbeliaCheckbox extends LinearLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private TextView textView;
    private CheckBox checkBox;
    private OnChangeStateListener listener;

    public MelbeliaCheckbox(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public MelbeliaCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public MelbeliaCheckbox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public MelbeliaCheckbox(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {
        // Inflating with this as root attaches the layout here, so v is this and the lookups
        // search the inflated children.
        View v = inflate(getContext(), R.layout.checkbox_melbelia, this);
        textView = v.findViewById(R.id.text);
        checkBox = v.findViewById(R.id.checkbox);

        textView.setOnClickListener(this);
        // Registered before the XML state is applied, but no listener can be set during
        // construction, so that initial change reaches no one.
        checkBox.setOnCheckedChangeListener(this);

        if (attrs != null) {
            // Indices 0 and 1 depend on the attribute order in R.styleable.MelbeliaCheckbox;
            // reordering it swaps text and state.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MelbeliaCheckbox, defStyle, defStyleRes);

            textView.setText(a.getString(0));
            // Without the attribute the box starts checked.
            checkBox.setChecked(a.getBoolean(1, true));

            a.recycle();

        }
    }

    public boolean isChecked() {
        return checkBox.isChecked();
    }

    /**
     * CompoundButton notifies only when the state actually changes, so setting the current value
     * does not reach the listener.
     */
    public void setChecked(boolean checked) {
        checkBox.setChecked(checked);
    }

    public void setOnChangeStateListener(OnChangeStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Toggling the box rather than calling the listener directly sends label taps through the
        // same change path as box taps.
        checkBox.setChecked(!checkBox.isChecked());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onChangeState(isChecked);
        }
    }

    public interface OnChangeStateListener {
        void onChangeState(boolean active);
    }
}
