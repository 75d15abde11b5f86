/*
 * Gives each Activity injection at creation, Calligraphy font wrapping, a loading indicator in two
 * forms, and error dialogs tied to a presenter. Each error method keeps the presenter by weak
 * reference. When a dialog button is pressed or dismissErrorDialog runs, clearPresenterError
 * resets that presenter's managing-error flag, so the presenter can report its next error. Retry
 * buttons call back into presenter.onRetry. Subclasses supply setupComponent, which runs inside
 * onCreate before any subclass code that follows super.onCreate.
 */
package com.melbelia.presentation.common;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.melbelia.R;
import com.melbelia.MelbeliaApp;
import com.melbelia.presentation.common.enums.ErrorDialogType;
import com.melbelia.presentation.common.views.dialog.MelbeliaDialog;
import com.melbelia.presentation.common.views.loadingview.LoadingView;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.home.HomeActivity;

import java.lang.ref.WeakReference;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate; showLoading reads it for colour lookups, so it depends on onCreate
     * having run.
     */
    private Context context;
    /**
     * Built only on the first centred showLoading call and reused after that; each later call
     * changes only its label.
     */
    private KProgressHUD hud;
    private LoadingView loadingView;
    /**
     * Holds only the most recent error dialog, so dismissErrorDialog can close that one alone.
     */
    private MelbeliaDialog dialog;
    /**
     * Weak so this activity does not keep a presenter alive; every error method overwrites it, so
     * clearPresenterError resets only the latest presenter.
     */
    private WeakReference<BasePresenter> presenterWeakReference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so injected fields are ready when a
        // subclass's own onCreate continues.
        setupComponent(MelbeliaApp.get(this).component());

        context = this;
    }

    @Override
    protected void onResume(){
        super.onResume();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply custom fonts to views inflated by this
        // activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
    @Override
    protected void onStop(){
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState){
        // Intentionally does not call super.
    }

    protected abstract void setupComponent(ApplicationComponent applicationComponent);

    protected abstract String setScreenName();

    /**
     * True shows a modal, non-cancellable HUD over the window with message as its label; false
     * reveals the layout's loading_layout view instead, ignores message, and does nothing if the
     * layout has no such id.
     */
    public void showLoading(@Nullable String message, boolean showLoadingViewCenter) {
        if (showLoadingViewCenter) {
            if (hud == null) {
                hud = KProgressHUD.create(this)
                        .setWindowColor(ContextCompat.getColor(context, R.color.login_gray_bg))
                        .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE, ContextCompat.getColor(context, R.color.orangeMelbelia))
                        .setCancellable(false)
                        .setDimAmount(0.5f);
            }

            // Set on every call so a reused HUD shows the current message.
            hud.setLabel(message);

            // Any exception from show is printed and swallowed, so a failed display does not crash
            // the screen.
            try {
                if (!hud.isShowing()) {
                    hud.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Looked up on each call rather than cached, so it follows whatever content view is
            // set at the time.
            loadingView = (LoadingView) findViewById(R.id.loading_layout);
            if (loadingView != null) {
                loadingView.setVisibility(android.view.View.VISIBLE);
            }
        }

    }

    /**
     * Hides both forms whichever one was shown, so callers need not remember the flag passed to
     * showLoading.
     */
    public void hideLoading() {
        loadingView = (LoadingView) findViewById(R.id.loading_layout);
        if (loadingView != null) {
            loadingView.setVisibility(android.view.View.GONE);
        }

        // Only IllegalArgumentException from dismiss is caught here; any other exception
        // propagates.
        try {
            if (null != hud && hud.isShowing()) {
                hud.dismiss();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * RETRY and RETRY_CANCELABLE get a retry button, every other type gets an accept button, and
     * only RETRY_CANCELABLE adds a cancel button. A null or empty message falls back to the
     * default error text.
     */
    public void showError(final BasePresenter presenter, final String message, final ErrorDialogType dialogType) {

        presenterWeakReference = new WeakReference<>(presenter);

        dialog = MelbeliaDialog.newErrorDialog(null, TextUtils.isEmpty(message) ? getString
                (R.string.error_message_default) : message,
                (dialogType == ErrorDialogType.RETRY || dialogType == ErrorDialogType
                        .RETRY_CANCELABLE) ? getString(R.string.retry) : getString(R.string.button_dialog_accept),
                dialogType == ErrorDialogType.RETRY_CANCELABLE ? getString(R.string
                        .button_dialog_cancel) : null);

        // With no presenter or a DEFAULT type, the flag is cleared at once and no listener is
        // attached, so the presenter may raise another error while this dialog is still on screen.
        if (presenter == null || dialogType == ErrorDialogType.DEFAULT) {
            clearPresenterError();

        } else {
            dialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {

                @Override
                public void onAcceptButtonClick() {
                    clearPresenterError();
                    // For any type other than the retry types and CLOSE_SESSION, accept only
                    // clears the flag.
                    if (dialogType == ErrorDialogType.RETRY || dialogType ==
                            ErrorDialogType.RETRY_CANCELABLE) {
                        presenter.onRetry();
                    } else if (dialogType == ErrorDialogType.CLOSE_SESSION) {
                       goToLogin();
                    }
                }

                @Override
                public void onCancelButtonClick() {
                    clearPresenterError();
                }
            });
        }
        dialog.show(this);
    }

    /**
     * Only HomeActivity routes to login here; in any other activity, a CLOSE_SESSION accept just
     * clears the flag.
     */
    private void goToLogin() {
        if(this instanceof HomeActivity) {
            ((HomeActivity) this).navigateToLogin(true);
        }
    }

    /**
     * The accept handler calls presenter.onRetry directly, so presenter must not be null; cancel
     * only clears the flag.
     */
    public void showOfflineView(final BasePresenter presenter) {

        presenterWeakReference = new WeakReference<>(presenter);

        dialog = MelbeliaDialog.newErrorDialog(getString(R.string.error_dialog_title),
                getString(R.string.error_not_online), null, getString(R.string.retry));

        dialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {

            @Override
            public void onAcceptButtonClick() {
                clearPresenterError();
                presenter.onRetry();
            }

            @Override
            public void onCancelButtonClick() {
                clearPresenterError();
            }
        });

        dialog.show(this);
    }

    /**
     * A null errorMessage falls back to the default API error text, while an empty string is shown
     * as given. The cancel button appears only when showCancelButton is true.
     */
    public void showAPIErrorView(final BasePresenter presenter, final String errorMessage,
                                 boolean showCancelButton) {

        presenterWeakReference = new WeakReference<>(presenter);

        String messageToDisplay= errorMessage == null ? getString(R.string.api_error_text) :
                errorMessage;

        dialog = MelbeliaDialog.customDialog(getString(R.string.api_error_title), null,
                messageToDisplay,
                showCancelButton ? getString
                        (R.string.button_dialog_cancel) : null, getString(R.string.retry),
                R.drawable.ic_warning);

        dialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {

            @Override
            public void onAcceptButtonClick() {
                clearPresenterError();
                presenter.onRetry();
            }

            @Override
            public void onCancelButtonClick() {
                clearPresenterError();
            }
        });

        dialog.show(this);
    }

    /**
     * Behaves like showAPIErrorView but always uses the fixed timeout text and the generic error
     * title.
     */
    public void showTimeOutErrorView(final BasePresenter presenter,
                                     boolean showCancelButton) {
        presenterWeakReference = new WeakReference<>(presenter);

        dialog = MelbeliaDialog.customDialog(getString(R.string.error_dialog_title), null,
                getString(R.string.timeout_error_text),
                showCancelButton ? getString
                        (R.string.button_dialog_cancel) : null,
                getString(R.string.retry), R.drawable.ic_warning);

        dialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {

            @Override
            public void onAcceptButtonClick() {
                clearPresenterError();
                presenter.onRetry();
            }

            @Override
            public void onCancelButtonClick() {
                clearPresenterError();
            }
        });

        dialog.show(this);
    }

    /**
     * Clears the flag even when no dialog was ever shown, so a screen can unblock its presenter
     * without a dialog.
     */
    public void dismissErrorDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
        clearPresenterError();
    }

    /**
     * Does nothing when no error method has run yet or when the presenter has been
     * garbage-collected.
     */
    private void clearPresenterError() {
        if (presenterWeakReference == null) {
            return;
        }
        BasePresenter presenter = presenterWeakReference.get();
        if (presenter != null) {
            presenter.setManagingError(false);
        }
    }

}
