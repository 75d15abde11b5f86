/*
 * Fills one message row. render takes a MessageInfoBo and writes its contact name, number, date,
 * charge and category into text views bound by ButterKnife in the constructor, then tints the
 * bound row layout by position. Each helper formats one field and reads resources through the item
 * view's context.
 */
package com.melbelia.presentation.modules.consumption.sms.consumptionmessageslist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.R;
import com.melbelia.domain.bean.MessageInfoBo;
import com.melbelia.presentation.common.utils.DateUtils;
import com.melbelia.presentation.common.utils.StringUtils;

import java.util.Date;

public class MessagesViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.name_text)
    TextView phoneName;

    @BindView(R.id.phone_text)
    TextView phoneNumber;

    @BindView(R.id.date_text)
    TextView dateText;

    @BindView(R.id.type_text)
    TextView typeText;

    @BindView(R.id.price_text)
    TextView priceText;

    @BindView(R.id.row)
    LinearLayout rowView;


    public MessagesViewHolder(View view) {
        super(view);
        // Binding must happen before render, since every helper writes to these fields.
        ButterKnife.bind(this, view);
    }

    public void render(MessageInfoBo messageInfo, int position) {
        renderLineName(messageInfo.getContactName());
        renderLinePhone(messageInfo.getMsisdn());
        renderDateCall(messageInfo.getDate());
        renderCharge(messageInfo.getCharge());
        renderCategory(messageInfo.getCategory());
        // Odd positions get login_gray_bg and even ones white, so rows 0, 1, 2 come out white,
        // gray, white.
        int background = position % 2 == 1 ? R.color.login_gray_bg : R.color.white;
        rowView.setBackgroundColor(ContextCompat.getColor(getContext(), background));
    }

    private void renderCategory(Integer category) {
        String strCategory = "";
        // Each of the five listed codes picks a string resource; any other code falls to default
        // and leaves the type text empty.
        switch (category) {
            case 13:
                strCategory = getContext().getString(R.string.category_sms_national);
                break;
            case 14:
                strCategory = getContext().getString(R.string.category_sms_premium);
                break;
            case 15:
                strCategory = getContext().getString(R.string.category_sms_roaming);
                break;
            case 16:
                strCategory = getContext().getString(R.string.category_mms_national);
                break;
            case 17:
                strCategory = getContext().getString(R.string.category_mms_roaming);
                break;
            default:
                break;
        }

        typeText.setText(strCategory);
    }

    private void renderLinePhone(String phoneNumberText) {
        phoneNumber.setText(phoneNumberText);
        // The accessibility label is built from the text just set, passed as the argument of
        // accessibility_phone_number.
        phoneNumber.setContentDescription(getContext().getString(R.string.accessibility_phone_number, phoneNumber.getText()));
    }

    private void renderLineName(String contactName) {
        if (contactName != null) {
            phoneName.setText(contactName);
        }

        // A null name hides the field instead of clearing it, so any text left from an earlier row
        // stays but is not shown.
        phoneName.setVisibility(contactName == null ? View.GONE : View.VISIBLE);
    }

    private void renderDateCall(Long date) {
        String dateString = DateUtils.stringFromDate(new Date(date), "dd|MM|yyyy (HH:mm)");
        dateText.setText(dateString);
        // Spoken text uses dashes instead of the pipes shown on screen, so dd|MM|yyyy (HH:mm) is
        // read as dd-MM-yyyy (HH:mm).
        dateText.setContentDescription(dateString.replace("|", "-"));
    }

    private void renderCharge(Float charge) {
        try {
            // The euro sign is appended after the formatted amount. If formatting throws,
            // including when charge is null and unboxing fails, the price is left blank.
            priceText.setText(String.format("%s\u20ac", StringUtils.currencyFormatWithAllFractionPart(charge.floatValue())));
        } catch (Exception e) {
            priceText.setText("");
        }
    }

    private Context getContext() {
        return itemView.getContext();
    }
}
