/*
 * Draws one detail row: a styled count with its unit and the entry's uppercased name in a single
 * TextView, plus a separator. render formats the text by consumption type through renderSize, then
 * sets the separator's visibility. Count numbers are orange and bold, while units and the name
 * keep the TextView's own style. Strings, colours and plurals all come from the row's itemView
 * context.
 */
package com.melbelia.presentation.common.views.consumptiondetailview;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.R;
import com.melbelia.presentation.common.bean.consumption.count.DetailCountViewModel;
import com.melbelia.presentation.common.enums.ConsumptionType;
import com.melbelia.presentation.common.utils.SizeUtils;
import com.melbelia.presentation.common.utils.TimeUtils;

public class ConsumptionDetailViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.detail_text)
    TextView detailText;
    @BindView(R.id.separator)
    View separator;

    public ConsumptionDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void render(DetailCountViewModel detailCountViewModel, ConsumptionType type, boolean lastRow) {
        renderSize(detailCountViewModel, type);
        renderSeparator(lastRow);
    }

    private void renderSize(DetailCountViewModel detailCountViewModel, ConsumptionType type) {
        SpannableString detailNumber;
        SpannableString detailUnitNumber;
        SpannableString detailNumberMinute;
        SpannableString detailUnitNumberMinute;
        SpannableString detailNumberSecond;
        SpannableString detailUnitNumberSecond;
        SpannableString detailName;
        CharSequence detail;

        Long value = detailCountViewModel.getCount();
        // getName yields a string resource id, which is resolved with the row's context.
        String name = getContext().getString(detailCountViewModel.getName());

        switch (type) {
            case DATA:
                // SizeUtils returns the number and the unit as separate strings, so the colour and
                // bold spans cover only the number, from index 0 to its length.
                String valueNumber = SizeUtils.humanReadableNumber(value);
                String valueUnit = SizeUtils.humanReadableUnits(value);
                detailNumber = new SpannableString(valueNumber);
                detailNumber.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.orangeMelbelia)),
                        0, detailNumber.length(), 0);
                detailNumber.setSpan(new StyleSpan(Typeface.BOLD), 0, detailNumber.length(), 0);
                detailUnitNumber = new SpannableString(valueUnit);
                detailName = new SpannableString(name.toUpperCase());
                detail = TextUtils.concat(detailNumber, " ", detailUnitNumber, " ", detailName);
                detailText.setText(detail);
                break;
            case VOICE:
                // Minutes and seconds each get their own orange bold number, followed by an
                // uppercased unit label.
                Long minutes = TimeUtils.minutesOfDuration(value);
                Long seconds = TimeUtils.secondsOfDuration(value);

                detailNumberMinute = new SpannableString(minutes + "");
                detailNumberMinute.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.orangeMelbelia)),
                        0, detailNumberMinute.length(), 0);
                detailNumberMinute.setSpan(new StyleSpan(Typeface.BOLD), 0, detailNumberMinute.length(), 0);

                detailUnitNumberMinute = new SpannableString(getContext().getString(R.string.unit_minute).toUpperCase());

                detailNumberSecond = new SpannableString(seconds + "");
                detailNumberSecond.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.orangeMelbelia)),
                        0, detailNumberSecond.length(), 0);
                detailNumberSecond.setSpan(new StyleSpan(Typeface.BOLD), 0, detailNumberSecond.length(), 0);

                detailUnitNumberSecond = new SpannableString(getContext().getString(R.string.unit_second).toUpperCase());

                // seconds1 first holds the minute pair, and seconds2 holds the second pair with a
                // leading space. The reassignment keeps each part under the same rule as the
                // header. Minutes 2 and seconds 5 keep both parts. Minutes 0 and seconds 45 keep
                // only seconds2, so the text opens with its space. Minutes 0 and seconds 0 keep
                // the minute pair showing 0.
                CharSequence seconds1 = TextUtils.concat(detailNumberMinute, " ", detailUnitNumberMinute);
                CharSequence seconds2 = TextUtils.concat(" ", detailNumberSecond, " ", detailUnitNumberSecond);
                seconds1 = TextUtils.concat(minutes > 0 || seconds == 0 ? seconds1 : "",
                                            seconds > 0 ? seconds2 : "");
                detailName = new SpannableString(name.toUpperCase());
                // The chosen time text, a space and the uppercased name make the final row text.
                detail = TextUtils.concat(seconds1, " ", detailName);
                detailText.setText(detail);
                break;
            case MESSAGES:
                detailNumber = new SpannableString(value + "");
                detailNumber.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.orangeMelbelia)),
                        0, detailNumber.length(), 0);
                detailNumber.setSpan(new StyleSpan(Typeface.BOLD), 0, detailNumber.length(), 0);
                // The count is narrowed to int for getQuantityString, which chooses the unit's
                // plural wording from it.
                int totalCount = detailCountViewModel.getCount().intValue();
                String textUnit = getContext().getResources().getQuantityString(R.plurals.messages_text, totalCount);
                detailUnitNumber = new SpannableString(textUnit);
                detailName = new SpannableString(name.toUpperCase());
                // Number, unit and name are joined with single spaces, the same order as the DATA
                // branch.
                detail = TextUtils.concat(detailNumber, " ", detailUnitNumber, " ", detailName);
                detailText.setText(detail);
                break;
        }
    }

    private void renderDetail(String detail) {
        detailText.setText(detail);
    }

    private void renderSeparator(boolean lastRow) {
        // INVISIBLE rather than GONE hides the line but keeps its space in the row layout.
        separator.setVisibility(lastRow ? View.INVISIBLE: View.VISIBLE);
    }

    private Context getContext() {
        // itemView's context supplies every string, colour and plural used in rendering.
        return itemView.getContext();
    }

}
