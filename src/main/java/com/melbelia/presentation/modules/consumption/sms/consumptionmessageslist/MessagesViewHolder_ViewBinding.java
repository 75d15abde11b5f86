/*
 * Wires a MessagesViewHolder to its row views with ButterKnife. The constructor looks up each of
 * the six ids in the source view and stores the result in the matching holder field, and unbind
 * clears those fields again. The binding keeps the holder as target so that unbind can run once.
 */
package com.melbelia.presentation.modules.consumption.sms.consumptionmessageslist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbelia.R;

public class MessagesViewHolder_ViewBinding implements Unbinder {
    private MessagesViewHolder target;

    @UiThread
    public MessagesViewHolder_ViewBinding(MessagesViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view is of another type; the
        // quoted field name goes into that error message.
        target.phoneName = Utils.findRequiredViewAsType(source, R.id.name_text, "field 'phoneName'", TextView.class);
        target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phoneNumber'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
        target.typeText = Utils.findRequiredViewAsType(source, R.id.type_text, "field 'typeText'", TextView.class);
        target.priceText = Utils.findRequiredViewAsType(source, R.id.price_text, "field 'priceText'", TextView.class);
        target.rowView = Utils.findRequiredViewAsType(source, R.id.row, "field 'rowView'", LinearLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        MessagesViewHolder target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phoneName = null;
        target.phoneNumber = null;
        target.dateText = null;
        target.typeText = null;
        target.priceText = null;
        target.rowView = null;
    }
}
