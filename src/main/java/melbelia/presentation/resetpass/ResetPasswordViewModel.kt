package melbelia.presentation.resetpass

import android.app.Application
import p5.e_2
import melbelia.data.ws.api.utils.model.ResetPassRequest
import melbelia.entity.base.AppEntity
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.PasswordResetRepository
import util.LogLevel
import app.ui.dialog.SingleEventLiveData
import z0.n_2

class ResetPasswordViewModel(
  app: Application,
  private val forgotPasswordUseCase: PasswordResetRepository
  ) :
  MelbeliaAppViewModel(app) {

  val resetPassResult: n_2<AppEntity> = n_2()
  val loading = n_2(false)
  val successEvent = SingleEventLiveData<Unit>()

  fun resetPassword(resetPassRequest: ResetPassRequest) {
    callSuspend(BaseViewModel2.Loading(true)) {
      val response = forgotPasswordUseCase.resetPassword(resetPassRequest)

      // JSON of the response at verbose log level; the result is not used
      e_2().f().b().u(response)
      val logLevel = LogLevel.VERBOSE

      // The full response is published before the success check, so observers also receive failed
      // results.
      resetPassResult.k(response)
      if (response.isSuccess()) {
        // Set only when the response reports success.
        successEvent.k(Unit)
      }
    }
  }
}
