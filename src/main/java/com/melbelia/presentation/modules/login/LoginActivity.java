/*
 * Hosts the login flow in a single frame container. LoginFragment sits at the base, and the
 * forgot-password and forgot-email screens are added on top of it. The static subscreensOnTheStack
 * counter holds the stack depth and doubles as the tag of the top fragment, so getCurrentFragment
 * finds the visible screen by tag. Opening a subscreen hides the covered screen from accessibility
 * services, and Back pops the stack and makes the screen underneath accessible again. Because the
 * counter is static, every instance shares it, and setSubscreensOnTheStack lets other code
 * overwrite it.
 */
package com.melbelia.presentation.modules.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewCompat;
import android.view.View;

import butterknife.ButterKnife;

import com.melbelia.R;
import com.melbelia.presentation.common.BaseActivity;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.forgotemail.ForgotEmailFragment;
import com.melbelia.presentation.modules.forgotpassword.ForgotPasswordFragment;

public class LoginActivity extends BaseActivity {

    /**
     * The login screen is tagged "0" and each stacked subscreen takes the next number, so this
     * value must move in step with every push and pop.
     */
    private static int subscreensOnTheStack = 0;

    public static void setSubscreensOnTheStack(int subscreensOnTheStack) {
        LoginActivity.subscreensOnTheStack = subscreensOnTheStack;
    }

    /**
     * This returns null when no fragment carries the current tag, for example before the first
     * commit has run.
     */
    private Fragment getCurrentFragment() {
        String currentFragmentTag = String.valueOf(subscreensOnTheStack);
        return (getSupportFragmentManager().findFragmentByTag(currentFragmentTag));
    }

    @Override
    protected void setupComponent(ApplicationComponent appLevelComponent) {
        // Do nothing.
    }

    @Override
    protected String setScreenName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // When no extras are present, showing the fingerprint prompt defaults to true.
            goToLogin(bundle != null ? bundle.getBoolean("ARG_SHOW_FINGERPRINT_INMEDIATLY", true) : true);
        }
    }

    /**
     * Starts the activity and passes the flag that controls whether the fingerprint prompt is
     * shown.
     */
    public static void open(Context context, boolean showFingerPrint) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("ARG_SHOW_FINGERPRINT_INMEDIATLY", showFingerPrint);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // With an empty back stack, Back closes the activity. Otherwise it pops one screen and
        // lowers the counter. For example, with login at "0" and forgot password at "1", Back
        // drops the counter to 0, finds the login fragment by tag "0" and makes it accessible
        // again.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 0) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
            subscreensOnTheStack--;
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment != null) {
                View currentFragmentView = currentFragment.getView();
                if (currentFragmentView != null) {
                    ViewCompat.setImportantForAccessibility(currentFragmentView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
                }
            }
        }
    }

    public void goToLogin(boolean showFingerPrint) {
        // Resets the depth so the login fragment gets tag "0". Replace removes whatever is
        // currently in the frame.
        subscreensOnTheStack = 0;
        String currentFragmentTag = String.valueOf(subscreensOnTheStack);
        Fragment fragment = LoginFragment.newInstance(showFingerPrint);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.frame, fragment, currentFragmentTag)
                .commit();
    }

    public void goToForgotPassword(String userName) {
        Fragment currentFragment = getCurrentFragment();
        // If the current fragment or its view cannot be found, no navigation happens.
        if (currentFragment != null) {
            View currentView = currentFragment.getView();
            if (currentView != null) {
                // The covered screen stays in the frame because the new one is added rather than
                // replaced, so it is hidden from accessibility services.
                ViewCompat.setImportantForAccessibility(currentView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                // The counter is raised before the tag is built, so the new screen takes the next
                // tag.
                subscreensOnTheStack++;
                String currentFragmentTag = String.valueOf(subscreensOnTheStack);
                Fragment fragment = ForgotPasswordFragment.newInstance(userName);

                // addToBackStack lets onBackPressed undo this add, and the four animations cover
                // enter, exit, pop-enter and pop-exit.
                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.activity_in, R.anim.activity_out, R.anim.activity_back_in, R.anim.activity_back_out)
                        .add(R.id.frame, fragment, currentFragmentTag)
                        .addToBackStack(null)
                        .commit();
            }
        }
    }

    /**
     * Follows the same steps as goToForgotPassword, but opens the forgot-email screen, which takes
     * no arguments.
     */
    public void goToForgotEmail() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment != null) {
            View currentView = currentFragment.getView();
            if (currentView != null) {
                ViewCompat.setImportantForAccessibility(currentView, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
                subscreensOnTheStack++;
                String currentFragmentTag = String.valueOf(subscreensOnTheStack);
                Fragment fragment = ForgotEmailFragment.newInstance();

                getSupportFragmentManager()
                        .beginTransaction()
                        .setCustomAnimations(R.anim.activity_in, R.anim.activity_out, R.anim.activity_back_in, R.anim.activity_back_out)
                        .add(R.id.frame, fragment, currentFragmentTag)
                        .addToBackStack(null)
                        .commit();
            }
        }
    }

}
