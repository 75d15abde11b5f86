/*
 * Supplies the HomePresenter for the home screen. Its one method takes a Context, a Navigator, a
 * PendingDeepLinkManager and eight use cases, and passes them unchanged to the HomePresenter
 * constructor. The module holds no fields, so the default instance that the component builder
 * creates behaves the same as any other instance.
 */
package com.melbelia.presentation.modules.home.di;

import android.content.Context;

import com.melbelia.domain.interactor.home.DoLogoutUseCase;
import com.melbelia.domain.interactor.home.GetZippingPopups;
import com.melbelia.domain.interactor.limit.GetConsumptionLimits;
import com.melbelia.domain.interactor.menu.GetMenu;
import com.melbelia.domain.interactor.subscription.GetSubscriptions;
import com.melbelia.domain.interactor.subscription.SetDefaultSubscription;
import com.melbelia.domain.interactor.widget.SetIfAppOpenAfterUpdate;
import com.melbelia.domain.interactor.widget.SetWidgetConfigurationStatus;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.manager.PendingDeepLinkManager;
import com.melbelia.presentation.modules.home.HomePresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class HomeModule {

    /**
     * Each call constructs a new HomePresenter and keeps no reference to it. The caller wraps the
     * result in a null check, so this method must not return null. The parameters reach the
     * constructor in the same order they are declared, so adding a dependency means updating both
     * this signature and the factory that calls it.
     */
    @Provides
    public HomePresenter providePresenter(Context context, Navigator navigator,
                                          GetSubscriptions getSubscriptionsUseCase,
                                          SetDefaultSubscription subscriptionUseCase,
                                          GetMenu getMenuUseCase, DoLogoutUseCase logoutUseCase,
                                          GetZippingPopups zippingPopups,
                                          PendingDeepLinkManager pendingDeepLinkManager,
                                          GetConsumptionLimits checkExpirationUseCase,
                                          SetWidgetConfigurationStatus setWidgetConfigurationStatus,
                                          SetIfAppOpenAfterUpdate setIfAppOpenAfterUpdate) {
        return new HomePresenter(context, navigator, getSubscriptionsUseCase, subscriptionUseCase,
                getMenuUseCase, logoutUseCase, zippingPopups, pendingDeepLinkManager,
                checkExpirationUseCase, setWidgetConfigurationStatus, setIfAppOpenAfterUpdate);
    }
}
