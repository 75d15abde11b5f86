/*
 * Actions the installments screen forwards: loading installments and the store tap.
 */
package com.melbelia.presentation.modules.installments;

import com.melbelia.domain.bean.subscription.SubscriptionBo;

public interface InstallmentsPresenter {

    void loadInstallments(SubscriptionBo subscription);

    void onClickStoreButton();
}
