/*
 * Holds the one alarm status the fragment shows, as a single-event LiveData filled from the
 * parent's sections and observed to redraw the card.
 */
package dalvatro

import android.app.Application
import app.ui.dialog.SingleEventLiveData
import melbelia.entity.config.LimitWarningSectionStatus
import melbelia.presentation.base.MelbeliaAppViewModel

class LimitWarningSectionViewModel(app: Application) : MelbeliaAppViewModel(app) {
  // region Properties
  val sectionStatus = SingleEventLiveData<LimitWarningSectionStatus>()
  // endregion
  
  // region Public
  fun setSectionStatus(sectionStatus: LimitWarningSectionStatus) {
    this.sectionStatus.setValue(sectionStatus)
  }
}
