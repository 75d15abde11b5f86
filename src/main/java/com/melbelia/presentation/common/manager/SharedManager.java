package com.melbelia.presentation.common.manager;

import android.content.Context;
import android.content.Intent;

import com.melbelia.R;
import com.melbelia.presentation.common.utils.StringUtils;

/**
 * Shares texts through the apps the user picks.
 */
public class SharedManager {

    /** Shares the amount of an invoice as a text. */
    public static void shareInvoice(Context context, Float charge) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.share_invoice_text,
                StringUtils.currencyFormat(charge != null ? charge : 0f) + context.getString(R.string.currency)));
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.share_invoice_title));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
