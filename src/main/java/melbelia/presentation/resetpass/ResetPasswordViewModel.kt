/*
 * Sends a password reset request through PasswordResetRepository inside callSuspend and posts the
 * response to resetPassResult. successEvent fires only when the response reports success, so
 * observers see every outcome through resetPassResult.
 */
package melbelia.presentation.resetpass

import android.app.Application
import com.google.gson.GsonBuilder
import melbelia.data.ws.api.utils.model.ResetPassRequest
import melbelia.entity.ResetPass
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.PasswordResetRepository
import app.ui.dialog.LogLevel
import app.ui.dialog.SingleEventLiveData
import androidx.lifecycle.MutableLiveData

class ResetPasswordViewModel(
  app: Application,
  private val forgotPasswordUseCase: PasswordResetRepository
  ) :
  MelbeliaAppViewModel(app) {

  val resetPassResult: MutableLiveData<ResetPass> = MutableLiveData()
  val loading = MutableLiveData(false)
  val successEvent = SingleEventLiveData<Unit>()

  fun resetPassword(resetPassRequest: ResetPassRequest) {
    callSuspend(BaseViewModel2.CallOptions(true)) {
      val response = forgotPasswordUseCase.resetPassword(resetPassRequest)

      // JSON of the response at verbose log level; the result is not used
      GsonBuilder().setPrettyPrinting().create().toJson(response)
      val logLevel = LogLevel.VERBOSE

      // postValue can be called from a background thread, and failed responses are posted here as
      // well.
      resetPassResult.postValue(response)
      if (response.isSuccess()) {
        successEvent.postValue(Unit)
      }
    }
  }
}
