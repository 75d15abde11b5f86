/*
 * Base presenter that holds a View weakly and turns errors from the data layer into one of that
 * View's error dialogs. The isManagingError flag keeps to one dialog at a time. Each show method
 * returns early while the flag is set, sets it before calling the View, and leaves clearing it to
 * setManagingError(false), which BaseActivity calls when a dialog closes. unbind installs
 * View.DEFAULT, so later calls reach no screen.
 */
package com.melbelia.presentation.common;

import com.melbelia.data.network.simyoapi.api.exception.APIMelbeliaException;
import com.melbelia.data.network.simyoapi.api.exception.NoConnectivityException;
import com.melbelia.data.network.simyoapi.api.exception.NotLoginException;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.presentation.common.enums.ErrorDialogType;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

public abstract class BasePresenter {

    protected Navigator navigator;

    /**
     * get() returns null once the screen is collected, which each show method checks.
     */
    private WeakReference<View> view;
    /**
     * Stays set even when the View has been collected and nothing was shown, until
     * setManagingError(false) is called.
     */
    private boolean isManagingError;

    public BasePresenter(View view, Navigator navigator) {
        this.view = new WeakReference<>(view);
        this.navigator = navigator;
        this.isManagingError = false;
    }

    public void bind(View view) {
        this.view = new WeakReference<>(view);
    }

    public void unbind() {
        // The no-op DEFAULT, rather than null, lets the show methods keep working without reaching
        // an unbound screen.
        this.view = new WeakReference<>(View.DEFAULT);
    }

    /**
     * Called from a dialog's retry button, after the managing-error flag has been cleared.
     */
    protected abstract void onRetry();

    public void setManagingError(boolean isManagingError) {
        this.isManagingError = isManagingError;
    }

    /**
     * Routes API exceptions by error code, then timeouts, lost connectivity and missing login, and
     * anything else to a generic dialog. For example, code "202" shows a CLOSE_SESSION dialog with
     * the exception's message, and code "0099" with showCancelButton true shows the timeout dialog
     * with a cancel button.
     */
    protected void manageError(ErrorBundle errorBundle, boolean showCancelButton) {

        ErrorDialogType errorDialogType;

        // This type is used only by the API default case and the generic fallback; the other
        // branches pick their own dialogs.
        if (showCancelButton) {
            errorDialogType = ErrorDialogType.RETRY_CANCELABLE;
        } else {
            errorDialogType = ErrorDialogType.RETRY;
        }
        if (errorBundle.getException() instanceof APIMelbeliaException) {
            APIMelbeliaException e = (APIMelbeliaException) errorBundle.getException();
            switch (e.getErrorCode()) {
                case "0005":
                    // Shows the bundle's error message rather than the exception's own message.
                    showApiErrorDialog(errorBundle.getErrorMessage(), showCancelButton);
                    break;
                case "201":
                case "202":
                    showError(e.getMessage(), ErrorDialogType.CLOSE_SESSION);
                    break;
                case "995":
                case "0099":
                    showTimeOutErrorDialog(showCancelButton);
                    break;
                case "goToLoginCode":
                    // Navigates directly instead of showing a dialog, so isManagingError is left
                    // unchanged.
                    navigator.goToLogin();
                    break;
                default:
                    showError(e.getMessage(), errorDialogType);
            }
        } else if (errorBundle.getException() instanceof SocketTimeoutException) {
            showTimeOutErrorDialog(showCancelButton);
        } else if (errorBundle.getException() instanceof NoConnectivityException || errorBundle
                .getException() instanceof ConnectException) {
            showOfflineDialog();

        } else if (errorBundle.getException() instanceof NotLoginException) {
            // A null message makes BaseActivity show its default error text.
            showError(null, ErrorDialogType.CLOSE_SESSION);
        } else {
            showError(null, errorDialogType);
        }
    }

    private void showOfflineDialog() {
        if (isManagingError) {
            return;
        }

        isManagingError = true;

        View view = this.view.get();

        if (view != null) {
            view.showOfflineView(this);
        }
    }

    private void showApiErrorDialog(String errorMessage, boolean showCancelButton) {

        if (isManagingError) {
            return;
        }

        isManagingError = true;
        View view = this.view.get();

        if (view != null) {
            view.showAPIErrorView(this, errorMessage, showCancelButton);
        }
    }

    private void showTimeOutErrorDialog(boolean showCancelButton) {

        if (isManagingError) {
            return;
        }

        isManagingError = true;
        View view = this.view.get();

        if (view != null) {
            view.showTimeOutErrorView(this, showCancelButton);
        }
    }

    /**
     * Protected so subclasses can raise custom errors through the same one-dialog guard.
     */
    protected void showError(String errorMessage, ErrorDialogType dialogType) {

        if (isManagingError) {
            return;
        }

        isManagingError = true;

        View view = this.view.get();

        if (view != null) {
            view.showError(this, errorMessage, dialogType);
        }
    }

}
