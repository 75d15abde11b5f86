package com.melbelia.presentation.modules.login.di;

import com.melbelia.domain.interactor.login.DoLoginUseCase;
import com.melbelia.domain.interactor.login.GetFingerprintStatus;
import com.melbelia.domain.interactor.login.GetSavedCredentialsUseCase;
import com.melbelia.domain.interactor.login.IsCredentialsRemembered;
import com.melbelia.domain.interactor.login.SetFingerprintStatus;
import com.melbelia.domain.interactor.login.SetRememberCredentialsStatus;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.login.LoginPresenter;
import com.melbelia.presentation.modules.login.LoginPresenterImpl;
import com.melbelia.presentation.modules.login.LoginView;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private LoginView view;

    public LoginModule(LoginView view) {
        this.view = view;
    }

    @Provides
    public LoginView provideView() {
        return view;
    }

    @Provides
    public LoginPresenter providePresenter(LoginView view,
                                           Navigator navigator,
                                           DoLoginUseCase loginInteractor,
                                           GetSavedCredentialsUseCase getSavedCredentialsUseCase,
                                           GetFingerprintStatus getFingerprintStatus,
                                           SetFingerprintStatus setFingerprintStatus,
                                           IsCredentialsRemembered isCredentialsRemembered,
                                           SetRememberCredentialsStatus setRememberCredentialsStatus) {
        return new LoginPresenterImpl(view, navigator, loginInteractor, getSavedCredentialsUseCase, getFingerprintStatus,
                setFingerprintStatus, isCredentialsRemembered, setRememberCredentialsStatus);
    }
}
