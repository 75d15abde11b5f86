/*
 * Implements MgmHistoryRepository by running InviteAFriendRepository.getMgmHistory inside bg and
 * returning its InviteAFriend result.
 */
package app.usecase2

import app.usecase.MgmHistoryRepository
import melbelia.data.repository.InviteAFriendRepository
import melbelia.entity.InviteAFriend
import melbelia.entity.base.AppUseCase

class InviteAFriendUseCase(
  private val inviteAFriendRepository: InviteAFriendRepository
) : AppUseCase(), MgmHistoryRepository {

  override suspend fun getMgmHistory(): InviteAFriend {
    return bg { inviteAFriendRepository.getMgmHistory() }
  }
}
