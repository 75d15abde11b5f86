/*
 * Runs the login flow for a LoginView held through a weak reference. onCreate restores the saved
 * credentials and selects either the fingerprint state or the remembered-credentials state.
 * validateCredentials and fingerprintLogin both call DoLoginUseCase with the shared loginCallback.
 * Only on success does the callback store the remember-credentials and fingerprint flags held in
 * fields, which onCreate, validateCredentials and changeFingerprintState set beforehand. The last
 * typed user and password are kept so onRetry can send them again. View calls go through getView,
 * and they are skipped once it returns null.
 */
package com.melbelia.presentation.modules.login;

import com.melbelia.domain.bean.Credentials;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.login.DoLoginUseCase;
import com.melbelia.domain.interactor.login.GetFingerprintStatus;
import com.melbelia.domain.interactor.login.GetSavedCredentialsUseCase;
import com.melbelia.domain.interactor.login.IsCredentialsRemembered;
import com.melbelia.domain.interactor.login.SetFingerprintStatus;
import com.melbelia.domain.interactor.login.SetRememberCredentialsStatus;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.enums.ErrorDialogType;

import java.lang.ref.WeakReference;

public class LoginPresenterImpl extends BasePresenter implements LoginPresenter {

    private GetSavedCredentialsUseCase getSavedCredentialsUseCase;
    private DoLoginUseCase loginInteractor;
    private GetFingerprintStatus getFingerprintStatus;
    private SetFingerprintStatus setFingerprintStatus;
    private IsCredentialsRemembered isCredentialsRemembered;
    private SetRememberCredentialsStatus setRememberCredentialsStatus;

    // Weak reference to the view; this way it is cleaned up by Garbage Collector.
    private WeakReference<LoginView> view;
    /**
     * Shared by both login paths. On success it hides loading, moves to the home screen and stores
     * the savedCredentials and fingerprintSelected fields, all only while the view exists. On
     * error it hides loading when the view exists and always passes the error to manageError with
     * true.
     */
    private final InteractorCallback<Void> loginCallback = new InteractorCallback<Void>() {
        @Override
        public void onSuccess(Void nothing) {
            LoginView view = getView();
            if (view != null) {
                view.hideLoading();
                view.navigateToHome();
                // The stored values come from the fields, not from the login call. After a
                // fingerprint login the interactor received true, but the saved flag is whatever
                // onCreate or the last validateCredentials set.
                setRememberCredentialsStatus.saveCredentials(savedCredentials);
                setFingerprintStatus.setFingerprintStatus(fingerprintSelected);
            }
        }

        @Override
        public void onError(ErrorBundle errorBundle) {
            LoginView view = getView();
            if (view != null) {
                view.hideLoading();
            }
            manageError(errorBundle, true);
        }
    };

    // Last credentials introduced by user (used when there are errors).
    private String user;
    private String pass;
    /**
     * Both flags start false; onCreate sets at most one of them to true.
     */
    private boolean savedCredentials;
    private boolean fingerprintSelected;

    public LoginPresenterImpl(
            LoginView view,
            Navigator navigator,
            DoLoginUseCase loginInteractor,
            GetSavedCredentialsUseCase getSavedCredentialsUseCase,
            GetFingerprintStatus getFingerprintStatus,
            SetFingerprintStatus setFingerprintStatus,
            IsCredentialsRemembered isCredentialsRemembered,
            SetRememberCredentialsStatus setRememberCredentialsStatus) {
        super(view, navigator);
        this.view = new WeakReference<>(view);
        this.getSavedCredentialsUseCase = getSavedCredentialsUseCase;
        this.loginInteractor = loginInteractor;
        this.getFingerprintStatus = getFingerprintStatus;
        this.setFingerprintStatus = setFingerprintStatus;
        this.isCredentialsRemembered = isCredentialsRemembered;
        this.setRememberCredentialsStatus = setRememberCredentialsStatus;
    }

    @Override
    public void onCreate() {
        LoginView view = getView();
        if (view != null) {
            // Saved credentials fill the fields whatever the stored flags say. Fingerprint takes
            // precedence: if both flags are stored, only the fingerprint state is restored and
            // savedCredentials stays false.
            Credentials credentials = getSavedCredentialsUseCase.getSavedCredentials();
            if (credentials != null) {
                view.getSavedCredentials(credentials.getUser(), credentials.getPass());
            }
            if (getFingerprintStatus.isFingerprintSelected()) {
                fingerprintSelected = true;
                view.setFingerprintSelected();
            } else if (isCredentialsRemembered.isRemembered()) {
                savedCredentials = true;
                view.setCredentialsRemembered();
            }
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }

    @Override
    public void validateCredentials(String user, String pass, boolean saveCredentials) {
        // The input is stored before the view check, so onRetry can send it again even if the view
        // is gone now.
        this.user = user;
        this.pass = pass;
        this.savedCredentials = saveCredentials;
        LoginView view = getView();
        if (view != null) {
            view.showLoading(null, true);
            loginInteractor.login(this.user, this.pass, savedCredentials, loginCallback);
        }
    }

    @Override
    protected void onRetry() {
        // Repeats the last validateCredentials call with the same values; before any such call
        // they are null and false.
        validateCredentials(user, pass, savedCredentials);
    }

    @Override
    public void changeFingerprintState(boolean isSelected) {
        // Only updates the in-memory flag; it is written to storage after the next successful
        // login.
        this.fingerprintSelected = isSelected;
    }

    @Override
    public void checkFingerPrint(String userName) {
        LoginView view = getView();
        String savedUser = null;
        // The saved user is read even when the view is gone. The prompt is offered only when the
        // stored fingerprint flag is on and userName exactly equals the saved user. A null
        // userName or missing saved credentials leads to checkCredentials.
        Credentials credentials = getSavedCredentialsUseCase.getSavedCredentials();
        if (credentials != null) {
            savedUser = credentials.getUser();
        }
        if (view != null) {
            if (getFingerprintStatus.isFingerprintSelected()) {
                if (userName != null && userName.equals(savedUser)) {
                    view.showFingerprintDialog();
                } else {
                    view.checkCredentials();
                }
            } else {
                view.checkCredentials();
            }
        }
    }

    @Override
    public void fingerprintLogin() {
        LoginView view = getView();
        if (view != null) {
            view.showLoading(null, true);
            // Logs in with the stored credentials and a save flag of true. A missing record, or a
            // null user or password, hides loading and shows the default error.
            Credentials credentials = getSavedCredentialsUseCase.getSavedCredentials();
            if (credentials != null) {
                String user = credentials.getUser();
                String pass = credentials.getPass();
                if (user != null && pass != null) {
                    loginInteractor.login(user, pass, true, loginCallback);
                } else {
                    view.hideLoading();
                    view.showError(null, null, ErrorDialogType.DEFAULT);
                }
            } else {
                view.hideLoading();
                view.showError(null, null, ErrorDialogType.DEFAULT);
            }
        }
    }

    @Override
    public void removeFingerprintIfNeeded() {
        // Clears the stored fingerprint flag whatever its state; the in-memory fingerprintSelected
        // field is left unchanged.
        setFingerprintStatus.setFingerprintStatus(false);
    }

    private LoginView getView() {
        // view is null after onDestroy, and get returns null once the view has been garbage
        // collected.
        if (view == null) {
            return null;
        }
        return view.get();
    }
}
