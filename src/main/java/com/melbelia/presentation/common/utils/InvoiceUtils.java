package com.melbelia.presentation.common.utils;

import com.melbelia.domain.bean.InvoiceBo;

import java.util.List;

/**
 * Class with useful methods to check invoice
 */

public class InvoiceUtils {
    /**
     * Return the sum of all the pendings invoices charges
     */
    public static float getPendingInvoiceAmount(List<InvoiceBo> invoices) {
        // Only positive pending charges are added; zero and negative charges are skipped. A null
        // list throws.
        float res = 0;

        for (InvoiceBo invoice : invoices) {
            if (invoice.getPedingCharge() > 0) {
                res += invoice.getPedingCharge();
            }
        }

        return res;
    }

    /**
     * Return the Number of penfing invoices
     */
    public static float getPendingInvoicesCount(List<InvoiceBo> invoices) {
        // This counts invoices with a positive pending charge, using the same rule as the sum
        // above, and returns the count as a float.
        float res = 0;

        for (InvoiceBo invoice : invoices) {
            if (invoice.getPedingCharge() > 0) {
                res++;
            }
        }

        return res;
    }
}
