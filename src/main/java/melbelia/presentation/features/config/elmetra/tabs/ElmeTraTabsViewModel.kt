package melbelia.presentation.features.config.elmetra.tabs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.model.LimitWarningType
import app.usecase.ElmeTraApi
import app.usecase.LimitWarningUpdater
import melbelia.entity.common.CurrentUserData
import melbelia.entity.config.LimitWarningSections
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.base.MelbeliaAppViewModel

/**
 * Limits and warnings tabs of the selected line: the sections are loaded once and shared by both
 * tabs; changing one sends it to the server, reloads the sections and reports the result.
 */
class ElmeTraTabsViewModel(
    app: Application,
    private val getElmeTraStatusUseCase: ElmeTraApi,
    private val updateLimitWarningStatusUseCase: LimitWarningUpdater
) : MelbeliaAppViewModel(app) {

    sealed class TabsEvent {
        enum class WarningToggleState { ACTIVATED, DESATIVATED, FAILED }

        data class ToggleChanged(val type: LimitWarningType, val state: WarningToggleState) : TabsEvent()
        data class ShowConfirmation(val message: String) : TabsEvent()
    }

    var selectedSection: LimitWarningType = LimitWarningType.LIMITS
        private set

    val sections = MutableLiveData<LimitWarningSections?>()
    val tabsEvents = MutableLiveData<TabsEvent>()
    val warningToggleState = MutableLiveData<Boolean?>()
    val limitSelectionEvents = MutableLiveData<Pair<Boolean, String>?>()

    init {
        loadSections()
    }

    fun setSection(section: LimitWarningType) {
        selectedSection = section
    }

    /** The container reads each warning toggle as a non-null state, so only the limit selection is cleared. */
    fun clearToggle() {
        limitSelectionEvents.value = null
    }

    /** A limit changed from [oldValue] to [newValue]; -1 switches it off. */
    fun updateLimit(name: String, oldValue: Int, newValue: Int) {
        limitSelectionEvents.value = Pair(newValue != -1, name)
        update(LimitWarningType.LIMITS, name, newValue)
    }

    /** A warning changed from [oldValue] to [newValue]; -1 switches it off. */
    fun updateSectionLimit(name: String, oldValue: Int, newValue: Int) {
        warningToggleState.value = newValue != -1
        update(LimitWarningType.WARNINGS, name, newValue)
    }

    private fun loadSections() {
        val subscription = CurrentUserData.selectedSubscription ?: return
        callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
            sections.postValue(getElmeTraStatusUseCase.getElmeTraStatus(subscription))
        }
    }

    private fun update(type: LimitWarningType, name: String, value: Int) {
        val subscription = CurrentUserData.selectedSubscription ?: return
        callSuspend(BaseViewModel2.CallOptions(handleLoading = true)) {
            val updated = updateLimitWarningStatusUseCase.updateLimitWarningStatus(name, value, subscription)
            val state = when {
                !updated -> TabsEvent.WarningToggleState.FAILED
                value == -1 -> TabsEvent.WarningToggleState.DESATIVATED
                else -> TabsEvent.WarningToggleState.ACTIVATED
            }
            tabsEvents.postValue(TabsEvent.ToggleChanged(type, state))
            if (updated) sections.postValue(getElmeTraStatusUseCase.getElmeTraStatus(subscription))
        }
    }
}
