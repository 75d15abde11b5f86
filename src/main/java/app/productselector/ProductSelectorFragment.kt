/*
 * Shows the user's subscriptions as a horizontal, snapping list of cards inside a bottom sheet
 * dialog, and lets the user pick one, mark a favourite, rename it or open alias help. onCreateView
 * inflates the binding and wires the dialog's dismiss and cancel listeners. It also observes the
 * shared subscription list, which rebuilds the adapter, and the view model's selection trigger,
 * which refreshes one card. The cancelled flag is shared by the cancel listener, the info click
 * and the dismiss listener, so a dismiss notifies the dashboard's listener only when the sheet was
 * not cancelled.
 */
package app.productselector

import app.di.CollapsedSheetFragment
import analytics.AnalyticsTracker
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.hilt.fragment.MessageBottomSheet
import app.hilt.fragment.RateBottomSheet
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.observeLiveData
import app.ui.dialog.observeTrigger
import com.google.android.material.bottomsheet.BottomSheetDialog
import melbelia.R
import app.ui.binding.ButtonInputBinding
import app.ui.binding.FragmentProductSelectorBinding
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import melbelia.presentation.features.MainActivity

class ProductSelectorFragment : CollapsedSheetFragment() {
    var binding: FragmentProductSelectorBinding? = null

    /**
     * Set to true by the dialog's cancel listener and reset to false by an info click;
     * onDialogDismissed reads it to decide whether to notify the selection listener.
     */
    var cancelled = false

    private val viewModel: SubscriptionViewModel by viewModels()

    /**
     * Points at the same RecyclerView as the binding once onCreateView has run, and stays null
     * before that.
     */
    var productSelectorRecyclerView :RecyclerView? = null

