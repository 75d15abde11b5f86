/*
 * Converts data-layer Invoice objects into domain InvoiceBo objects, either singly or as a list,
 * where the list form calls the single form once per element. A null single invoice maps to null.
 */
package com.melbelia.data.bean.invoice.mapper;

import com.melbelia.data.bean.invoice.Invoice;
import com.melbelia.domain.bean.InvoiceBo;

import java.util.ArrayList;
import java.util.List;

public class InvoiceMapper {

    public static InvoiceBo toBo (Invoice invoice) {
        InvoiceBo invoiceBo = null;
        if (invoice != null) {
            invoiceBo = new InvoiceBo();
            invoiceBo.setInvoiceId(invoice.getInvoiceId());
            invoiceBo.setInvoiceNO(invoice.getInvoiceNO());
            invoiceBo.setCharge(invoice.getCharge());
            invoiceBo.setStartDate(invoice.getStartDate());
            invoiceBo.setEndDate(invoice.getEndDate());
            // The pending charge goes into the domain setter spelled setPedingCharge.
            invoiceBo.setPedingCharge(invoice.getPendingCharge());
        }

        return invoiceBo;
    }

    public static List<InvoiceBo> toBo (List<Invoice> listInvoice) {
        List<InvoiceBo> listInvoiceBo = new ArrayList<>();
        // A null list throws NullPointerException here; null elements become null entries, so
        // output size and order match the input.
        for (Invoice invoice : listInvoice) {
            listInvoiceBo.add(toBo(invoice));
        }

        return listInvoiceBo;
    }

}
