/*
 * Callbacks the presenter uses to give the configuration screen its list of lines, an error
 * message, or the not-logged-in case.
 */
package com.melbelia.widget.changesubscription;

import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.View;

import java.util.List;

public interface ChangeSubscriptionView extends View {
    void onSubscriptionLoaded(List<SubscriptionBo> subscriptions);

    void onError(String message);

    void showNotLoginError();
}
