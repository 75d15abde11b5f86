/*
 * Loads and toggles voicemail for one subscription by passing its getMsisdn value to the get and
 * set interactors, then relays the results to the view. checkVoiceMailStatus stores the
 * subscription, and changeVoiceMailStatus reads it, so the check must run first. currentStatus
 * holds the last known state: the fetch result sets it, and each successful change flips it before
 * the new value goes to the view.
 */
package com.melbelia.presentation.modules.voicemail;

import com.melbelia.domain.bean.subscription.SubscriptionBo;
import com.melbelia.domain.exception.ErrorBundle;
import com.melbelia.domain.interactor.InteractorCallback;
import com.melbelia.domain.interactor.voicemail.GetVoiceMailStatus;
import com.melbelia.domain.interactor.voicemail.SetVoiceMailStatus;
import com.melbelia.presentation.common.BasePresenter;
import com.melbelia.presentation.common.Navigator;
import com.melbelia.presentation.common.enums.ErrorDialogType;

import javax.inject.Inject;

public class VoiceMailPresenterImpl extends BasePresenter implements VoiceMailPresenter {

	private VoiceMailView view;
	private GetVoiceMailStatus getVoiceMailInteractor;
	private SetVoiceMailStatus setVoiceMailInteractor;
	private boolean currentStatus;
	private SubscriptionBo subscription;

	@Inject
	public VoiceMailPresenterImpl(VoiceMailView view, Navigator navigator, GetVoiceMailStatus getVoiceMailStatus, SetVoiceMailStatus setVoiceMailStatus) {
		super(view, navigator);
		this.view = view;
		this.getVoiceMailInteractor = getVoiceMailStatus;
		this.setVoiceMailInteractor = setVoiceMailStatus;
	}

	@Override
	public void checkVoiceMailStatus(SubscriptionBo subscriptionBo) {
		this.subscription = subscriptionBo;
		view.showLoading(null, false);
		getVoiceMailInteractor.getVoiceStatus(subscriptionBo.getMsisdn(), getVoiceMailStatusListener);
	}

	@Override
	public void changeVoiceMailStatus() {
		view.showLoading(null, false);
		// Requests the opposite of the last known state; for example, currentStatus true requests
		// false.
		setVoiceMailInteractor.setVoiceMailStatus(subscription.getMsisdn(), !currentStatus, setVoiceMailStatusListener);
	}

	private final InteractorCallback getVoiceMailStatusListener = new InteractorCallback<Boolean>() {
		@Override
		public void onSuccess(Boolean status) {
			currentStatus = status;
			view.hideLoading();
			view.onGetVoiceMailStatus(status);
		}

		@Override
		public void onError(ErrorBundle errorBundle) {
			view.hideLoading();
			// Fetch failures go to the base presenter's manageError, and onRetry repeats the
			// fetch.
			manageError(errorBundle, true);
		}
	};

	private final InteractorCallback setVoiceMailStatusListener = new InteractorCallback<Void>() {
		@Override
		public void onSuccess(Void unused) {
			// The set call returns no value, so the new state is found by flipping, which matches
			// the value that was requested.
			currentStatus = !currentStatus;
			view.hideLoading();
			view.onGetVoiceMailStatus(currentStatus);
		}

		@Override
		public void onError(ErrorBundle errorBundle) {
			view.hideLoading();
			// A failed change leaves currentStatus and the button label as they were and shows a
			// default error dialog.
			view.showError(null, errorBundle.getErrorMessage(), ErrorDialogType.DEFAULT);
		}
	};

	@Override
	protected void onRetry() {
		// Repeats the fetch with the subscription stored by the first check.
		checkVoiceMailStatus(subscription);
	}
}
