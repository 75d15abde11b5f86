/*
 * Helpers for drawing consumption charts: choosing which axis steps get a label, testing whether
 * every plotted value is zero, and building label texts for dates and for a value with its roaming
 * part. Date labels go through DateUtils. Value labels go through StringUtils, SizeUtils or
 * TimeUtils, depending on whether the value is money, data, voice or messages.
 */
package com.melbelia.presentation.common.utils;

import android.content.Context;

import com.melbelia.R;
import com.melbelia.presentation.common.bean.consumption.chart.ChartEntryViewModel;
import com.melbelia.presentation.common.bean.consumption.chart.ChartGroupViewModel;
import com.melbelia.presentation.common.bean.consumption.chart.ChartViewModel;
import com.melbelia.presentation.common.enums.ConsumptionType;
import com.melbelia.presentation.common.enums.GraphType;

import java.util.Date;
import java.util.List;

public class ChartUtils {


    /**
     * Chart - Verificación para mostrar un step
     **/
    public static boolean mustShowStep(int position, int maxIndex, int numberLabels, boolean isSeasonKeys){
        // La posición 31 no se muestra cuando solo hay un label
        if(numberLabels == 1 && position == 31) {
            return false;
        } else if (isSeasonKeys){
            // Season keys label every step regardless of spacing.
            return true;
        } else {
            // Otherwise only multiples of maxIndex are labelled; for example, maxIndex 7 shows
            // positions 0, 7, 14, 21 and 28.
            if (position % maxIndex == 0){
                return true;
            } else {
                return false;
            }
        }
    }


    /**
     * Check si todos los valores de todas las charts devuelven 0
     **/
    public static boolean checkEmptyData(ChartGroupViewModel chartGroupViewModel){
        // Starts as empty and only turns false on the first non-zero value, so a null chart list,
        // null value lists or empty lists all count as empty.
        boolean chartEmpty = true;
        if(chartGroupViewModel.getCharts() != null){
            List<ChartViewModel> chartViewModels = chartGroupViewModel.getCharts();
            for (ChartViewModel chartViewModel : chartViewModels) {
                if(chartViewModel.getValues() != null){
                    List<ChartEntryViewModel> chartsValues = chartViewModel.getValues();
                    // Values
                    for (int i = 0; i < chartsValues.size(); i++) {
                        Double value = chartsValues.get(i).getValue();
                        // The first non-zero entry returns false at once, without checking the
                        // remaining entries or charts.
                        if (value != 0) {
                            return false;
                        }
                    }

                }
            }
        }
        return chartEmpty;
    }

    /**
     * Check si todos lod valoes de las chart devuelven 0
     **/
    public static boolean checkEmptyData(ChartViewModel chartViewModel){
        // Same rule for a single chart: null or empty values give true.
        boolean chartEmpty = true;
        if(chartViewModel.getValues() != null) {
            List<ChartEntryViewModel> chartsValues = chartViewModel.getValues();
            // Values
            for (int i = 0; i < chartsValues.size(); i++) {
                Double value = chartsValues.get(i).getValue();
                if (value != 0) {
                    return false;
                }
            }
        }
        return chartEmpty;
    }

    /**
     * getDateValueDescription: "DD MMM"
     **/
    public static String getDateValueDescription(Date date, GraphType graphType){
        if(graphType != null){
            // Six-month charge and duration charts are labelled by full month name; every other
            // type, including null, falls back to day plus short month.
            switch (graphType){
                case BIANNUAL_CHARGE:
                case BIANNUAL_DURATION:
                    return DateUtils.getMonthFromDate(date);
            }
        }
        return DateUtils.getDayAndShortMonthFromDate(date);
    }

    /**
     * getValueDescription: valor (unit) - valor roaming (unit)
     **/
    public static String getValueDescription(Double value, Double valueRoaming, ConsumptionType consumptionType, boolean isCurrency, Context context){
        String result = "";
        String resultRoaming = "";

        // Value & Value Roaming
        if(isCurrency){
            result = StringUtils.currencyFormat(value.floatValue()) + " " + context.getString(R.string.currency);
            resultRoaming = StringUtils.currencyFormat(valueRoaming.floatValue()) + " " + context.getString(R.string.currency);
        } else {
            TimeUtils timeUtils;
            switch (consumptionType){
                case DATA:
                    result = SizeUtils.humanReadableByteCount(value, false);
                    resultRoaming = SizeUtils.humanReadableByteCount(valueRoaming, false);
                    break;
                case VOICE:
                    timeUtils = new TimeUtils(context);
                    result = timeUtils.stringOfDurationWithoutZerosDescription(value.longValue());
                    resultRoaming = timeUtils.stringOfDurationWithoutZerosDescription(valueRoaming.longValue());
                    break;
                case MESSAGES:
                    // Message counts are rounded to whole numbers so the plural resource gets an
                    // int quantity; for example, 2.6 becomes 3.
                    Long valueLong = Math.round(value);
                    Long valueRoamingLong = Math.round(valueRoaming);
                    String messagesValueText = context.getResources().getQuantityString(R.plurals.messages_text, valueLong.intValue());
                    String messagesValueRoamingText = context.getResources().getQuantityString(R.plurals.messages_text, valueRoamingLong.intValue());
                    result = String.valueOf(valueLong) + messagesValueText.toLowerCase();
                    resultRoaming = String.valueOf(valueRoamingLong) + " " + messagesValueRoamingText.toLowerCase();
                    break;
            }
        }

        // Checks
        if(value != 0 && valueRoaming != 0){
            result = result + " + " + resultRoaming + " " + context.getResources().getString(R.string.category_roaming).toLowerCase();
        } else if(valueRoaming != 0){
            result = resultRoaming + " " + context.getResources().getString(R.string.category_roaming).toLowerCase();
        }

        return result;
    }


}
