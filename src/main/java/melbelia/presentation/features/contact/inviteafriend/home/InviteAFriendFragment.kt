/*
 * Shows the user's gift balance in points and in data, with buttons to spend each, two expandable
 * breakdown lists and the gifting limits. setupUi wires the fixed controls and observes the view
 * model's friend data, and every emission runs bindData, which recomputes the two enable flags,
 * rebuilds both lists and rewrites the limit texts. Those flags and the latest LiveData value are
 * read later when a list row is tapped, so the detail screens receive the same state the buttons
 * show. Row taps come back through onItemClick, and the info bottom sheet reports its actions
 * through ShareActionListener.
 */
package melbelia.presentation.features.contact.inviteafriend.home

import melbelia.R

import app.ui.binding.FragmentInviteAfriendBinding
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import android.content.Intent
import android.net.Uri
import android.view.View
import app.format.FileSizeFormatter
import app.model.GigasType
import app.model.PointsType
import melbelia.entity.InviteAFriend
import melbelia.entity.common.CurrentUserData
import app.ui.dialog.addDivider
import app.ui.dialog.observeLiveData
import app.ui.dialog.setDataSize
import app.ui.dialog.setEuroAmount
import app.config.AppConfig
import app.di.BaseAppFragment

class InviteAFriendFragment : BaseAppFragment<FragmentInviteAfriendBinding, InviteAFriendViewModel>(R.layout.fragment_invite_afriend, InviteAFriendViewModel::class.java), InviteAFriendAdapter.ItemClickListener {
    /**
     * Set by bindGigasSummary on each emission and passed to both detail screens; the later
     * subscription check can disable the button without changing this flag.
     */
    var gigasButtonEnabled = false
    /**
     * Set by bindPointsSummary on each emission and passed to both detail screens.
     */
    var pointsButtonEnabled = false

    override fun setupUi() {
        mainActivity?.run {
            showLogoToolbar()
            setProductSelectorVisible(true)
            setMenuDrawerVisible(true)
            setBottomNavigationVisible(true)
            setBackButtonVisible(false)
        }

        
        binding.logoView.setOnClickListener {
            InviteAFriendInfoBottomSheet(ShareActionListener(this@InviteAFriendFragment))
                    .show(parentFragmentManager, InviteAFriendInfoBottomSheet.getTag())
        }
        // A sheet restored after recreation has lost its listener; it gets this screen's again.
        (parentFragmentManager.findFragmentByTag(InviteAFriendInfoBottomSheet.getTag()) as? InviteAFriendInfoBottomSheet)
            ?.inviteAFriendInfoBottomSheetListener = ShareActionListener(this)

        binding.primaryButton.setOnClickListener {
            findNavController().navigate(R.id.action_inviteAFriendFragment_to_inviteAFriendSelectShareFragment)
        }

        // Each new value rebinds the whole screen, so the buttons, lists and limits follow the
        // latest data.
        observeLiveData(viewModel.friendLiveData) { bindData(it) }
    }

