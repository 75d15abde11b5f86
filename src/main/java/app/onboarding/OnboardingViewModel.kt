/*
 * Keeps a per-user count of onboarding showings in user storage, keyed by a hash of the loaded
 * credential. One call resets the count to zero and the other lowers it by one.
 */
package app.onboarding

import android.app.Application
import app.ui.dialog.CryptoHelper
import app.usecase.CredentialLoader
import app.usecase.LocalCredentialStore
import app.usecase.UserStorage
import kotlinx.coroutines.flow.first
import melbelia.presentation.base.MelbeliaAppViewModel

class OnboardingViewModel(
    app: Application,
    private val loadCredentialsUseCase: CredentialLoader,
    private val saveCredentialsUseCase: LocalCredentialStore,
    private val getOnboardingStatusUseCase: UserStorage
) :
    MelbeliaAppViewModel(app = app) {



    suspend fun setCeroOnboardingShowCount() {
        val user= loadCredentialsUseCase.loadCredentials().first
        getOnboardingStatusUseCase.saveOnboardingCount(CryptoHelper.hashUserValue(user?:"") , 0)
    }

    suspend fun subtractOnboardingShowCount(){
        val user = loadCredentialsUseCase.loadCredentials().first

        val encryptedUser= CryptoHelper.hashUserValue(user?:"")
        // With no stored count the start value is 5, so the first decrement saves 4. A stored 0
        // becomes -1, since nothing clamps the value.
        val currentAmount= getOnboardingStatusUseCase.getOnboardingCountForUser(encryptedUser).first()?:5
        val newAmount= currentAmount - 1

        getOnboardingStatusUseCase.saveOnboardingCount(encryptedUser , newAmount)

    }




}
