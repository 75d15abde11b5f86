/*
 * Screen callbacks that the presenter drives beyond the base View: receiving the loaded
 * installments and opening the store for a subscription.
 */
package com.melbelia.presentation.modules.installments;

import com.melbelia.data.bean.installment.Installment;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.View;

import java.util.List;

public interface InstallmentsView extends View {

    void onGetInstallments(List<Installment> installmentList);

    void goToStore(SubscriptionBo subscription);
}
