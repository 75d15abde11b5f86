package melbelia.presentation.features.contact.inviteafriend.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.usecase.MgmHistoryRepository
import melbelia.entity.InviteAFriend
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Invite-a-friend summary: points and gigas won and applied, loaded once when the screen opens.
 */
class InviteAFriendViewModel(
    app: Application,
    private val getMgmHistoryUseCase: MgmHistoryRepository
) : MelbeliaAppViewModel(app) {

    val friendLiveData = MutableLiveData<InviteAFriend>()

    init {
        callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
            friendLiveData.postValue(getMgmHistoryUseCase.getMgmHistory())
        }
    }
}
