/*
 * Contract a screen offers its presenter: showing and hiding loading, the error dialog variants,
 * and dismissing them. BaseActivity and BaseFragment provide methods with the same signatures.
 * DEFAULT is a do-nothing implementation that BasePresenter.unbind installs.
 */
package com.melbelia.presentation.common;

import android.support.annotation.Nullable;

import com.melbelia.presentation.common.enums.ErrorDialogType;

public interface View {

    void showLoading(@Nullable String message, boolean showCentralLoading);

    void hideLoading();

    /**
     * The presenter is passed back so the screen can reset its managing-error flag and call
     * onRetry.
     */
    void showError(@Nullable BasePresenter presenter, String message, ErrorDialogType dialogType);

    void showOfflineView(BasePresenter presenter);

    void showAPIErrorView(BasePresenter presenter, String errorMessage,
                          boolean showCancelButton);

    void showTimeOutErrorView(BasePresenter presenter, boolean showCancelButton);

    void dismissErrorDialog();

    /**
     * Every method has an empty body, so its showError never resets the flag and a presenter bound
     * to it keeps isManagingError set after its first error.
     */
    View DEFAULT = new View() {

        @Override
        public void showLoading(@Nullable String message, boolean showCentralLoading) {

        }

        @Override
        public void hideLoading() {

        }

        @Override
        public void showError(@Nullable BasePresenter presenter, String message, ErrorDialogType
                dialogType) {

        }

        @Override
        public void showOfflineView(BasePresenter presenter) {

        }

        @Override
        public void showAPIErrorView(BasePresenter presenter, String errorMessage,
                                     boolean showCancelButton) {

        }

        @Override
        public void showTimeOutErrorView(BasePresenter presenter, boolean showCancelButton) {

        }

        @Override
        public void dismissErrorDialog() {

        }
    };

}
