/*
 * Fills one voice-call row from a VoiceCallInfoBo. ButterKnife binds the row's views once in the
 * constructor. Each render call then writes the contact name, number, date, charge, duration,
 * category and call-direction icon, and sets accessibility descriptions that combine these values.
 * The icon and left-layout descriptions read text that earlier steps wrote, so the steps must run
 * in the order render uses.
 */
package com.melbelia.presentation.modules.consumption.voice.consumptionvoicelist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.R;
import com.melbelia.domain.bean.VoiceCallInfoBo;
import com.melbelia.presentation.common.utils.DateUtils;
import com.melbelia.presentation.common.utils.StringUtils;
import com.melbelia.presentation.common.utils.TimeUtils;

import java.util.Date;

public class VoiceCallsViewHolder extends RecyclerView.ViewHolder  {

    @BindView(R.id.name_text)
    TextView phoneName;
    @BindView(R.id.phone_text)
    TextView phoneNumber;
    @BindView(R.id.date_text)
    TextView dateText;
    @BindView(R.id.duration_text)
    TextView durationText;
    @BindView(R.id.type_text)
    TextView typeText;
    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.call_icon)
    ImageView callIcon;
    @BindView(R.id.row)
    LinearLayout rowView;
    @BindView(R.id.left_layout)
    LinearLayout leftLayout;

    public VoiceCallsViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * Order matters here. changeCallIcon reads phoneName's text, so renderLineName must run first.
     * setLeftLayoutAccessibility reads the icon description and the phone text, so it must run
     * after both.
     */
    public void render(VoiceCallInfoBo voiceCallInfo, int index) {
        renderLineName(voiceCallInfo.getContactName());
        renderLinePhone(voiceCallInfo.getMsisdn());
        renderDateCall(voiceCallInfo.getDate());
        renderCharge(voiceCallInfo.getCharge());
        renderDuration(voiceCallInfo.getDuration());
        renderCategory(voiceCallInfo.getCategory());
        changeCallIcon(voiceCallInfo.getType());
        setLeftLayoutAccessibility();
        // Stripes rows by index parity. For example, index 1 gets the gray background, while
        // indexes 0 and 2 get white.
        rowView.setBackgroundColor(ContextCompat.getColor(getContext(), index % 2 == 1 ? R.color.login_gray_bg : R.color.white));
    }

    /**
     * The Integer is unboxed by the switch, so a null category throws NullPointerException. Codes
     * other than 10, 11 and 12 leave the label empty.
     */
    private void renderCategory(Integer category) {
        String type = "";
        // 10: national, 11: premium, 12: roaming
        switch (category) {
            case 10:
                type = getContext().getString(R.string.category_national);
                break;
            case 11:
                type = getContext().getString(R.string.category_premium);
                break;
            case 12:
                type = getContext().getString(R.string.category_roaming);
                break;
            default:
                break;
        }
        typeText.setText(type);
    }

    private void renderLinePhone(String msisdn) {
        phoneNumber.setText(msisdn);
    }

    /**
     * A null name clears the text as well as hiding the view. Clearing matters because holders are
     * reused, and changeCallIcon then picks the description without a name.
     */
    private void renderLineName(String contactName) {
        if (contactName != null) {
            phoneName.setText(contactName);
        } else {
            phoneName.setText("");
        }
        phoneName.setVisibility(contactName != null ? View.VISIBLE : View.GONE);
    }

    /**
     * The Long is unboxed into java.util.Date, which reads it as milliseconds since the epoch; a
     * null value throws. The spoken description swaps each pipe for a hyphen, so the pattern is
     * read as dd-MM-yyyy (HH:mm).
     */
    private void renderDateCall(Long datePattern) {
        String date = DateUtils.stringFromDate(new Date(datePattern), "dd|MM|yyyy (HH:mm)");
        dateText.setText(date);
        dateText.setContentDescription(date.replace("|", "-"));
    }

    /**
     * The same duration value gives two strings: a short one for display and a longer one for the
     * content description.
     */
    private void renderDuration(Long duration) {
        TimeUtils timeUtils = new TimeUtils(getContext());
        String durationText = timeUtils.stringOfDuration(duration);
        String durationDescription = timeUtils.stringOfDurationDescription(duration);
        this.durationText.setText(durationText);
        this.durationText.setContentDescription(durationDescription);
    }

    /**
     * Shows the formatted amount followed by a euro sign. Any exception thrown while formatting
     * leaves the price blank instead of failing the bind.
     */
    private void renderCharge(Float charge) {
        try {
            priceText.setText(String.format("%s\u20AC", StringUtils.currencyFormatWithAllFractionPart(charge)));
        }
        catch (Exception e) {
            priceText.setText("");
        }
    }

    private Context getContext() {
        return itemView.getContext();
    }

    /**
     * The Integer is unboxed by the switch, so null throws. Code 3 gives a red forwarded icon and
     * code 2 a green incoming icon; every other code falls to the blue outgoing icon. Each branch
     * uses the description that includes the name only when phoneName has text.
     */
    private void changeCallIcon(Integer type) {
        int icon, color;
        String contentDescription;
        // 2: incoming, 3: forwarded, anything else: outgoing
        switch (type) {
            case 3:
                icon = R.drawable.ic_forwarded_call;
                color = R.color.red;
                contentDescription = TextUtils.isEmpty(phoneName.getText()) ?
                        getContext().getString(R.string.accessibility_ic_forwarded_call) :
                        getContext().getString(R.string.accessibility_ic_forwarded_call_with_name, phoneName.getText());
                break;
            case 2:
                icon = R.drawable.ic_incoming_call;
                color = R.color.incoming_green;
                contentDescription = TextUtils.isEmpty(phoneName.getText()) ?
                        getContext().getString(R.string.accessibility_ic_incoming_call) :
                        getContext().getString(R.string.accessibility_ic_incoming_call_with_name, phoneName.getText());
                break;
            default:
                icon = R.drawable.ic_outgoing_call;
                color = R.color.outgoing_blue;
                contentDescription = TextUtils.isEmpty(phoneName.getText()) ?
                        getContext().getString(R.string.accessibility_ic_outgoing_call) :
                        getContext().getString(R.string.accessibility_ic_outgoing_call_with_name, phoneName.getText());
                break;
        }

        // The colour resource is resolved to a colour value and tints the icon drawable.
        callIcon.setColorFilter(ContextCompat.getColor(getContext(), color));
        callIcon.setImageResource(icon);
        callIcon.setContentDescription(contentDescription);
    }

    /**
     * Builds a combined description of the form "icon description, phone number phrase". This
     * relies on changeCallIcon having already set the icon description; otherwise toString would
     * be called on null.
     */
    private void setLeftLayoutAccessibility() {
        leftLayout.setContentDescription(callIcon.getContentDescription().toString() + ", " +
                getContext().getString(R.string.accessibility_phone_number, phoneNumber.getText()));
    }
}
