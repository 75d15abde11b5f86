/*
 * Full-width, non-cancelable dialog that pages through a list of HTML strings. customDialog stores
 * the list in the arguments bundle, and show adds the dialog through a state-loss-tolerant
 * transaction. onCreateView reads the list back, builds a WebViewPagerAdapter over it and keeps an
 * "n/total" page counter in step with the ViewPager. The close button dismisses the dialog.
 */
package com.melbelia.presentation.modules.notificationdialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbelia.R;

import java.util.ArrayList;
import java.util.List;

public class NotificationDialog extends DialogFragment {

    public static final String ARG_WEB_CONTENTS = "ARG_WEB_CONTENTS";

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.close_bt)
    ImageView btClose;

    @BindView(R.id.page_text)
    TextView pageText;

    private List<String> webContentList;

    private FragmentActivity activity;

    private WebViewPagerAdapter webViewPagerAdapter;

    public NotificationDialog() {
    }

    /**
     * The list is copied into an ArrayList because that is the type putStringArrayList takes. With
     * setCancelable(false), back presses and outside touches do not close the dialog; only the
     * close button does.
     */
    public static NotificationDialog customDialog(List<String> webContentList) {
        NotificationDialog dialog = new NotificationDialog();
        dialog.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(ARG_WEB_CONTENTS, new ArrayList<>(webContentList));
        dialog.setArguments(bundle);
        return dialog;
    }

    public void show(Fragment fragment) {
        // getActivity() is null while the fragment is detached. The overload below checks for
        // that, so nothing is shown in that case.
        activity = fragment.getActivity();
        show((AppCompatActivity)activity);
    }

    public void show(AppCompatActivity activity) {
        this.activity = activity;
        if (activity != null && !activity.isFinishing()) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // The dialog is added with no tag. commitAllowingStateLoss lets it be shown even after
            // the activity has saved its state, but the add may then be lost if that state is
            // restored.
            ft.add(this, null);
            ft.commitAllowingStateLoss();
        }

    }

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this step comes first.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_notification, container);
        ButterKnife.bind(this, view);

        webContentList = getArguments().getStringArrayList(ARG_WEB_CONTENTS);
        // A missing list dismisses the dialog right away, though the inflated view is still
        // returned.
        if (webContentList != null) {
            if (webContentList.size() == 1) {
                // With a single page the counter is hidden, but INVISIBLE keeps its space. With
                // several pages it starts at "1/n".
                pageText.setVisibility(View.INVISIBLE);
            } else {
                pageText.setVisibility(View.VISIBLE);
                pageText.setText("1/" + webContentList.size());
            }

            webViewPagerAdapter = new WebViewPagerAdapter(this, webContentList);
            viewPager.setAdapter(webViewPagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The expression is evaluated left to right, so position + 1 is added before
                    // the string is joined. Position 2 of 3 shows "3/3".
                    pageText.setText(position + 1 + "/" + webContentList.size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            dismiss();
        }
        return view;
    }

    @OnClick(R.id.close_bt)
    public void onClickClose() {
        getDialog().dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sizing is done here because the window exists once the dialog starts. MATCH_PARENT
        // replaces the default narrow dialog width.
        if (getDialog().getWindow() != null)
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }
}
