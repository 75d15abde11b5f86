/*
 * Opens the login screen as a fresh task, starting it from the injected Context.
 */
package com.melbelia.presentation.common;

import android.content.Context;
import android.content.Intent;

import com.melbelia.presentation.modules.login.LoginActivity;

import javax.inject.Inject;

public class Navigator {

    private Context context;

    @Inject
    public Navigator(Context context) {
        this.context = context;
    }

    public void goToLogin() {
        Intent i = new Intent(context, LoginActivity.class);
        // NEW_TASK lets a non-Activity context such as the application context start an activity,
        // and CLEAR_TASK with it finishes the existing task, so back does not return to earlier
        // screens.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }

}
