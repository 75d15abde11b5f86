/*
 * Shows the voicemail screen for one subscription. When the view is created, it reads the
 * subscription from the fragment arguments, asks the presenter for that subscription's voicemail
 * status, and fills the info list with one inflated row per entry of a string-array resource. The
 * presenter answers through onGetVoiceMailStatus, which labels and reveals the toggle button; a
 * click on that button asks the presenter to flip the status. setupComponent builds the Dagger
 * component with this fragment as the view, and that component fills the presenter field.
 */
package com.melbelia.presentation.modules.voicemail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melbelia.R;
import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.presentation.common.BaseFragment;
import com.melbelia.presentation.common.views.infobar.InfoTitleBar;
import com.melbelia.presentation.di.components.ApplicationComponent;
import com.melbelia.presentation.modules.voicemail.di.DaggerVoiceMailComponent;
import com.melbelia.presentation.modules.voicemail.di.VoiceMailModule;

import javax.inject.Inject;

public class VoiceMailFragment extends BaseFragment implements VoiceMailView {

	/**
	 * Bundle key that newInstance writes the subscription under and onViewCreated reads it back
	 * from.
	 */
	public static final String ARG_SUBSCRIPTION = "ARG_SUBSCRIPTION";

	@BindView(R.id.info_list)
	LinearLayout infoLayout;
	@BindView(R.id.voice_mail_button)
	Button voiceMailButton;
	@BindView(R.id.title_bar)
	InfoTitleBar titleBar;

	@Inject
	VoiceMailPresenter presenter;

	/**
	 * Stores the subscription as a Parcelable in the arguments, which the framework keeps when it
	 * recreates the fragment.
	 */
	public static VoiceMailFragment newInstance(SubscriptionBo subscription) {
		VoiceMailFragment fragment = new VoiceMailFragment();
		Bundle args = new Bundle();
		args.putParcelable(ARG_SUBSCRIPTION, subscription);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Assumes the arguments set by newInstance are present, so the fragment should be created
		// through that method.
		SubscriptionBo subscriptionBo = getArguments().getParcelable(ARG_SUBSCRIPTION);
		// Only starts the request; the result comes back later through onGetVoiceMailStatus.
		presenter.checkVoiceMailStatus(subscriptionBo);
		loadInfo();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	protected void setupComponent(ApplicationComponent applicationComponent) {
		DaggerVoiceMailComponent.builder()
				.applicationComponent(applicationComponent)
				.voiceMailModule(new VoiceMailModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void onGetVoiceMailStatus(boolean voiceMailActive) {
		// The status can arrive after the fragment has been detached, and getString would then
		// fail for lack of a host context.
		if (isAdded()) {
			// The label names the action a click will take: an active voicemail shows the disable
			// text, an inactive one shows the enable text.
			int textResId = voiceMailActive
					? R.string.voicemail_button_disable
					: R.string.voicemail_button_enable;
			String buttonTxt = getString(textResId);
			voiceMailButton.setText(buttonTxt);
			voiceMailButton.setVisibility(View.VISIBLE);
		}
	}

	@OnClick(R.id.voice_mail_button)
	public void clickAnswerphoneButton(View v) {
		// No value is passed because the presenter flips its own last-known status.
		presenter.changeVoiceMailStatus();
	}

	/**
	 * Appends rows to infoLayout in array order; an empty array adds no rows.
	 */
	private void loadInfo() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		String[] infoText = getResources().getStringArray(R.array.voicemail_info_array);
		for (int i = 0; i < infoText.length; i++) {
			// Inflated without a parent; addView below attaches it to the list.
			View infoRow = inflater.inflate(R.layout.row_voice_mail_info, null, false);
			TextView textView = infoRow.findViewById(R.id.info_text);
			textView.setText(infoText[i]);
			infoLayout.addView(infoRow);
		}
	}

	@Override
	protected int getFragmentLayout() {
		return R.layout.fragment_voice_mail;
	}

	@Override
	protected String setScreenName() {
		return "Voice_Mail";
	}
}
