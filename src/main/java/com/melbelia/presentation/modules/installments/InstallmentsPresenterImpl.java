/*
 * Loads the installments for a subscription's msisdn through GetInstallments and shows a loading
 * indicator while the request runs. The subscription is stored so that the store button and
 * onRetry can use it later. The shared callback hides the loading indicator, then passes the list
 * to the view or hands the error to BasePresenter's manageError.
 */
package com.melbelia.presentation.modules.installments;

import com.melbelia.data.bean.installment.Installment;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.installments.GetInstallments;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;

import java.util.List;

public class InstallmentsPresenterImpl extends BasePresenter implements InstallmentsPresenter {

    private InstallmentsView view;
    private GetInstallments installmentsInteractor;
    private SubscriptionBo subscription;

    public InstallmentsPresenterImpl(InstallmentsView view, Navigator navigator,
            GetInstallments installmentsInteractor) {
        super(view, navigator);
        this.view = view;
        this.installmentsInteractor = installmentsInteractor;
    }

    private final InteractorCallback<List<Installment>> installmentsListener =
            new InteractorCallback<List<Installment>>() {

                @Override
                public void onSuccess(List<Installment> result) {
                    view.hideLoading();
                    view.onGetInstallments(result);
                }

                @Override
                public void onError(ErrorBundle errorBundle) {
                    view.hideLoading();
                    manageError(errorBundle, true);
                }
            };

    @Override
    public void loadInstallments(SubscriptionBo subscription) {
        // Stored before the request starts, so onClickStoreButton and onRetry reuse the same
        // subscription.
        this.subscription = subscription;
        installmentsInteractor.getInstallments(subscription.getMsisdn(), installmentsListener);
        view.showLoading(null, false);
    }

    @Override
    public void onClickStoreButton() {
        // subscription stays null until loadInstallments has been called.
        view.goToStore(subscription);
    }

    @Override
    protected void onRetry() {
        // A retry repeats the whole load with the stored subscription, including showing the
        // loading indicator again.
        loadInstallments(subscription);
    }
}
