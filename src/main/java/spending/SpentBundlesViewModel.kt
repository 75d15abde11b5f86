/*
 * ViewModel that exposes the spent bundle list as LiveData for the spending screen to observe.
 */
package spending

import android.app.Application
import androidx.lifecycle.MutableLiveData
import melbelia.entity.SpentBundle
import melbelia.presentation.base.MelbeliaAppViewModel
import app.usecase.SpentBundlesRepository

class SpentBundlesViewModel(
    app: Application,
    private val getSpentBundlesUseCase: SpentBundlesRepository,
) : MelbeliaAppViewModel(app) {

    /**
     * Holds no value until something posts a list.
     */
    val spentBundlesLiveData = MutableLiveData<List<SpentBundle>>()
}
