/*
 * Shows a pager of zipping popups in a bottom sheet. When the sheet is cancelled, it reports the
 * zipping item on screen for the selected subscription. The list must be assigned to
 * zippingDataList before the view is created, because onCreateView builds the pager only from a
 * non-empty list. The activity-scoped view model is set up in onCreate and is later called from
 * onCancel.
 */
package app.indicator

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.AndroidEntryPoint
import melbelia.R
import app.ui.binding.IndicatorPagerBinding
import melbelia.entity.ZippingData
import melbelia.entity.common.CurrentUserData

@AndroidEntryPoint
class ZippingBottomSheetFragment : HiltBaseFragment() {
    lateinit var binding: IndicatorPagerBinding
    /**
     * Scoped to the activity, so every fragment that asks for it from the same activity gets this
     * instance. It is lazy, so the first access must come after the fragment is attached.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[ZippingViewModel::class.java] }
    var zippingDataList: List<ZippingData> = emptyList()

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val subscription = CurrentUserData.selectedSubscription
        // The binding stays uninitialized when the list was empty at view creation. This check
        // then skips the report, so the empty list is never indexed.
        if (subscription != null && ::binding.isInitialized) {
            viewModel.submitZippingReport(
                subscription,
                zippingDataList[binding.pager.getSelectedPosition()],
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.initViewModel(arguments, savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // With an empty list no layout is inflated and null is returned.
        if (zippingDataList.isNotEmpty()) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_zipping, container, false)
            val view: View = binding.root
            binding.pager.setup(
                activity as Activity,
                bottomSheetDialog,
                ArrayList(zippingDataList.map { it.popup }),
            )
            return view
        }
        return null
    }
}
