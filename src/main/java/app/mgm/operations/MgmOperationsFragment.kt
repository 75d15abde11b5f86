package app.mgm.operations

import melbelia.R

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.di.BaseAppFragment
import app.mgm.injection.MgmUiState
import app.ui.binding.FragmentMgmOperationsBinding
import app.ui.dialog.collectFlowWhenStarted
import app.ui.dialog.setEuroAmount
import melbelia.entity.mgm.MgmUsedPointsHistoryInfo
import melbelia.entity.mgm.MgmYouWillReceivePointsInfo

/**
 * The "operations and balance" tab of the MGM container: points received, month by month, and
 * points used.
 */
class MgmOperationsFragment : BaseAppFragment<FragmentMgmOperationsBinding, MgmPointsViewModel>(
    R.layout.fragment_mgm_operations,
    MgmPointsViewModel::class.java
) {
    override fun setupUi() {
        collectFlowWhenStarted(viewModel.receivedPoints) { state ->
            val info = (state as? MgmUiState.UpdateSuccessState<*>)?.data as? MgmYouWillReceivePointsInfo ?: return@collectFlowWhenStarted
            showTotal(R.id.mgm_received_total, R.string.lblPuntosConseguidos, info.totalPoints?.toFloatOrNull() ?: 0f)
            binding.root.findViewById<RecyclerView>(R.id.mgm_received_months).adapter =
                MonthPointsAdapter(info.futurePointsReceivedMonths.orEmpty())
        }
        collectFlowWhenStarted(viewModel.usedPoints) { state ->
            val info = (state as? MgmUiState.UpdateSuccessState<*>)?.data as? MgmUsedPointsHistoryInfo ?: return@collectFlowWhenStarted
            showTotal(R.id.mgm_used_total, R.string.lblPuntosAplicados, info.totalEuros ?: 0f)
        }
        viewModel.loadReceivedPoints()
        viewModel.loadUsedPoints()
    }

    /** Writes "label · amount" into the given view, the amount in euros as the exchange tab writes it. */
    private fun showTotal(viewId: Int, label: Int, amount: Float) {
        val view = binding.root.findViewById<TextView>(viewId)
        view.setEuroAmount(amount, true, false)
        view.text = getString(R.string.used_points_caption, getString(label), view.text)
    }
}
