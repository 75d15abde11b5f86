/*
 * Binds one detail row of an expandable list. onBindViews looks up the row's views once, and
 * onUpdateViews fills them from a GalsaTroViewModel each time the row is shown or recycled. The
 * invitation block is shown or hidden for each row. The amount column is either a two-decimal
 * currency string or a human-readable data size, chosen by the model's detail type, and the column
 * title resource changes to match.
 */
package com.melbelia.presentation.modules.mgm.mgmlist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melbelia.R;
import com.melbelia.presentation.common.bean.mgm.GalsaTroType;
import com.melbelia.presentation.common.bean.mgm.GalsaTroViewModel;
import com.melbelia.presentation.common.utils.SizeUtils;
import com.melbelia.presentation.common.utils.StringUtils;
import com.zaihuishou.expandablerecycleradapter.viewholder.AbstractAdapterItem;

public class GalsaTroViewHolder extends AbstractAdapterItem {
    private LinearLayout invitationLayout;
    private TextView dateText;
    private TextView invitationText;
    private TextView invitationPhoneText;
    private TextView typeText;
    private TextView pointText;
    private TextView titleDetailValue;

    @Override
    public int getLayoutResId() {
        return R.layout.row_mgm_detail;
    }

    @Override
    public void onBindViews(View itemView) {
        // The lookups are cached in fields so that onUpdateViews, which runs on every recycle,
        // does no view searching.
        invitationLayout = (LinearLayout) itemView.findViewById(R.id.invitation_layout);
        dateText = (TextView) itemView.findViewById(R.id.date_text);
        invitationText = (TextView) itemView.findViewById(R.id.invitation_text);
        invitationPhoneText = (TextView) itemView.findViewById(R.id.invitation_phone);
        typeText = (TextView) itemView.findViewById(R.id.type_text);
        pointText = (TextView) itemView.findViewById(R.id.euros_text);
        titleDetailValue = (TextView) itemView.findViewById(R.id.title_value);
    }

    @Override
    public void onSetViews() {

    }

    @Override
    public void onUpdateViews(Object model, int position) {
        GalsaTroViewModel viewModel = (GalsaTroViewModel)model;

        String receptionDateText = viewModel.getDate();
        dateText.setText(receptionDateText);

        String invitationLabel = viewModel.getInvitationId();
        String invitationPhone = viewModel.getInvitationPhone();

        // Both branches set the visibility explicitly because a recycled row keeps whatever
        // visibility the previous item left on it.
        if (invitationText != null && invitationPhone != null) {
            invitationLayout.setVisibility(View.VISIBLE);
            invitationText.setText(invitationLabel);
            invitationPhoneText.setText(invitationPhone);
        } else {
            invitationLayout.setVisibility(View.GONE);
        }

        String typeLabel = viewModel.getType();
        typeText.setText(typeLabel);

        // equals is called on getDetailType(), so every model bound here must carry a non-null
        // detail type.
        if (viewModel.getDetailType().equals(GalsaTroType.CASH)) {
            String points = StringUtils.twoDigitsDecimalPartCurrencyFormat(viewModel.getPoints());
            pointText.setText(points);
            titleDetailValue.setText(R.string.title_mgm_detail_euros);
        } else {
            // Points are megabytes; convert to bytes
            Long value = viewModel.getPoints().longValue() * 1024L * 1024L;
            // The sign is split off and only the absolute value is formatted, so a negative amount
            // shows "-" before the size text. For example, -2 becomes -2097152, and 2097152 is
            // what gets formatted.
            String sign = (value >= 0)? "": "-";
            String points = sign + SizeUtils.humanReadableByteCount(Math.abs(value), false);
            pointText.setText(points);
            titleDetailValue.setText(R.string.title_mgm_detail_data);
        }

    }

}
