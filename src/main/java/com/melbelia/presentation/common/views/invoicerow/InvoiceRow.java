/*
 * Shows one invoice as a clickable row: a month-and-year title, the amount followed by the
 * currency string, and a share button. init inflates row_invoice into the row, and ButterKnife
 * binds the fields through InvoiceRow_ViewBinding, which also wires the share button to
 * onClickShare. setInvoiceData stores the invoice and makes the whole row report clicks; both
 * click paths hand the stored invoice to the listener if one is set.
 */
package com.melbelia.presentation.common.views.invoicerow;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.domain.bean.InvoiceBo;
import com.melbelia.presentation.common.utils.DateUtils;
import com.melbelia.presentation.common.utils.StringUtils;

import java.util.Date;

public class InvoiceRow extends LinearLayout implements View.OnClickListener{

    public interface InvoiceRowListener {
        void onClickInvoice(InvoiceBo invoiceBo);
        void onSharedInvoice(InvoiceBo invoiceBo);
    }

    @BindView(R.id.invoice_name)
    TextView invoiceTitle;
    @BindView(R.id.invoice_amount)
    TextView invoiceAmount;
    @BindView(R.id.bt_share)
    LinearLayout shareLayout;

    private InvoiceBo invoice;
    /**
     * Plain strong reference; while it is null, clicks are ignored.
     */
    private InvoiceRowListener invoiceRowListener;

    public InvoiceRow(Context context) {
        super(context);
        init(null, 0, 0);
    }

    public InvoiceRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0, 0);
    }

    public InvoiceRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr, 0);
    }

    @TargetApi(21)
    public InvoiceRow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr, defStyleRes);
    }

    private void init(AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        View v = inflate(getContext(), R.layout.row_invoice,this);
        // Given a root, inflate returns that root, so v is this row and binding fills the fields
        // declared here.
        ButterKnife.bind(v);
    }

    // public methods

    public void setInvoiceRowListener(InvoiceRow.InvoiceRowListener invoiceRowListener) {
        this.invoiceRowListener = invoiceRowListener;
    }

    public void setInvoiceData(InvoiceBo invoice) {
        this.invoice = invoice;
        // Row clicks reach onClick only after this call registers the listener.
        setClickable(true);
        setVisibility(VISIBLE);
        setOnClickListener(this);
        shareLayout.setClickable(true);
        // endDate is read as epoch milliseconds.
        Date endDateLong = new Date(invoice.getEndDate().longValue());
        String shortDate = DateUtils.stringFromDate(endDateLong, "MMM yyyy");
        // replaceAll takes a regex, so the dot is escaped; any period a locale puts after an
        // abbreviated month is dropped before the text is upper-cased.
        shortDate = shortDate.replaceAll("\\.","");
        invoiceTitle.setText(shortDate.toUpperCase());
        String longDate = DateUtils.stringFromDate(endDateLong, "MMMM yyyy");
        longDate = longDate.replaceAll("\\.","");
        // Screen readers get the full month name rather than the upper-cased abbreviation.
        invoiceTitle.setContentDescription(longDate);
        // The formatted number comes first, then the currency string resource, with no space
        // between them.
        invoiceAmount.setText(String.format("%s%s", StringUtils.currencyFormat(invoice.getCharge().floatValue()), getContext().getString(R.string.currency)));
    }

    public void setPendingInvoice(InvoiceBo invoice) {
        // Changes only the amount text; the stored invoice, the title and the click wiring keep
        // what setInvoiceData left.
        invoiceAmount.setText(String.format("%s%s", StringUtils.currencyFormat(invoice.getPedingCharge().floatValue()), getContext().getString(R.string.currency)));
    }

    public void setSharedButtonHidden(boolean hidden) {
        // GONE also frees the button's space in the row.
        shareLayout.setVisibility(hidden ? GONE : VISIBLE);
    }

    // OnClickListener

    @Override
    public void onClick(View view) {
        if (invoiceRowListener != null) invoiceRowListener.onClickInvoice(invoice);
    }

    @OnClick(R.id.bt_share)
    public void onClickShare(View view) {
        // Reached through the binding's debounced listener; passes the invoice from the last
        // setInvoiceData call, or null before any call.
        if (invoiceRowListener != null) invoiceRowListener.onSharedInvoice(invoice);
    }
}