    /**
     * Rows are matched by their displayed title, so this works only while setupPointsList and
     * setupGigasList build items from these same string resources; an unmatched title is ignored.
     */
    override fun onItemClick(item: InviteAFriendAdapter.InviteAFriendItem) {
        val title = item.title
        when {
            title == getString(R.string.lblPuntosConseguidos) -> openPointsDetails(PointsType.POINTS_WON.code)
            title == getString(R.string.lblPuntosAplicados) -> openPointsDetails(PointsType.POINTS_SPENT.code)
            title == getString(R.string.lblGigasConseguidos) -> openGigasDetails(GigasType.GIGAS_WON.code)
            title == getString(R.string.lblGigasAplicados) -> openGigasDetails(GigasType.GIGAS_SPENT.code)
        }
    }

    
    /**
     * The summaries run first because they set the flags that row taps later forward; adapters and
     * click listeners are set anew on every emission.
     */
    private fun bindData(data: InviteAFriend) {
        bindPointsSummary(data)
        bindGigasSummary(data)
        setupPointsList(data)
        setupGigasList(data)
        setupToggleListeners()
        bindLimitTexts(data)
    }

    
    private fun bindPointsSummary(data: InviteAFriend) {
        data.totalAvailablePoints?.let { points ->
            val totalPoints = points.toFloat()
            binding.textviewMyGiftPointsValue.setEuroAmount(totalPoints, true)

            // Spending needs at least one whole point and room under both the monthly and the
            // annual limit; e.g. 0.5 points, or pendingThisMonth equal to monthlyLimit, leaves the
            // button disabled.
            pointsButtonEnabled = totalPoints >= 1f && data.pendingThisMonth < data.monthlyLimit && data.pendingThisYear < data.annualLimit

            binding.tertiaryButton.isEnabled = pointsButtonEnabled
            // The raw points value is passed on unconverted as the destination's argument.
            val args = bundleOf("ARGS_TOTAL_AVAILABLE_POINTS" to points)
            binding.tertiaryButton.setOnClickListener { findNavController().navigate(R.id.action_inviteAFriendFragment_to_inviteAFriendAplicarPuntosFragment, args) }
        } ?: run {
            // With no points value, zero is shown and the button is disabled without a click
            // listener being set.
            binding.textviewMyGiftPointsValue.setEuroAmount(0f, true)
            binding.tertiaryButton.isEnabled = false
            pointsButtonEnabled = false
        }
    }

    
    private fun bindGigasSummary(data: InviteAFriend) {
        data.totalAvailableMB?.let { megas ->
            val totalGigasBytes = (megas.toFloat() * (1024 * 1024)).toLong()
            val totalAvailableGigas = FileSizeFormatter.formatSize(totalGigasBytes, false)
            binding.textviewMyGiftGigasValue.setDataSize(totalAvailableGigas, false)

            gigasButtonEnabled = totalGigasBytes >= 100 && data.pendingThisMonth < data.monthlyLimit && data.pendingThisYear < data.annualLimit
            binding.secondaryButton.isEnabled = gigasButtonEnabled

            val args = bundleOf("ARGS_TOTAL_AVAILABLE_GIGAS" to megas)
            binding.secondaryButton.setOnClickListener { findNavController().navigate(R.id.action_inviteAFriendFragment_to_inviteAFriendRegalarGigasFragment, args) }
        } ?: run {
            // Unlike the adapter's zero case, this branch writes the formatted zero straight into
            // the text and the content description.
            val totalGigas = FileSizeFormatter.formatSize(0L, false)
            binding.textviewMyGiftGigasValue.text = totalGigas
            binding.textviewMyGiftGigasValue.contentDescription = totalGigas
            binding.secondaryButton.isEnabled = false
            gigasButtonEnabled = false
        }
        val selectedSubscription = CurrentUserData.selectedSubscription
        // With no selected subscription, the button keeps the value computed above.
        if (selectedSubscription != null) {
            // Gigas can only be gifted when there is at least one active line that is not internet-only
            binding.secondaryButton.isEnabled = CurrentUserData.subscriptions.value?.filter { it.isActive and !it.isInternet }?.size?.let {
                it > 0 && gigasButtonEnabled
            }
                    ?: false
        }
    }

    
    private fun bindLimitTexts(data: InviteAFriend) {
        // Each label is a format string filled with one number from the data, and the same text is
        // reused as the content description for screen readers.
        val limitText = getString(R.string.lblLimiteRegalo, data.recommendedThisMonth)
        binding.taxView.text = limitText
        binding.taxView.contentDescription = limitText

        val limitButton = getString(R.string.lblLimiteMes, data.monthlyLimit)
        binding.shippingView.text = limitButton
        binding.shippingView.contentDescription = limitButton

        val limitTextYear = getString(R.string.lblLimiteRegaloAnual, data.recommendedThisYear)
        binding.reviewCountView.text = limitTextYear
        binding.reviewCountView.contentDescription = limitTextYear

        val limitButtonYear = getString(R.string.lblLimiteAnual, data.annualLimit)
        binding.ratingView.text = limitButtonYear
        binding.ratingView.contentDescription = limitButtonYear
    }

    
    private fun setupPointsList(data: InviteAFriend) {
        binding.recyclerPoints.adapter = InviteAFriendAdapter(listOf(
                InviteAFriendAdapter.InviteAFriendItem(getString(R.string.lblPuntosConseguidos), data.receivedPoints),
                InviteAFriendAdapter.InviteAFriendItem(getString(R.string.lblPuntosAplicados), data.usedPoints)
        ), this, false)
        binding.recyclerPoints.addDivider(ContextCompat.getColor(binding.root.context, R.color.accent))
    }

    
    private fun setupGigasList(data: InviteAFriend) {
        val items = listOf(InviteAFriendAdapter.InviteAFriendItem(getString(R.string.lblGigasConseguidos), data.receivedMB), InviteAFriendAdapter.InviteAFriendItem(getString(R.string.lblGigasAplicados), data.usedMB))
        // isGigas makes these rows render as data sizes, while the points list uses euro amounts.
        binding.recyclerGigas.adapter = InviteAFriendAdapter(items, this, isGigas = true)
        binding.recyclerGigas.addDivider(ContextCompat.getColor(binding.root.context, R.color.accent))
    }

    
    private fun setupToggleListeners() {
        binding.closeView.setOnClickListener { togglePointsDetails() }
        binding.bannerView.setOnClickListener { toggleGigasDetails() }
    }

    
    private fun toggleGigasDetails() {
        // Collapsing hides the list with GONE so it takes no space, while the divider turns
        // INVISIBLE and keeps its space; the chevron switches between left and down to match.
        if (binding.recyclerGigas.isVisible) {
            binding.recyclerGigas.visibility = View.GONE
            binding.topDivider.visibility = View.INVISIBLE
            binding.bannerView.setImageDrawable(context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_chevron_light_left) })
        } else {
            binding.recyclerGigas.visibility = View.VISIBLE
            binding.topDivider.visibility = View.VISIBLE
            binding.bannerView.setImageDrawable(context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_chevron_light_down) })
        }
    }
    private fun openGigasDetails(tabSelected: Int) {
        // The !! reads run only after a row tap, and rows exist only once bindData has run on a
        // non-null value.
        val args = bundleOf(
                "ARGS_POSITION_GIGAS" to tabSelected,
                "ARGS_RECEIVED_GIGAS_LIST" to viewModel.friendLiveData.value!!.receivedMbsInfo,
                "ARGS_USED_GIGAS_LIST" to viewModel.friendLiveData.value!!.usedMbsInfo,
                "ARGS_RECEIVED_GIGAS" to viewModel.friendLiveData.value!!.receivedMB,
                "ARGS_USED_GIGAS" to viewModel.friendLiveData.value!!.usedMB,
                "ARGS_ENABLE_POINTS_BUTTON" to pointsButtonEnabled,
                "ARGS_ENABLE_GIGAS_BUTTON" to gigasButtonEnabled
        )
        findNavController().navigate(R.id.action_inviteAFriendFragment_to_inviteAFriendGigasFragment, args)
    }

    
    private fun openPointsDetails(tabSelected: Int) {
        val args = bundleOf(
                "ARGS_POSITION_POINTS" to tabSelected,
                "ARGS_RECEIVED_POINTS_LIST" to viewModel.friendLiveData.value!!.receivedPointsInfo,
                "ARGS_USED_POINTS_LIST" to viewModel.friendLiveData.value!!.usedPointsInfo,
                "ARGS_RECEIVED_POINTS" to viewModel.friendLiveData.value!!.receivedPoints,
                "ARGS_USED_POINTS" to viewModel.friendLiveData.value!!.usedPoints,
                "ARGS_ENABLE_POINTS_BUTTON" to pointsButtonEnabled,
                "ARGS_ENABLE_GIGAS_BUTTON" to gigasButtonEnabled
        )
        findNavController().navigate(R.id.action_inviteAFriendFragment_to_inviteAFriendPuntosFragment, args)
    }

    
    private fun togglePointsDetails() {
        // Follows the same collapse rules as toggleGigasDetails, applied to the points list, its
        // divider and its chevron.
        if (binding.recyclerPoints.isVisible) {
            binding.recyclerPoints.visibility = View.GONE
            binding.bottomDivider.visibility = View.INVISIBLE
            binding.closeView.setImageDrawable(context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_chevron_light_left) })
        } else {
            binding.recyclerPoints.visibility = View.VISIBLE
            binding.bottomDivider.visibility = View.VISIBLE
            binding.closeView.setImageDrawable(context?.let { AppCompatResources.getDrawable(it, R.drawable.ic_chevron_light_down) })
        }
    }
    /**
     * Routes the bottom sheet's two actions through the given fragment: the secondary action
     * navigates to the share image screen, and the primary action opens a page under the
     * configured base URL.
     */
    class ShareActionListener(private val fragment: InviteAFriendFragment) : InviteAFriendInfoBottomSheet.InviteAFriendInfoListener {
        override fun onSecondaryAction() {
            fragment.findNavController().navigate(R.id.action_inviteAFriendFragment_to_inviteAFriendShareImageFragment)
        }

        override fun onPrimaryAction() {
            // ACTION_VIEW lets the system pick an app to open the page.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.baseUrl() + "recomendados.html"))
            fragment.startActivity(intent)
        }

    }


}
