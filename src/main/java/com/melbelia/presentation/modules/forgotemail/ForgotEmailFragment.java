/*
 * Shows the forgot-email screen: a title rendered from an HTML string resource, two buttons that
 * open the phone dialer with numbers from resources, a back button, and a button that returns to
 * the start of the login flow. The host activity is cached in onAttach and used by the back and
 * login actions, which do nothing while it is null.
 */
package com.melbelia.presentation.modules.forgotemail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.melbelia.R;
import com.melbelia.presentation.common.BaseFragment;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.login.LoginActivity;

public class ForgotEmailFragment extends BaseFragment {

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    private Activity activity;

    public static ForgotEmailFragment newInstance() {
        return new ForgotEmailFragment();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below M the host is stored here; at M and above this overload leaves the field alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity = activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A context that is not an Activity clears the field, so the back and login actions see
        // null and skip their work.
        this.activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Html.fromHtml turns markup in the string resource into styled text for the title.
        titleTextView.setText(Html.fromHtml(getString(R.string.forgot_email_title)));
    }

    @Override
    protected void setupComponent(ApplicationComponent applicationComponent) {
        //not used
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_forgot_email;
    }

    @Override
    protected String setScreenName() {
        return "Forgot_Email";
    }

    @OnClick({R.id.melbelia_phone_button, R.id.melbelia_ext_phone_button, R.id.go_login_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.melbelia_phone_button:
                callToPhone(getString(R.string.forgot_email_melbelia_number));
                break;
            case R.id.melbelia_ext_phone_button:
                callToPhone(getString(R.string.forgot_email_ext_number));
                break;
            case R.id.go_login_button:
                goToLogin();
                break;
        }
    }

    private void callToPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // ACTION_DIAL with a tel: URI only fills in the dialer, so the user still has to place the
        // call.
        intent.setData(Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private void goToLogin() {
        FragmentActivity fragmentActivity = (FragmentActivity) activity;
        if (fragmentActivity != null) {
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            // The first back-stack entry marks where the login sub-screens began; its id goes to
            // LoginActivity, and popping it inclusively removes that entry and every entry above
            // it.
            int firstId = fragmentManager.getBackStackEntryAt(0).getId();
            LoginActivity.setSubscreensOnTheStack(firstId);
            fragmentManager.popBackStack(firstId, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @OnClick(R.id.back_button)
    public void back() {
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @OnLongClick(R.id.imageView)
    boolean changeEnvironmentClickLogo() {
        // Returning false leaves the long click unconsumed, so the logo does nothing on a long
        // press.
        return false;
    }
}
