/*
 * Shows a number as three text views (whole part, decimal part and unit) inflated from a layout,
 * with size, color and bold font read from XML attributes in init. Each of the three setters
 * writes the texts and decides whether the decimal view is visible. Each setter also stores a
 * spoken description both in the description field and as the content description, and the
 * accessibility delegate reads that field when it builds node info. Each setter ends with
 * updateMargins, which pads the decimal and unit views by text size and turns commas in the
 * decimal text into apostrophes.
 */
package com.melbelia.presentation.common.views.textview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melbelia.R;
import com.melbelia.presentation.common.utils.StringUtils;

import uk.co.chrisjenx.calligraphy.CalligraphyUtils;

public class NumberMelbeliaTextView extends RelativeLayout {

    private TextView integerTextView;
    private TextView decimalTextView;
    private TextView unitTextView;

    /**
     * Spoken text for the whole view. Every setter overwrites it together with
     * setContentDescription, and the delegate copies it into the accessibility node, so the two
     * must always be set together.
     */
    private String description = "";

    private View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate() {
        @Override
        public void onInitializeAccessibilityNodeInfo(final View host, final AccessibilityNodeInfo info) {
            super.onInitializeAccessibilityNodeInfo(host, info);
            // Node info takes its description from the field, not from getContentDescription();
            // the two event overrides below only call super.
            info.setContentDescription(description);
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

    public NumberMelbeliaTextView(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public NumberMelbeliaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public NumberMelbeliaTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle, 0);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NumberMelbeliaTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Initialize the view and bind the TextViews from layout.
     */
    private void init(AttributeSet attrs, int defStyle, int defStyleRes) {
        // Inflating with this view as root attaches the layout's children here, so the lookups
        // below search inside this view.
        View v = inflate(getContext(), R.layout.view_number_melbelia, this);

        integerTextView = (TextView) v.findViewById(R.id.text_integer);
        decimalTextView = (TextView) v.findViewById(R.id.text_decimals);
        unitTextView = (TextView) v.findViewById(R.id.text_unit);

        setAccessibilityDelegate(accessibilityDelegate);
        setContentDescription(description);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NumberMelbeliaTextView,
                    defStyle, defStyleRes);
            // Indexes 0, 1 and 2 are positions in R.styleable.NumberMelbeliaTextView and must match
            // its attribute order.
            int textColor = typedArray.getColor(1,
                    ContextCompat.getColor(getContext(), R.color.orangeMelbelia));
            // The size is read in pixels and is 50 px when the attribute is missing. The decimal
            // and unit views get half of it, e.g. 50 becomes 25 px.
            float integerSize = typedArray.getDimensionPixelSize(2, 50);
            boolean bold = typedArray.getBoolean(0, false);
            integerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, integerSize);
            decimalTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, integerSize / 2);
            unitTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, integerSize / 2);
            integerTextView.setTextColor(textColor);
            decimalTextView.setTextColor(textColor);
            unitTextView.setTextColor(textColor);
            // Bold applies the bold font to all three views through Calligraphy; when false, each
            // view keeps the font it already has.
            if (bold) {
                CalligraphyUtils.applyFontToTextView(getContext(), integerTextView, getContext().getString(R.string.font_bold));
                CalligraphyUtils.applyFontToTextView(getContext(), decimalTextView, getContext().getString(R.string.font_bold));
                CalligraphyUtils.applyFontToTextView(getContext(), unitTextView, getContext().getString(R.string.font_bold));
            }
            typedArray.recycle();
        }
    }

    /**
     * Sets the value to show. The decimals will be shown only if they are not 0.
     *
     * @param number  number value to show.
     * @param units   unit to append with the number.
     */
    public void setValue(double number, String units) {
        String integerText = StringUtils.wholePartCurrencyFormat(number);
        String decimalsText = StringUtils.decimalPartCurrencyFormat(Math.abs(number), 2);
        // Fractional part by truncation toward zero: 12.5 - 12 = 0.5 shows the decimals, 12.0
        // gives 0 and hides them, and -3.25 - (-3) = -0.25 shows them as well.
        double decimal = number - ((long) number);

        integerTextView.setText(integerText);
        decimalTextView.setText(decimalsText);
        decimalTextView.setVisibility(decimal == 0 ? GONE : VISIBLE);
        // The unit view gets units before the case changes below, so those changes only alter the
        // spoken description.
        unitTextView.setText(units);

        // Units other than GB and MB are lowercased for the description, e.g. "KWh" becomes "kwh".
        if (!units.equals("GB") && !units.equals("MB")) {
            units = units.toLowerCase();
        }

        if (units.equals(getContext().getString(R.string.unit_second))) {
            // The unit becomes the plural resource text, chosen by the number truncated to int, so
            // 1.9 seconds picks the form for 1.
            units = getContext().getResources().getQuantityString(R.plurals.second, (int) number);
        }

        // Decimals join the description only when the decimal view is visible.
        description = !(decimal == 0) ? integerText + decimalsText + units : integerText + units;
        setContentDescription(!(decimal == 0) ? integerText + decimalsText + units : integerText + units);

        // This must run last because it reads the text just set and rewrites its commas.
        updateMargins();
    }

    /**
     * Sets the value to show. The decimals will be shown only if they are not null
     * and we use a coma to separate them from the integer.
     *
     * @param integer part of the number formatted.
     * @param decimal part of the number formatted.
     * @param units   unit to append with the number.
     */
    public void setValue(String integer, String decimal, String units) {
        integerTextView.setText(integer);
        if (decimal != null) {
            // The comma added here shows as an apostrophe after updateMargins, while the
            // description keeps the comma.
            String decimalText = "," + decimal;
            decimalTextView.setText(decimalText);
        }
        decimalTextView.setVisibility(decimal == null ? GONE : VISIBLE);
        unitTextView.setText(units);

        String number = decimal == null ? integer + units : integer + "," + decimal + units;
        description = number;
        setContentDescription(number);

        updateMargins();
    }

    /**
     * Clears the three texts only; the decimal visibility and the description keep their last
     * values.
     */
    public void reset() {
        integerTextView.setText("");
        decimalTextView.setText("");
        unitTextView.setText("");
    }

    /**
     * Like setValue(double, String), but the decimal view stays visible even for a zero fraction
     * and units keep their case. The description puts a comma between the parts and a space before
     * the unit.
     */
    public void setValueForcedDecimals(double number, String units) {
        String integerText = StringUtils.wholePartCurrencyFormat(number);
        String decimalsText = StringUtils.decimalPartCurrencyFormat(Math.abs(number), 2);

        integerTextView.setText(integerText);
        decimalTextView.setText(decimalsText);
        decimalTextView.setVisibility(VISIBLE);
        unitTextView.setText(units);

        String contentDescription = integerText + "," + decimalsText;
        contentDescription += " " + units;

        description = contentDescription;
        setContentDescription(contentDescription);

        updateMargins();
    }

    /*
    * Adjusts the top padding to the decimal text size and shows the decimal separator as an apostrophe.
    * */
    private void updateMargins() {
        // getTextSize is in pixels. With a 25 px decimal size, 25 > 25 is false, so the padding is
        // 3 px; larger sizes get 5 px.
        int margin = decimalTextView.getTextSize() > 25 ? 5 : 3;
        decimalTextView.setPadding(0, margin, 0, 0);
        unitTextView.setPadding(0, margin, 0, 0);

        // Because every setter calls this, a comma in the decimal text always shows as an
        // apostrophe.
        String text = decimalTextView.getText().toString().replace(",", "'");
        decimalTextView.setText(text);
    }

}
