/*
 * Fills one daily data row with its date, its charge in euros, a category label and a size value,
 * and alternates the row background by position.
 */
package com.melbelia.presentation.modules.consumption.data.consumptiondatalist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.R;
import com.melbelia.data.bean.datadaily.DataDailyInfo;
import com.melbelia.presentation.common.utils.DateUtils;
import com.melbelia.presentation.common.utils.SizeUtils;
import com.melbelia.presentation.common.utils.StringUtils;

import java.util.Date;

public class DataDailyViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.date_text)
    TextView dateText;

    @BindView(R.id.size_text)
    TextView sizeText;

    @BindView(R.id.type_text)
    TextView typeText;

    @BindView(R.id.price_text)
    TextView priceText;

    @BindView(R.id.row)
    RelativeLayout rowView;

    public DataDailyViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * The date and category getters are unboxed by the helpers below, so both must be non-null or
     * a NullPointerException is thrown. Odd positions get login_gray_bg and even ones white, so
     * position 3 is gray and position 4 is white.
     */
    public void render(DataDailyInfo dataDailyInfo, int position) {
        renderDateCall(dataDailyInfo.getDate());
        renderCharge(dataDailyInfo.getCharge());
        renderCategory(dataDailyInfo.getCategory());
        renderDuration(dataDailyInfo.getDuration());
        rowView.setBackgroundColor(ContextCompat.getColor(getContext(), (position % 2 == 1) ? R.color.login_gray_bg : R.color.white));
    }

    /**
     * Codes 10, 11 and 12 pick the national, premium and roaming strings; any other value leaves
     * the type text empty.
     */
    private void renderCategory(Integer Category) {
        String categoryText = "";
        switch (Category) {
            case 11:
                categoryText = getContext().getString(R.string.category_premium);
                break;
            case 12:
                categoryText = getContext().getString(R.string.category_roaming);
                break;
            case 10:
                categoryText = getContext().getString(R.string.category_national);
                break;
        }
        typeText.setText(categoryText);
    }

    /**
     * The visible date uses pipe separators, while the content description swaps them for dashes,
     * so a screen reader gets the dd-MM-yyyy form.
     */
    private void renderDateCall(Long date) {
        String stringDate = DateUtils.stringFromDate(new Date(date), "dd|MM|yyyy");
        dateText.setText(stringDate);
        dateText.setContentDescription(stringDate.replace("|", "-"));
    }

    /**
     * Any exception from formatting blanks the price field instead of propagating out of render.
     */
    private void renderCharge(Float price) {
        try {
            priceText.setText(String.format("%s€", StringUtils.currencyFormatWithAllFractionPart(price)));
        } catch (Exception e) {
            priceText.setText("");
        }
    }

    private void renderDuration (Long duration) {
        String sizeTextstring = SizeUtils.humanReadableByteCount(duration, false);
        sizeText.setText(sizeTextstring);
    }

    private Context getContext() {
        return itemView.getContext();
    }
}
