/*
 * Fills one installment row: render shows or hides the title and phone, then writes the fees,
 * total, start date and paid and pending figures. Each amount is formatted to two decimals with
 * the currency string appended. Paid and pending counts come from the period and the remaining
 * period, so the paid and pending amounts sum to the total.
 */
package com.melbelia.presentation.modules.installments.installmentlist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.R;
import com.melbelia.data.bean.installment.Installment;
import com.melbelia.presentation.common.utils.DateUtils;
import com.melbelia.presentation.common.utils.StringUtils;

import java.util.Date;

public class InstallmentViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.phone_text)
    TextView phoneText;

    @BindView(R.id.amount_text)
    TextView amountText;

    @BindView(R.id.first_installment_text)
    TextView firstIntallmentText;

    @BindView(R.id.month_fee_text)
    TextView monthFeeText;

    @BindView(R.id.month_number_text)
    TextView monthNumberText;

    @BindView(R.id.buy_date_text)
    TextView buyDateText;

    @BindView(R.id.paid_fee_text)
    TextView paidFeeText;

    @BindView(R.id.paid_amount_text)
    TextView paidAmountText;

    @BindView(R.id.pending_fee_text)
    TextView pendingFeeText;

    @BindView(R.id.pending_amount_text)
    TextView pendingAmountText;

    public InstallmentViewHolder(View itemView) {
        super(itemView);
        // Fills the @BindView fields from itemView; a view missing from the row layout makes
        // binding throw.
        ButterKnife.bind(this, itemView);
    }

    public void render(Installment installment) {
        renderTitle(installment.getHandsetModel());
        renderPhone(installment.getMsisdn());
        renderAmount(installment);
    }


    private void renderAmount(Installment installment) {
        String initialFee = StringUtils.twoDigitsDecimalPartCurrencyFormat(installment.getInitialFee()) + getContext().getString(R.string.currency);
        firstIntallmentText.setText(initialFee);

        String monthFee = StringUtils.twoDigitsDecimalPartCurrencyFormat(installment.getInstallmentFee()) + getContext().getString(R.string.currency);
        monthFeeText.setText(monthFee);

        // Total is initial fee plus monthly fee times period: initial 50, fee 20, period 24 gives
        // 50 + 480 = 530.
        String amount = StringUtils.twoDigitsDecimalPartCurrencyFormat(installment.getInitialFee() +
                (installment.getInstallmentFee() * installment.getInstallmentPeriod())) + getContext().getString(R.string.currency);
        amountText.setText(amount);

        // The plural form of month_text is picked by the period count, so 1 and 24 can read
        // differently.
        monthNumberText.setText(installment.getInstallmentPeriod() + " " +
                getContext().getResources().getQuantityString(R.plurals.month_text,
                        installment.getInstallmentPeriod()));

        // Date reads the start value as milliseconds since the epoch; it is shown day first.
        String buyDate = DateUtils.stringFromDate(new Date(installment.getInstallmentStartDate()), "dd/MM/yyyy");
        buyDateText.setText(buyDate);

        // Months paid are period minus remaining: period 24, remaining 10 gives 14, so the paid
        // amount is 50 + 20 × 14 = 330 and the pending amount is 20 × 10 = 200.
        int paidFeeInt = installment.getInstallmentPeriod() - installment.getRemainingPeriod();
        paidFeeText.setText(String.valueOf(paidFeeInt));

        String paidAmount = StringUtils.twoDigitsDecimalPartCurrencyFormat(installment.getInitialFee() +
                (installment.getInstallmentFee() * paidFeeInt)) + getContext().getString(R.string.currency);
        paidAmountText.setText(paidAmount);

        pendingFeeText.setText(String.valueOf(installment.getRemainingPeriod()));

        String pendingAmount = StringUtils.twoDigitsDecimalPartCurrencyFormat(installment.getInstallmentFee() *
                installment.getRemainingPeriod()) + getContext().getString(R.string.currency);
        pendingAmountText.setText(pendingAmount);
    }


    private void renderPhone(String msisdn) {
        // Holders are reused, so the else branch must hide the view or a row with no number could
        // keep a previous row's text, and this branch restores VISIBLE for the same reason.
        if (msisdn != null) {
            phoneText.setText(msisdn);
            phoneText.setVisibility(View.VISIBLE);
        } else {
            phoneText.setVisibility(View.GONE);
        }
    }

    private void renderTitle(String title) {
        // Same show-or-hide rule as the phone, for rows without a handset model.
        if (title != null) {
            titleText.setText(title);
            titleText.setVisibility(View.VISIBLE);
        } else {
            titleText.setVisibility(View.GONE);
        }
    }

    private Context getContext() {
        return itemView.getContext();
    }
}
