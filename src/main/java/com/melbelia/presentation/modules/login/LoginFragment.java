/*
 * Drives the login screen: it reads the user and password fields and two checkboxes kept mutually
 * exclusive, and passes login decisions to the injected LoginPresenter, which answers through
 * LoginView. A login button tap either validates the fields and calls validateCredentials, or,
 * when the fingerprint box is ticked, asks the presenter whether to show the fingerprint prompt.
 * The prompt is a MelbeliaDialog paired with a Reprint authentication. The authentication starts
 * when the dialog is shown, is cancelled on pause and on dismiss, and is restarted on resume while
 * the dialog is still visible. The login button is disabled while a request is running and is
 * enabled again on error, on error-dialog dismissal or on navigation home.
 */
package com.melbelia.presentation.modules.login;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TextInputEditText;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.github.ajalt.reprint.core.AuthenticationFailureReason;
import com.github.ajalt.reprint.core.AuthenticationListener;
import com.github.ajalt.reprint.core.Reprint;
import com.melbelia.R;
import com.melbelia.presentation.common.BaseFragment;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.enums.ErrorDialogType;
import com.melbelia.presentation.common.views.checkbox.MelbeliaCheckbox;
import com.melbelia.presentation.common.views.dialog.MelbeliaDialog;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.home.HomeActivity;
import com.melbelia.presentation.modules.login.di.DaggerLoginComponent;
import com.melbelia.presentation.modules.login.di.LoginModule;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements LoginView {

	public static final String TAG = LoginFragment.class.getSimpleName();

    /**
     * Bundle key read in onViewCreated; when the key is absent the flag defaults to true.
     */
    public static final String ARG_SHOW_FINGERPRINT_INMEDIATLY = "ARG_SHOW_FINGERPRINT_INMEDIATLY";

    /**
     * Filled by the inject call in setupComponent; onViewCreated, the checkbox listeners and the
     * fingerprint callback all call into it.
     */
    @Inject
	LoginPresenter presenter;

	@BindView(R.id.user)
	TextInputEditText user;
	@BindView(R.id.password)
	TextInputEditText pass;
	@BindView(R.id.login_button)
	Button loginButton;
    @BindView(R.id.save_credentials)
    MelbeliaCheckbox checkBoxCredentials;
    @BindView(R.id.use_fingerprint)
    MelbeliaCheckbox checkBoxFingerprint;
    @BindView(R.id.forgot_password)
	TextView forgotPasswordTextView;
	@BindView(R.id.terms_and_conditions)
	TextView termsAndConditions;

	/**
	 * Captured in onAttach. activity is null when the host Context is not an Activity, and
	 * hideKeyBoard, forgotPassword, getSavedCredentials and navigateToHome check for that null.
	 */
	private Context context;
	private Activity activity;

    /**
     * Counts failed fingerprint matches; it is read only by the log line in onFailure.
     */
    private int retries;
    /**
     * Copy of the ARG_SHOW_FINGERPRINT_INMEDIATLY argument; setFingerprintSelected opens the
     * prompt only when it is true.
     */
    private boolean showFingerprint;

    /**
     * Current fingerprint prompt, replaced on each showFingerprintDialog call; onResume uses its
     * visibility to decide whether to restart authentication.
     */
    private MelbeliaDialog fingerprintDialog;

    /**
     * The single listener passed to Reprint.authenticate for each scan.
     */
    private AuthenticationListener fingerPrintCallback = new AuthenticationListener() {

        @Override
        public void onSuccess(int moduleTag) {
            Log.d(TAG, "onAuthSuccess");
            // Dismissing first also cancels the Reprint session. The presenter then logs in with
            // the stored credentials, not the typed ones.
            dismissFingerprintDialog();
            presenter.fingerprintLogin();
        }

        @Override
        public void onFailure(AuthenticationFailureReason failureReason, boolean fatal, CharSequence errorMessage, int moduleTag, int errorCode) {
            // A scan that did not match keeps the prompt going: after a 200 ms pause the dialog is
            // rebuilt with the retry message and a new authentication starts. Any other reason
            // ends fingerprint use: the checkbox is unticked and an error dialog shows the
            // library's message, or the default text when that message is null.
            if (failureReason == AuthenticationFailureReason.AUTHENTICATION_FAILED) {
                Log.d(TAG, "onAuthFailed " + errorCode + " " + errorMessage + " Retries= " + retries);
                retries++;
                SystemClock.sleep(200);
                dismissFingerprintDialog();
                showFingerprintDialog(false);
            } else {
                Log.d(TAG, "Failed: " + failureReason.name());
                checkBoxFingerprint.setChecked(false);
                dismissFingerprintDialog();
                MelbeliaDialog.newErrorDialog(null, errorMessage != null ? errorMessage.toString() : getString(R.string.error_message_default), getString(R.string.button_dialog_accept), null)
                        .show(LoginFragment.this);
			}
        }

    };

    /**
     * Always stores the flag in the arguments, so onViewCreated finds a non-null Bundle for
     * fragments built here.
     */
    public static LoginFragment newInstance(boolean showFingerprintImmediately) {

        final LoginFragment fragment = new LoginFragment();
        final Bundle args = new Bundle();
        args.putBoolean(ARG_SHOW_FINGERPRINT_INMEDIATLY, showFingerprintImmediately);
        fragment.setArguments(args);
        return fragment;
    }

	@Override
	protected String setScreenName() {
		return "Login";
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_login;
	}

	@Override
	protected void setupComponent(ApplicationComponent applicationComponent) {
		// Builds the login component with this fragment as the view given to LoginModule, then
		// injects presenter.
		DaggerLoginComponent.builder()
				.applicationComponent(applicationComponent)
                .loginModule(new LoginModule(this))
				.build().inject(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Needed for Android versions < 6.0
		if (Build.VERSION.SDK_INT < 23) {
			this.context = getContext();
			this.activity = activity;
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		// A non-Activity host leaves activity null, so later finish, window and cast steps are
		// skipped.
		if (context instanceof Activity) {
			this.activity = (Activity) context;
		} else {
			this.activity = null;
		}
	}

	@Override
	public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        // All setup below depends on the arguments. A fragment built without newInstance gets no
        // presenter.onCreate call and no checkbox listeners.
        final Bundle args = getArguments();
        if (args != null) {
            showFingerprint = args.getBoolean(ARG_SHOW_FINGERPRINT_INMEDIATLY, true);
            presenter.onCreate();
            //noinspection deprecation
            termsAndConditions.setText(Html.fromHtml(getString(R.string.login_terms_text)));
            // Ticking fingerprint unticks save-credentials and reports the new fingerprint state;
            // unticking it reports false. Ticking save-credentials unticks fingerprint and reports
            // false. Unticking save-credentials reports nothing, because login() reads that
            // checkbox directly.
            checkBoxFingerprint.setOnChangeStateListener(new MelbeliaCheckbox.OnChangeStateListener() {
                @Override
                public void onChangeState(boolean on) {
                    if (on) {
                        checkBoxCredentials.setChecked(false);
                    }
                    presenter.changeFingerprintState(on);
                }
            });
            checkBoxCredentials.setOnChangeStateListener(new MelbeliaCheckbox.OnChangeStateListener() {
                @Override
                public void onChangeState(boolean on) {
                    if (on) {
                        checkBoxFingerprint.setChecked(false);
                        presenter.changeFingerprintState(false);
                    }
                }
            });
        }
	}

    @Override
    public void onResume() {
        super.onResume();
        // Fingerprint availability is checked again on every resume. onPause cancelled any running
        // scan, so a prompt that is still visible needs a new authenticate call.
        initializeFingerprintScanner();
        if (fingerprintDialog != null && fingerprintDialog.isVisible()) {
            authByFingerprint();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resetErrors();
        // Stops the Reprint session; onResume restarts it only if the prompt is still visible.
        cancelFingerprint();
    }

    @SuppressWarnings("unused")
	@OnClick(R.id.terms_and_conditions)
	public void openTerms() {
		hideKeyBoard();
		resetErrors();
		// Opens the terms document in whichever app handles a view intent for it.
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.mobile-operator.example/documentos/condiciones_areapersonal_app.pdf")));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only when both the request code and the result code equal 1. The extras "user" and
		// "pass" fill the fields, and login() runs at once, skipping checkFields.
		if (requestCode == 1) {
			if (resultCode == 1) {
				if (data != null) {
					Bundle bundle = data.getExtras();
					if (bundle != null) {
						String mail = bundle.getString("user");
						String pass = bundle.getString("pass");
						user.setText(mail);
						this.pass.setText(pass);
						login();
					}
				}
			}
		}
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.login_button)
	public void clickLogin() {
		String userName = user.getText().toString();
        // With fingerprint ticked, the presenter decides. It shows the prompt if the stored
        // fingerprint flag is on and the typed user equals the saved one; otherwise it calls
        // checkCredentials. Example: with saved user ana, typing ana gives the prompt, while
        // typing bob falls back to the field checks.
        if (checkBoxFingerprint.isChecked()) {
            presenter.checkFingerPrint(userName);
        } else {
            checkCredentials();
        }
	}

	@SuppressWarnings("unused")
	@OnClick(R.id.forgot_password)
	public void forgotPassword() {
		hideKeyBoard();
		resetErrors();
        String userName = user.getText().toString();
		// The host is cast to LoginActivity; when activity is null, the default error dialog is
		// shown instead.
		LoginActivity loginActivity = (LoginActivity) activity;
		if (loginActivity != null) {
			loginActivity.goToForgotPassword(userName);
		} else {
		    showError(null, null, ErrorDialogType.DEFAULT);
        }
	}

	/* ********************************************************************************
	 * ****************************** LOGIN VIEW ****************************************
	 * ********************************************************************************
	 */

    /**
     * Start HomeActivity and finish current Activity
     */
	@Override
	public void navigateToHome() {
	    // Undoes the disable done in login(). HomeActivity is opened from context, and the login
	    // activity is finished with the modal transition only when an Activity is attached.
	    // Without a context, the default error is shown.
	    loginButton.setEnabled(true);
        if (context != null) {
            HomeActivity.open(context);
            if (activity != null) {
                activity.finish();
                activity.overridePendingTransition(R.anim.activity_modal_in, R.anim.activity_modal_out);
            }
        } else {
            showError(null, null, ErrorDialogType.DEFAULT);
		}
	}

    @Override
    public void getSavedCredentials(String user, String pass) {
        // Fills both fields from storage and sets the window's soft input mode to always hidden,
        // so the keyboard stays closed over the pre-filled form.
        this.user.setText(user);
        this.pass.setText(pass);
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }
	}

    @Override
    public void setCredentialsRemembered() {
        // Called by the presenter's onCreate when credentials are remembered and fingerprint is
        // not selected.
        checkBoxCredentials.setChecked(true);
        checkBoxFingerprint.setChecked(false);
    }

    @Override
    public void setFingerprintSelected() {
        // The password field is cleared because fingerprint login uses the stored password held by
        // the presenter, not the field. The prompt opens only when the fragment was created with
        // the show-immediately flag.
        checkBoxCredentials.setChecked(false);
        checkBoxFingerprint.setChecked(true);
        pass.setText("");
        if (showFingerprint) {
            showFingerprintDialog(true);
        }
    }

    @Override
    public void showFingerprintDialog() {
        // Entry point used by the presenter; it always shows the prompt text for a first attempt.
        showFingerprintDialog(true);
    }


    /* ********************************************************************************
     * ************************** PRIVATE METHODS ***************************************
     * ********************************************************************************
     */

	/**
	 * Check user and password fields fill correctly and login.
	 */
    public void checkCredentials() {
        // Public because LoginView declares it; the presenter calls it when fingerprint login does
        // not apply.
        if (checkFields()) {
            login();
        }
    }

    /**
     * Reset error of inputs.
     */
    private void resetErrors() {
        user.setError(null);
        pass.setError(null);
    }

    /**
	 * Check if user and password fill.
	 *
	 * @return boolean  True if user and password fill correctly, otherwise, false
	 */
	private boolean checkFields() {
		// The user field is checked first and returns early, so with both fields empty only the
		// user field shows an error. TextUtils.isEmpty tests only for null or zero length, so a
		// value made of spaces passes.
		String um = user.getText().toString();
		if (TextUtils.isEmpty(um)) {
			user.setError(getResources().getString(R.string.error_field_required));
			return false;
		}

		String pw = pass.getText().toString();
		if (TextUtils.isEmpty(pw)) {
			pass.setError(getResources().getString(R.string.error_field_required));
			return false;
		}

		return true;
	}

	/**
	 * Hide keyboard.
	 */
	private void hideKeyBoard() {
		// Does nothing unless an activity is attached, a view has focus and the input method
		// service is available.
		if (activity != null) {
			View focusedView = activity.getCurrentFocus();
			if (this.context != null) {
				InputMethodManager imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null && focusedView != null) {
					imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
				}
			}
		}
	}

	/**
	 * Obtain user and password and call to doLogin.
	 */
	private void login() {
		hideKeyBoard();
		String um = user.getText().toString();
		String pw = pass.getText().toString();
		// Disabled to block repeat submissions until showError, dismissErrorDialog or
		// navigateToHome enables it again. The save flag is read from the checkbox at this moment.
		loginButton.setEnabled(false);
		presenter.validateCredentials(um, pw, checkBoxCredentials.isChecked());
	}

    @Override
    public void showError(BasePresenter basePresenter, String errorMessage, ErrorDialogType type) {
        // Re-enables the login button, then passes ErrorDialogType.DEFAULT to the base class,
        // whatever type was given.
        loginButton.setEnabled(true);
        super.showError(basePresenter, errorMessage, ErrorDialogType.DEFAULT);
    }

    @Override
    public void dismissErrorDialog() {
        // Closing the error dialog also enables login again.
        loginButton.setEnabled(true);
        super.dismissErrorDialog();
    }

    @TargetApi(23)
    public void showFingerprintDialog(boolean isFirstTime) {
        Log.d(TAG, "showFingerPrintDialog");
        // Runs only while the fragment is added, since the dialog is shown on this fragment and
        // its text comes from getString. Any previous prompt is dismissed first, which also
        // cancels its scan, so the new prompt replaces the old one. When isFirstTime is false, the
        // retry message is added.
        if (isAdded()) {
            dismissFingerprintDialog();
            fingerprintDialog = MelbeliaDialog.customDialog(getString(R.string.fingerprint_title),
                    isFirstTime ? null : getString(R.string.fingerprint_retry_message),
                    getString(R.string.fingerprint_message),
                    getString(R.string.button_dialog_cancel),
                    null, R.drawable.ic_fingerprint);
            fingerprintDialog.setDialogButtonClickListener(new MelbeliaDialog.OnButtonClickListener() {

                @Override
                public void onCancelButtonClick() {
                }

                // onAcceptButtonClick cancels the scan; onCancelButtonClick does nothing.
                @Override
                public void onAcceptButtonClick() {
                    cancelFingerprint();
                }

            });
            fingerprintDialog.show(this);
            // Authentication starts after the dialog is shown; its results arrive in
            // fingerPrintCallback.
            authByFingerprint();
        }
    }

    @TargetApi(23)
    private void dismissFingerprintDialog() {
        // Cancels the scan before dismissing. Any exception from either step is swallowed, so
        // callers such as the retry path carry on.
        try {
            cancelFingerprint();
            if (fingerprintDialog != null) {
                fingerprintDialog.dismiss();
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @TargetApi(23)
    private void initializeFingerprintScanner() {
        // The checkbox is hidden only when Reprint reports neither hardware nor an enrolled
        // fingerprint; either one alone keeps it visible.
        boolean isHWSupported = Reprint.isHardwarePresent();
        boolean hasFingerprintsRegistered = Reprint.hasFingerprintRegistered();
        Log.d(TAG, "initializeFingerprintScanner. Hw detected: " + isHWSupported + ", Enrrolled FP: " + hasFingerprintsRegistered);
        if (!isHWSupported && !hasFingerprintsRegistered) {
            checkBoxFingerprint.setVisibility(android.view.View.GONE);
        } else {
            checkBoxFingerprint.setVisibility(android.view.View.VISIBLE);
        }
    }

    @TargetApi(23)
    private void authByFingerprint() {
        Reprint.authenticate(fingerPrintCallback);
    }

    private void cancelFingerprint() {
        Reprint.cancelAuthentication();
    }

    @SuppressWarnings("unused")
    @OnLongClick(R.id.logo)
    public boolean loginWithUserQR() {
        return false;
    }

}
