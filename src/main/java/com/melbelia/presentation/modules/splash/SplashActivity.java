/*
 * Shows the splash screen and serves as the view for the splash presenter. On each resume the
 * activity asks the injected presenter to load the initial config. The presenter answers by
 * toggling the loading indicator, asking for an update dialog, or navigating to login or home. The
 * presenter is injected in setupComponent through a module built with this activity, and the
 * progress bar is bound in onCreate. The update dialog is kept in a field so that this instance
 * shows at most one at a time, and it is dismissed on pause so the next resume can run the check
 * again.
 */
package com.melbelia.presentation.modules.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melbelia.R;
import com.melbelia.presentation.common.BaseActivity;
import com.melbelia.presentation.common.utils.Utils;
import com.melbelia.presentation.common.views.dialog.MelbeliaDialog;
import com.melbelia.presentation.common.views.loadingview.LoadingIndicator;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.login.LoginActivity;
import com.melbelia.presentation.modules.splash.di.DaggerSplashComponent;
import com.melbelia.presentation.modules.splash.di.SplashModule;

import javax.inject.Inject;

/**
 * Splash activity.
 */
public class SplashActivity extends BaseActivity implements SplashView {

    @Inject
    SplashPresenter presenter;
    @BindView(R.id.progressBar)
    LoadingIndicator progressBar;

    private MelbeliaDialog updateDialog;
    /**
     * A reference to the activity for the dialog's anonymous listener, where this would mean the
     * listener.
     */
    private SplashActivity splashActivity;

    public static void open(final Context context) {
        final Intent intent = new Intent(context, SplashActivity.class);
        // If a splash is already in the task, the activities above it are cleared and it comes to
        // the front instead of a new one being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        setTitle(R.string.accessibility_splash);
        // Binding comes after setContentView, so the progress bar already exists in the window
        // when it is looked up.
        ButterKnife.bind(this);
        splashActivity = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on creation, so coming back from the background or
        // from the store repeats the version check.
        presenter.loadInitialConfig();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (updateDialog != null) {
            // dismissAllowingStateLoss does not fail if the activity's state has already been
            // saved. Clearing the field lets showUpdateMessage build a new dialog after the next
            // resume.
            updateDialog.dismissAllowingStateLoss();
            updateDialog = null;
        }
    }

    @Override
    protected void setupComponent(final ApplicationComponent appComponent) {
        DaggerSplashComponent.builder().applicationComponent(appComponent).splashModule(new SplashModule(this)).build().inject(this);
    }

    @Override
    protected String setScreenName() {
        return null;
    }

    @Override
    public void showLoading(@Nullable final String message, final boolean cancelable) {
        progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void hideLoading() {
        // INVISIBLE rather than GONE keeps the indicator's space in the layout.
        progressBar.setVisibility(View.INVISIBLE);
    }


    @Override
    public void showUpdateMessage(final boolean isUpdateForced) {
        // This returns early if the presenter reports again while a dialog is still open, so no
        // second dialog is stacked.
        if (updateDialog != null) {
            return;
        }
        final String title = getString(R.string.title_dialog_update).toUpperCase();
        final String message = getString(isUpdateForced ? R.string.message_dialog_update_force : R.string.message_dialog_update_recommended);
        final String acceptButton = getString(isUpdateForced ? R.string.button_dialog_update : R.string.button_dialog_accept).toUpperCase();
        // A forced update gets no cancel button, leaving only the store button. A recommended
        // update adds a cancel button that continues with autologin through the presenter.
        final String cancelButton = isUpdateForced ? null : getString(R.string.button_dialog_not_now).toUpperCase();
        updateDialog = MelbeliaDialog.newUpdateDialog(title, message, cancelButton, acceptButton);
        updateDialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {
            @Override
            public void onAcceptButtonClick() {
                Utils.navigateToPlayStore(splashActivity);
            }

            @Override
            public void onCancelButtonClick() {
                presenter.tryAutologin();
            }
        });
        updateDialog.show(this);
    }

    @Override
    public void navigateToLogin() {
        LoginActivity.open(this, true);
        // The modal animations replace the default transition, and finish takes the splash off the
        // back stack.
        this.overridePendingTransition(R.anim.activity_modal_in, R.anim.activity_modal_out);
        finish();
    }

    @Override
    public void navigateToHome() {
        HomeActivity.open(this);
        this.overridePendingTransition(R.anim.activity_modal_in, R.anim.activity_modal_out);
        finish();
    }



}
