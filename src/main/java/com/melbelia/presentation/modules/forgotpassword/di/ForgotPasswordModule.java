/*
 * Supplies the view given at construction and builds the presenter from that view, the navigator
 * and the use case. The module keeps the view it was built with, so each module serves one
 * fragment.
 */
package com.melbelia.presentation.modules.forgotpassword.di;

import com.melbelia.domain.interactor.forgotpassword.DoRememberPasswordUseCase;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.modules.forgotpassword.ForgotPasswordPresenter;
import com.melbelia.presentation.modules.forgotpassword.ForgotPasswordPresenterImpl;
import com.melbelia.presentation.modules.forgotpassword.ForgotPasswordView;

import dagger.Provides;

@dagger.Module
public class ForgotPasswordModule {
    private ForgotPasswordView view;

    public ForgotPasswordModule(ForgotPasswordView view) {
        this.view = view;
    }

    @Provides
    public ForgotPasswordView provideView() {
        return view;
    }

    @Provides
    public ForgotPasswordPresenter providePresenter(ForgotPasswordView view,
        Navigator navigator,
        DoRememberPasswordUseCase doRememberPasswordUseCase) {
        // Each call creates a new presenter; nothing here keeps it.
        return new ForgotPasswordPresenterImpl(view, navigator, doRememberPasswordUseCase);
    }
}
