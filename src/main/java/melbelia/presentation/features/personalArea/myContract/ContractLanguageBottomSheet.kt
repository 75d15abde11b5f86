/*
 * Bottom sheet with a vertical, snapping list of four languages; the item that settles nearest the
 * list's center becomes the selection, and the action button reports that selection to a listener
 * before dismissing. The list is a ConcatAdapter of a top spacer, the language adapter and a
 * bottom spacer, so each adapter position is one more than its language index. The language
 * adapter receives a lambda that reads selectedIndex when it is called, so changing the field and
 * notifying the old and new rows lets them rebind with the new value. The selected index survives
 * recreation through the saved-state bundle, but the listener does not and has to be set again
 * through setLanguageListener.
 */
package melbelia.presentation.features.personalArea.myContract

import melbelia.R

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import app.ui.list.LanguageAdapter
import app.ui.list.SpacerAdapter
import app.ui.binding.RecyclerBinding
import app.model.Language

import kotlin.math.abs

class ContractLanguageBottomSheet : BottomSheetDialogFragment() {

    interface LanguageListener {
        fun onLanguageSelected(language: Language)
    }

    private var _binding: RecyclerBinding? = null
    /**
     * Throws if it is used outside the span between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The order of this list defines the indices; the default selectedIndex of 0 is CASTELLANO.
     */
    private val languages = listOf(
        Language.CASTELLANO,
        Language.CATALAN,
        Language.EUSKERA,
        Language.GALLEGO
    )

    private var listener: LanguageListener? = null
    /**
     * Index into languages, not an adapter position.
     */
    private var selectedIndex = 0
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var pickerAdapter: LanguageAdapter
    private lateinit var topSpacerAdapter: SpacerAdapter
    private lateinit var bottomSpacerAdapter: SpacerAdapter
    /**
     * Set by the first scroll with vertical movement and never cleared, so it only stops idle
     * events that come before any real scrolling from changing the selection.
     */
    private var userScrolling = false
    private val snapHelper = LinearSnapHelper()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RecyclerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the saved index when one exists; otherwise the current value stays.
        savedInstanceState?.let { selectedIndex = it.getInt(KEY_SELECTED_INDEX, selectedIndex) }
        val itemH = resources.getDimensionPixelSize(R.dimen.menu_item_height)
        val centerH = resources.getDimensionPixelSize(R.dimen.card_list_centered_height)
        // Each spacer gets half of what the centered area has beyond one item; for example, 200 px
        // and 48 px give 76 px per spacer.
        val spacerH = (centerH - itemH) / 2
        pickerAdapter = LanguageAdapter(languages) { selectedIndex }
        topSpacerAdapter = SpacerAdapter().also { it.setHeight(spacerH) }
        bottomSpacerAdapter = SpacerAdapter().also { it.setHeight(spacerH) }
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.apply {
            layoutManager = this@ContractLanguageBottomSheet.layoutManager
            adapter = ConcatAdapter(topSpacerAdapter, pickerAdapter, bottomSpacerAdapter)
            // Without an item animator, notifyItemChanged rebinds rows at once with no change
            // animation.
            itemAnimator = null
            overScrollMode = View.OVER_SCROLL_NEVER
        }
        // attachToRecyclerView throws if a different fling listener is already set, so it is
        // attached only when none is present.
        if (binding.recyclerView.onFlingListener == null) {
            snapHelper.attachToRecyclerView(binding.recyclerView)
        }
        // Adding 1 skips the top spacer; for example, selectedIndex 2 (EUSKERA) scrolls to adapter
        // position 3, with its top spacerH pixels below the list's top.
        layoutManager.scrollToPositionWithOffset(selectedIndex + 1, spacerH)
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy != 0) userScrolling = true
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // LinearSnapHelper does the scrolling; once the list is idle, this only reads
                // which item ended up centered.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && userScrolling) {
                    snapToCenteredItem()
                }
            }
        })
        binding.actionButton.setOnClickListener {
            // If no listener is set, the sheet is only dismissed.
            listener?.onLanguageSelected(languages[selectedIndex])
            dismiss()
        }
    }

    fun setLanguageListener(listener: LanguageListener) {
        this.listener = listener
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_SELECTED_INDEX, selectedIndex)
    }

    /**
     * Scans the visible children for the one whose vertical center is nearest the list's center;
     * on a tie the earlier child wins. For example, with a height of 300 the center is 150, and
     * children centered at 126 and 174 are both 24 away, so the first one is kept.
     */
    private fun snapToCenteredItem() {
        val recyclerCenterY = binding.recyclerView.height / 2
        var closestView: View? = null
        var minDistance = Int.MAX_VALUE
        for (i in 0 until binding.recyclerView.childCount) {
            val child = binding.recyclerView.getChildAt(i)
            val childCenterY = (child.top + child.bottom) / 2
            val distance = abs(childCenterY - recyclerCenterY)
            if (distance < minDistance) {
                minDistance = distance
                closestView = child
            }
        }
        // With no children the position is -1. A spacer gives position 0 or 5, so languageIndex is
        // -1 or 4. Each of these fails the range check, and the selection stays unchanged.
        val position = closestView?.let { binding.recyclerView.getChildAdapterPosition(it) } ?: -1
        // position includes topSpacerAdapter count of 1, adjust to languages index
        val languageIndex = position - 1
        if (languageIndex in languages.indices && languageIndex != selectedIndex) {
            val oldIndex = selectedIndex
            selectedIndex = languageIndex
            // The old row must be notified too, so that it rebinds without the selection.
            pickerAdapter.notifyItemChanged(oldIndex)
            pickerAdapter.notifyItemChanged(selectedIndex)
        }
    }

    override fun onStart() {
        super.onStart()
        // The sheet container exists once the dialog is started; its background is replaced with a
        // white shape that has rounded top corners, and clipToOutline clips the content to those
        // corners.
        dialog?.let { dialog ->
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val backgroundDrawable = MaterialShapeDrawable(
                    ShapeAppearanceModel.builder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, resources.getDimension(R.dimen.margin_16))
                        .setTopRightCorner(CornerFamily.ROUNDED, resources.getDimension(R.dimen.margin_16))
                        .build()
                ).apply {
                    fillColor = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.sim_white
                        )
                    )
                }
                sheet.background = backgroundDrawable
                sheet.clipToOutline = true
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the binding stops the fragment from holding the destroyed view.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val KEY_SELECTED_INDEX = "selected_index"

        /**
         * The listener is set before show; the tag is the one MyContractFragment looks up to give
         * a restored sheet its listener again.
         */
        fun show(fragmentManager: FragmentManager, listener: LanguageListener) {
            val sheet = ContractLanguageBottomSheet()
            sheet.setLanguageListener(listener)
            sheet.show(fragmentManager, "ContractLanguageBottomSheetFragment")
        }
    }
}