    /**
     * requireActivity throws when the fragment is not attached, and the cast throws when the host
     * is another activity type.
     */
    val mainActivity: MainActivity
        get() = requireActivity() as MainActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
        // Brings the list back to the first card each time the sheet resumes; before the binding
        // exists, the null checks skip the scroll.
        binding?.recyclerProductSelectorItems?.smoothScrollToPosition(0)
        AnalyticsTracker.trackScreenName("/melbelia/privatearea/home/select-product", mainActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = viewModel.run {
        // Runs before any observer below is registered.
        initViewModel(arguments, null)
        DataBindingUtil.inflate<FragmentProductSelectorBinding>(inflater,
            R.layout.fragment_product_selector, container, false).run {
            root.apply {
                productSelectorRecyclerView = recyclerProductSelectorItems
                // With the snap helper below, the cards scroll sideways and settle with one card
                // centred.
                recyclerProductSelectorItems.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerProductSelectorItems.addItemDecoration(ProductSpacingDecoration)
                LinearSnapHelper().attachToRecyclerView(recyclerProductSelectorItems)
                (dialog as BottomSheetDialog).run {
                    setOnDismissListener {
                        onDialogDismissed(it)
                    }
                    setOnCancelListener {
                        onDialogCancelled(it)
                    }
                }
                // Each new value of the shared subscription list builds a fresh adapter through
                // bindSubscriptions.
                this@ProductSelectorFragment.observeLiveData(CurrentUserData.subscriptions) {
                    bindSubscriptions(this@run, root, it)
                }
                // A selection event only rebinds the single card whose position is stored in
                // CurrentUserData.
                this@ProductSelectorFragment.observeTrigger(viewModel.subscriptionSelected) {
                    refreshSelectedItem(this@run)
                }
                // Stored last, so binding stays null until the whole view is wired.
                binding = this@run
            }
        }
    }

    private fun onDialogCancelled(it: DialogInterface?) {
        cancelled = true
    }

    /**
     * Cancelling a dialog also dismisses it, so this runs in both cases. For example, tapping
     * outside sets cancelled to true first, and no notification is sent; an info click resets
     * cancelled, so its dismiss does notify.
     */
    private fun onDialogDismissed(dialog: DialogInterface?) {
        dismissAllowingStateLoss()
        if (!cancelled) {
            findSelectionListener()?.notifyDismissed()
        }
    }

    /**
     * Takes the fragment shown in baseDashboardContentView and its first child fragment, and
     * returns it only if it implements SelectionDismissListener; any missing step gives null.
     */
    fun findSelectionListener(): SelectionDismissListener? {
        return (activity as? MainActivity)?.supportFragmentManager
            ?.findFragmentById(R.id.baseDashboardContentView)
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull()
            ?.let {
                (it as? SelectionDismissListener)
            }
    }

    /**
     * The filtered list decides between the empty message and a new adapter; a null list is
     * treated as empty.
     */
    private fun bindSubscriptions(binding: FragmentProductSelectorBinding, view: View, list:List<Subscription>?) {
        viewModel.filterOutMelbeliaTv(list.orEmpty()).also { subscriptions ->
            when (subscriptions.isNullOrEmpty()) {
                true -> {
                    binding.textEmptyMessage.visibility = View.VISIBLE
                    binding.recyclerProductSelectorItems.visibility = View.GONE
                }

                else -> {
                    binding.textEmptyMessage.visibility = View.GONE
                    binding.recyclerProductSelectorItems.visibility = View.VISIBLE
                    val selectionListener = object : SubscriptionAdapter.SelectionListener {
                        override fun onFavoriteClick(item: Subscription) {
                            // Clicking the card that is already the favourite does nothing.
                            // Otherwise the sheet view is hidden while the confirmation is open,
                            // and the no, yes and cancel outcomes all show it again; only yes
                            // calls setFavorite.
                            if(item != CurrentUserData.favoriteSubscription){
                                view.visibility = View.GONE
                                this@ProductSelectorFragment.alertDialogDefaults(
                                    title = getString(R.string.set_as_favorite_confirmation_title),
                                    icon = R.drawable.ic_favorite,
                                    message = getString(R.string.set_as_favorite_confirmation_message),
                                    negativeButtonTitle = getString(R.string.set_as_favorite_confirmation_no_button),
                                    iconTint = ContextCompat.getColor(binding.root.context, R.color.nice_gray),
                                    negativeButtonAction = {
                                        view.visibility = View.VISIBLE
                                    },
                                    positiveButtonTitle = getString(R.string.set_as_favorite_confirmation_okay_button),
                                    positiveButtonAction = {
                                        viewModel.setFavorite(item)
                                        view.visibility = View.VISIBLE
                                    },
                                    cancelableAction = {
                                        view.visibility = View.VISIBLE
                                    })
                            }
                        }

                        override fun onEditClick(item: Subscription) {
                            editSubscription(item)
                        }

                        override fun onInfoClick(item: Subscription) {
                            // Clearing the flag before dismissing makes onDialogDismissed notify
                            // the selection listener.
                            cancelled = false
                            CurrentUserData.selectedSubscription = item
                            // Saves the unfiltered list, not the filtered one shown in the
                            // adapter, together with the chosen id.
                            viewModel.saveSubscriptions(list.orEmpty(), item.id)
                            if (isAdded) {
                                (dialog as? BottomSheetDialog)?.dismiss()
                            }
                        }

                        override fun onAddAliasClick(item: Subscription) {
                            val message = MessageBottomSheet(
                                getString(R.string.alias_dialog_title),
                                resources.getStringArray(R.array.how_to_use_string_array_data).toList(),
                                getString(R.string.alias_how_to_use_title)
                            )

                            // The help sheet is shown under RateBottomSheet's tag.
                            message.show(parentFragmentManager, RateBottomSheet.TAG)
                        }
                    }
                    binding.recyclerProductSelectorItems.adapter = SubscriptionAdapter(subscriptions, selectionListener)
                }
            }
        }
    }

    private fun refreshSelectedItem(binding: FragmentProductSelectorBinding) {
        // A null stored position refreshes nothing.
        CurrentUserData.itemPositionToUpdate?.toInt()?.let { positionToUpdate ->
            binding.recyclerProductSelectorItems.adapter?.notifyItemChanged(positionToUpdate)
        }
    }

    private fun editSubscription(subscription: Subscription) {
        val inputBinding: ButtonInputBinding = ButtonInputBinding.inflate(layoutInflater).apply {
            // Lets data binding expressions in the input layout follow this fragment's lifecycle.
            lifecycleOwner = this@ProductSelectorFragment
        }

        val dialog: AlertDialog = AlertDialog.Builder(requireActivity(), R.style.MelbeliaAdvancedDialogRounded)
            .setCancelable(true)
            .setView(inputBinding.root)
            .create()

        inputBinding.inputField.setText(subscription.alias)
        // Focusing the field wipes the current alias and switches to the darker text colour.
        inputBinding.inputField.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                inputBinding.inputField.text?.clear()
                context?.let {
                    inputBinding.inputField.setTextColor(it.getColor(R.color.nice_gray_dark))
                }
            }
        }
        inputBinding.submitButton.setOnClickListener {
            // Saves the text exactly as entered, so after the focus wipe with no typing an empty
            // string reaches saveAlias.
            viewModel.saveAlias(subscription, inputBinding.inputField.text.toString())
            dialog.dismiss()
        }
        // The icon closes the dialog without saving.
        inputBinding.iconView.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    companion object {
        /**
         * Nullable because canonicalName returns null for local and anonymous classes.
         */
        val tag: String? = ProductSelectorFragment::class.java.canonicalName
    }

    /**
     * A single stateless instance that adds outer spacing only at the two ends of the list.
     */
    object ProductSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val spacingPx = parent.context.resources.getDimensionPixelSize(R.dimen.very_small_spacing)
            // The cast assumes the item layout uses margin layout params; the item view's own
            // margin is zeroed on the outer side.
            val itemViewLayoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            // The first matching branch wins. With three items, position 0 gets a left offset and
            // position 2 a right one, while position 1 is untouched. With one item, only the first
            // branch runs, so the right edge gets no offset.
            when (parent.getChildAdapterPosition(view)) {
                0 -> {
                    itemViewLayoutParams.leftMargin = 0
                    applyEdgeMargin(outRect, spacingPx, true)
                }
                state.itemCount -1 -> {
                    itemViewLayoutParams.rightMargin = 0
                    applyEdgeMargin(outRect, spacingPx, false)
                }
            }
        }

        /**
         * Sets only the chosen side of the offset rect and leaves the other sides as they were.
         */
        fun applyEdgeMargin(outRect: Rect, spacingPx: Int, startEdge: Boolean) {
            when (startEdge) {
                true -> {
                    outRect.left = spacingPx
                }
                else -> {
                    outRect.right = spacingPx
                }
            }
        }
    }

    /**
     * Declared as a fun interface, so callers can pass a lambda for notifyDismissed.
     */
    fun interface SelectionDismissListener {
        fun notifyDismissed()
    }
}
