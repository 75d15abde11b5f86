/*
 * Base Fragment that injects its dependencies on attach, inflates the layout from
 * getFragmentLayout and binds ButterKnife views into it. It forwards every loading and error call
 * to the host activity when that activity is a BaseActivity, so fragments share the activity's
 * single HUD and error dialog. Calls made while the host is not a BaseActivity, including when
 * getActivity returns null, are dropped without effect.
 */
package com.melbelia.presentation.common;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.melbelia.MelbeliaApp;
import com.melbelia.presentation.common.enums.ErrorDialogType;
import com.melbelia.presentation.di.components.ApplicationComponent;

public abstract class BaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onResume(){
        super.onResume();

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (Build.VERSION.SDK_INT < 23) {
            setupComponent(MelbeliaApp.get(activity).component());
        }
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);
        setupComponent(MelbeliaApp.get(context).component());

    }

    @Override
    @Nullable
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
    Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        android.view.View v = inflater.inflate(getFragmentLayout(), container, false);

        // Binding right after inflation fills the subclass's annotated view fields before the view
        // is returned.
        ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    protected abstract void setupComponent(ApplicationComponent applicationComponent);

    protected abstract String setScreenName();

    protected abstract int getFragmentLayout();

    public void showLoading(@Nullable String message, boolean showLoadingViewCenter) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(message, showLoadingViewCenter);
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    public void showError(@Nullable BasePresenter presenter, String message, ErrorDialogType
            dialogType) {
        // The isAdded check keeps a fragment that is not attached from raising a dialog; most
        // other forwarders rely only on the instanceof test, which is false when getActivity is
        // null.
        if (isAdded()) {
            if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showError(presenter, message, dialogType);
            }
        }
    }

    public void showOfflineView(BasePresenter presenter) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showOfflineView(presenter);
        }
    }

    public void showAPIErrorView(BasePresenter presenter, String errorMessage,
                                 boolean showCancelButton) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showAPIErrorView(presenter, errorMessage,
                    showCancelButton);
        }
    }

    public void showTimeOutErrorView(BasePresenter presenter,
                                     boolean showCancelButton) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showTimeOutErrorView(presenter, showCancelButton);
        }
    }

    public void dismissErrorDialog() {
        if (isAdded() && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissErrorDialog();
        }
    }
}
