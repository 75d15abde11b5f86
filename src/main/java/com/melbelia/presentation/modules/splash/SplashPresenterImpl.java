package com.melbelia.presentation.modules.splash;

import android.os.Build;

import com.melbelia.domain.bean.InitialConfigBo;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.splash.DoAutologinUseCase;
import com.melbelia.domain.interactor.splash.GetInitialConfigUseCase;
import com.melbelia.domain.interactor.splash.GetLoginStatus;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;

import javax.inject.Inject;

/**
 * Splash presenter implementation.
 */
public class SplashPresenterImpl extends BasePresenter implements SplashPresenter {

    /** Version code of this build, compared against the versions from the initial config. */
    private static final int MELBELIA_VERSION_CODE = 56;

    private final InteractorCallback<InitialConfigBo> initialConfigListener = new InteractorCallback<InitialConfigBo>() {
        @Override
        public void onSuccess(final InitialConfigBo result) {
            // All three values must be integer strings. A null or non-numeric one makes parseInt
            // throw NumberFormatException inside this callback.
            final int minOperatingSystem = Integer.parseInt(result.getMinSOVersion());
            final int forcedVersion = Integer.parseInt(result.getForcedVersion());
            final int warningVersion = Integer.parseInt(result.getWarningVersion());
            boolean searchDialog = false;
            boolean forceUpdate = false;

            // No update dialog is shown when the device OS is below the minimum supported version
            if (Build.VERSION.SDK_INT >= minOperatingSystem) {
                // With version 56: forced 57 gives a forced update. Forced 50 with warning 58
                // gives a recommended one. Forced 50 with warning 56 goes straight to autologin.
                if (MELBELIA_VERSION_CODE < forcedVersion) {
                    searchDialog = true;
                    forceUpdate = true;
                } else if (MELBELIA_VERSION_CODE < warningVersion) {
                    searchDialog = true;
                }
            }

            // The loading indicator is not hidden on success, so it stays visible behind the
            // update dialog or until the autologin callbacks hide it.
            if (searchDialog) {
                view.showUpdateMessage(forceUpdate);
            } else {
                tryAutologin();
            }
        }

        @Override
        public void onError(final ErrorBundle errorBundle) {
            view.hideLoading();
            manageError(errorBundle, false);
        }
    };

    private final InteractorCallback<Void> autologinListener = new InteractorCallback<Void>() {
        @Override
        public void onSuccess(final Void result) {
            view.hideLoading();
            view.navigateToHome();
        }

        // Any autologin failure, whatever its cause, sends the user to the login screen.
        @Override
        public void onError(final ErrorBundle errorBundle) {
            view.hideLoading();
            view.navigateToLogin();
        }
    };


    private SplashView view;
    private DoAutologinUseCase autologinUseCase;
    private GetInitialConfigUseCase initialConfigUseCase;
    private GetLoginStatus loginStatus;


    /**
     * SplashPresenterImpl  receives   a view to notify changes on a initial config   screen, and uses cases to retrieve data that
     * view will be showing.
     *
     * @param view                 to manage splash screen.
     * @param navigator            to make transitions.
     * @param doAutologinUseCase   Use case to implement autologin splash screen.
     * @param initialConfigUseCase GetInitialConfigUseCase initial config for  splash screen.
     * @param loginStatus          to get login status.
     */
    @Inject
    public SplashPresenterImpl(final SplashView view, final Navigator navigator, final DoAutologinUseCase doAutologinUseCase,
                               final GetInitialConfigUseCase initialConfigUseCase, final GetLoginStatus loginStatus) {
        super(view, navigator);
        this.view = view;
        this.autologinUseCase = doAutologinUseCase;
        this.initialConfigUseCase = initialConfigUseCase;
        this.loginStatus = loginStatus;
    }


    /**
     * A retry restarts from the config request, not from autologin.
     */
    @Override
    protected void onRetry() {
        loadInitialConfig();
    }


    /**
     * Each call starts a new config request, and the activity calls this on every resume.
     */
    @Override
    public void loadInitialConfig() {
        view.showLoading(null, false);
        initialConfigUseCase.loadInitialConfig(initialConfigListener);
    }

    @Override
    public void tryAutologin() {
        view.showLoading(null, false);
        autologinUseCase.autologin(autologinListener);
    }


}
