package app.mgm

import melbelia.R

import app.di.BaseAppFragment
import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.format.FileSizeFormatter
import app.mgm.injection.MgmViewModel
import app.mgm.MgmViewModel as MgmExchangeViewModel
import app.model.PointsType
import app.model.ScreenId
import app.ui.binding.CardInputTextActionBinding
import app.ui.binding.CardInputTextBaseBinding
import app.ui.binding.FragmentMgmExchangeBinding
import app.ui.dialog.DecimalFormatHelper
import app.ui.dialog.EuroInputUtils
import app.ui.dialog.EventBus
import app.ui.dialog.alertDialogButtonInvertedDefaults
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.alertDialogDefaults
import app.ui.dialog.collectFlowWhenStarted
import app.ui.dialog.getDayOfMonth
import app.ui.dialog.getMonthName
import app.ui.dialog.hideKeyboard
import app.ui.dialog.showDialogAppRating
import app.ui.infosheet.InfoBottomSheetFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.Serializable
import melbelia.entity.mgm.MgmCustomerInfo
import melbelia.entity.mgm.MgmDataInfo
import melbelia.entity.mgm.MgmExchangeInfo
import melbelia.entity.mgm.MgmLegacyHistoryInfo
import melbelia.entity.mgm.MgmTransferInfo
import melbelia.presentation.common.views.cards.CardContentHideableView
import app.mgm.injection.MgmUiState
import melbelia.presentation.features.mgm.MgmContainerFragment
import app.model.CardSection
import app.ui.dialog.appendBoldText
import app.ui.dialog.colorSubstrings
import app.ui.dialog.colorWordsInRange
import app.ui.dialog.formatPrice
import app.ui.dialog.setAmount
import app.ui.dialog.setBulletList
import app.ui.dialog.setDataSize
import app.ui.dialog.setTextColor
import app.format.navigateToFragmentWithDefaults

/**
 * Pantalla de canje de puntos o megas del MGM
 *
 */
class MgmExchangeFragment :
    BaseAppFragment<FragmentMgmExchangeBinding, MgmExchangeViewModel>(
        R.layout.fragment_mgm_exchange,
        MgmExchangeViewModel::class.java,
    ) {

    /**
     * Assigned only from a successful customer-info state and read by onTransferClick, which does
     * nothing before the first assignment.
     */
    private lateinit var bankAccount: String
    private var availableGigas: Int = 0
    /**
     * Set by sendPoints before the request is made. It is read when the bag success state arrives,
     * to name the destination in the confirmation dialog. Null until the first send.
     */
    private var sendTo: PointsType? = null

    /**
     * Configuración inicial de la UI.
     */
    override fun setupUi() {
        // Sin implementación a momento de configuración.
    }

    /**
     * Vincula el estado de los ViewModels con la interfaz
     * y empieza a observar los flujos de estado necesarios.
     */
    private fun bindViewModels() {
        // Flow-to-handler pairs: the bag flow drives the transfer confirmation, and the transfer
        // flow drives the piggybank alert. The names do not line up, so keep this pairing when
        // editing.
        collectFlowWhenStarted(exchangeViewModel.section, ::updateCardSection)
        collectFlowWhenStarted(containerViewModel.getCustomerInfoState(), ::onCustomerInfoState)
        collectFlowWhenStarted(exchangeViewModel.exchangeInfo, ::onExchangeInfoState)
        collectFlowWhenStarted(exchangeViewModel.legacyHistory, ::onLegacyHistoryState)
        collectFlowWhenStarted(exchangeViewModel.bag, ::showTransferDialog)
        collectFlowWhenStarted(exchangeViewModel.transfer, ::showPiggybankAlert)
    }

    /**
     * Actualiza el contenido de una sección.
     *
     * @param cardSection Tipo de sección a actualizar.
     */
    private fun updateCardSection(cardSection: CardSection) {
        (binding.cardContent as CardContentHideableView<CardSection>).updateForType(cardSection)
    }

    /**
     * Procesa el estado de la información del cliente.
     *
     * @param state Estado actual de la información.
     */
    private fun onCustomerInfoState(state: MgmUiState) {
        if (state is MgmUiState.UpdateSuccessState<*>) {
            bindCustomerInfo(state.data as MgmCustomerInfo)
            // A missing account is stored as an empty string, so later reads never see null.
            bankAccount = (state.data as MgmCustomerInfo).bankAccount.orEmpty()
        }
    }

    /**
     * Procesa el estado de la información de intercambio.
     *
     * @param state Estado actual del intercambio.
     */
    private fun onExchangeInfoState(state: MgmUiState) {
        if (state is MgmUiState.UpdateSuccessState<*>) {
            bindExchangeInfo(state.data as MgmExchangeInfo)
        }
    }

    /**
     * Procesa el estado del historial legacy.
     *
     * @param state Estado actual del historial.
     */
    private fun onLegacyHistoryState(state: MgmUiState) {
        if (state is MgmUiState.UpdateSuccessState<*>) {
            bindLegacyHistory(state.data as MgmLegacyHistoryInfo)
        }
    }

    /**
     * Muestra el diálogo de confirmación para transferencia.
     *
     * @param state Estado actual de la transferencia.
     */
    private fun showTransferDialog(state: MgmUiState) {
        if (state is MgmUiState.UpdateSuccessState<*>) {
            // Any other or null sendTo leaves the text empty, and the dialog is still shown.
            val sendToValue: String = when (sendTo) {
                PointsType.PIGGYBANK -> getString(R.string.mgm_send_to_piggybank)
                PointsType.BAG -> getString(R.string.mgm_send_to_bag)
                else -> ""
            }

            alertDialogConfirmDefaults(
                this@MgmExchangeFragment,
                getString(R.string.enviar_puntos_confirm_enviar_title),
                getString(R.string.enviar_puntos_confirm_enviar_description),
                getString(R.string.enviar_puntos_confirm_enviar_description_transfer, sendToValue),
                R.drawable.ic_alert,
                ContextCompat.getColor(binding.root.context, R.color.secondary_100),
                false,
                null,
                getString(R.string.enviar_puntos_confirm_enviar_button),
                { onTransferDestinationConfirmed(sendToValue) },
            )
            // The success state is treated as one-shot: it is reset as soon as the dialog is
            // shown, whether or not the user confirms.
            exchangeViewModel.resetBag()
        }
    }

    /**
     * Ejecuta la acción según el destino confirmado de la transferencia.
     *
     * @param destination Descripción del destino confirmado.
     */
    private fun onTransferDestinationConfirmed(destination: String) {
        // The destination is recognised by comparing the localized text built in
        // showTransferDialog. It matches only when sendTo was PIGGYBANK, because both sides come
        // from the same string resource. Only that destination subscribes to the rating event.
        if (destination == getString(R.string.mgm_send_to_piggybank)) {
            EventBus.subscribe("mostrarDialogoValoracionMGMTraspasarHucha") { showDialog ->
                checkRatingPrompt(showDialog as Boolean)
            }
        }
        // Exchange and customer info both reload after confirmation, whatever the destination.
        exchangeViewModel.loadExchangeInfo()
        containerViewModel.loadCustomerInfo()
    }

    /**
     * Verifica si se debe mostrar el diálogo de valoración de la app.
     *
     * @param shouldShow Indica si debe mostrarse.
     */
    private fun checkRatingPrompt(shouldShow: Boolean) {
        if (shouldShow) {
            // Runs on the main dispatcher so the rating dialog is shown on the UI thread after the
            // elapsed-time check.
            CoroutineScope(Dispatchers.Main).launch {
                if (exchangeViewModel.checkLastRatingElapsedTime()) {
                    showDialogAppRating()
                }
            }
        }
    }

    /**
     * Muestra la alerta de transferencia al Piggybank.
     *
     * @param state Estado actual de la transferencia.
     */
    private fun showPiggybankAlert(state: MgmUiState) {
        if (state is MgmUiState.UpdateSuccessState<*>) {
            alertDialogConfirmDefaults(
                this@MgmExchangeFragment,
                getString(R.string.mgm_transfer_piggybank_alert_title_success),
                getString(R.string.mgm_transfer_piggybank_alert_description_success),
                null,
                R.drawable.ic_alert,
                ContextCompat.getColor(binding.root.context, R.color.secondary_100),
                false,
                null,
                getString(R.string.generic_accept),
                { reloadAllViewModels() },
            )
            // Reset as soon as the alert is shown, independently of the accept button.
            exchangeViewModel.resetTransfer()
        }
    }

    /**
     * Recarga los datos de intercambio y cliente.
     */
    private fun reloadAllViewModels() {
        exchangeViewModel.loadExchangeInfo()
        containerViewModel.loadCustomerInfo()
    }

    /**
     * Maneja el clic para transferir los euros de la hucha.
     *
     * @param info Información de transferencia.
     * @param transferAvailable Límite de transferencia.
     * @param binding Vista de entrada de texto.
     * @param info_retrieveFloat Límite de transferencia tal como llega del servicio.
     * @param view Vista actual.
     */
    private fun onTransferClick(
        info: MgmTransferInfo,
        transferAvailable: Float,
        binding: CardInputTextActionBinding,
        info_retrieveFloat: String,
        view: View,
    ) {
        if (!::bankAccount.isInitialized) return
        val monetizedPiggyBank = info.monetizedPpiggyBank
        if (monetizedPiggyBank != null) {
            val available = monetizedPiggyBank.toFloat()
            // Below the limit, the button is only disabled and no message is shown.
            if (available < transferAvailable) {
                binding.secondaryButton.isEnabled = false
            } else if (available == transferAvailable) {
                alertDialogButtonInvertedDefaults(
                    fragment = this@MgmExchangeFragment,
                    title = getString(R.string.mgm_transfer_one_euro_alert_title),
                    subtitle = null,
                    message = getString(
                        R.string.mgm_transfer_one_euro_alert_message,
                        DecimalFormatHelper.formatTrimmed(available),
                        bankAccount
                    ),
                    cancelable = false,
                    positiveButtonTitle = getString(R.string.mgm_transfer_one_euro_alert_button),
                    positiveButtonAction = { transferPiggybankToBag(available) },
                    negativeButtonTitle = getString(R.string.generic_no)
                )
            } else if (available > transferAvailable) {
                // The total travels as a Float, but the limit travels as the raw service string,
                // e.g. "2,50".
                val bundle = bundleOf(
                    "ARGS_TOTAL_AVAILABLE_EUROS_PIGGYBANK" to available,
                    "ARGS_EUROS_LIMIT" to info_retrieveFloat,
                    "ARGS_BANK_ACCOUNT" to bankAccount
                )
                findNavController().navigate(R.id.scMgmTransferPiggybank, bundle)
            }
        }
    }

    /**
     * Solicita la transferencia de la cantidad disponible en la hucha.
     *
     * @param available Cantidad disponible.
     */
    private fun transferPiggybankToBag(available: Float) {
        // The whole piggybank balance is requested in one call.
        exchangeViewModel.transferPoints(available)
    }

    /**
     * Muestra las opciones de datos disponibles para el cliente.
     *
     * @param dataInfo Información de megas.
     * @param view Vista actual.
     */
    private fun onDataOptionsClick(dataInfo: MgmDataInfo, view: View) {
        val bundle = bundleOf(
            "ARGS_TOTAL_AVAILABLE_GIGAS" to availableGigas,
            "ARGS_LIST_MSISDN" to dataInfo.msisdns,
        )
        // The cast throws ClassCastException if the runtime type of optionData is not
        // Serializable.
        bundle.putSerializable("ARGS_LIST_AMOUNTS", dataInfo.optionData as Serializable)
        findNavController().navigate(R.id.scMgmGigaExchange, bundle)
    }

    /**
     * Abre el historial legacy para las ganancias.
     *
     * @param legacyHistory Historial legacy de recompensas.
     * @param view Vista actual.
     */
    private fun onLegacyEarnClick(legacyHistory: MgmLegacyHistoryInfo, view: View) {
        // Tab index 0 opens the earned history.
        openLegacyHistory(0, legacyHistory)
    }

    /**
     * Abre el historial legacy para los gastos.
     *
     * @param legacyHistory Historial legacy de recompensas.
     * @param view Vista actual.
     */
    private fun onLegacySpentClick(legacyHistory: MgmLegacyHistoryInfo, view: View) {
        // Tab index 1 opens the spent history.
        openLegacyHistory(1, legacyHistory)
    }

    /**
     * Vincula la información del cliente con los elementos visuales de la interfaz.
     *
     * @param customerInfo Información del cliente.
     */
    private fun bindCustomerInfo(customerInfo: MgmCustomerInfo) {
        val headerBinding = binding.headerSection
        headerBinding.setActivity(requireActivity())
        headerBinding.setData(customerInfo)
        // The reload action resets the customer-info state in the container view model rather than
        // loading directly.
        headerBinding.setReloadAction { this.reloadCustomerInfo() }

        val sectionPiggyBankBinding = binding.sectionPiggyBank
        // The piggy bank section shows bagEuros and its button sends to PIGGYBANK. The gift
        // section below shows piggybankEuros and sends to BAG. Keep each pair together when
        // changing either side.
        if (customerInfo.mgmPrizeInfo?.bagEuros != null) {
            val euros = customerInfo.mgmPrizeInfo?.bagEuros!!.toFloat()
            sectionPiggyBankBinding.tvAmount.setAmount(
                euros,
                showEuroSymbolOnly = true,
                isEnabled = true
            )

            // The listener is installed only for a positive balance. With zero, the controls are
            // disabled just below, so clicks are not delivered.
            if (euros > 0) {
                sectionPiggyBankBinding.clearButton.setOnClickListener { view1: View ->
                    this.onBagExchangeClick(
                        sectionPiggyBankBinding,
                        euros,
                        view1
                    )
                }
            }

            sectionPiggyBankBinding.inputLayout.setEnabled(euros > 0)
            sectionPiggyBankBinding.clearButton.setEnabled(euros > 0)
        }

        val sectionGiftBinding = binding.sectionGift
        if (customerInfo.mgmPrizeInfo?.piggybankEuros != null) {
            val euros = customerInfo.mgmPrizeInfo?.piggybankEuros!!.toFloat()
            sectionGiftBinding.tvAmount.setAmount(
                euros,
                true,
                true
            )

            if (euros > 0) {
                sectionGiftBinding.tertiaryButton.setOnClickListener { view1: View ->
                    this.onPiggybankExchangeClick(
                        sectionGiftBinding,
                        euros,
                        customerInfo,
                        view1
                    )
                }
            }

            sectionGiftBinding.tertiaryButton.setEnabled(euros > 0)
            sectionGiftBinding.primaryButton.setEnabled(euros > 0)
            sectionGiftBinding.inputLayout.setEnabled(euros > 0)
        }

        val sectionBagBinding = binding.sectionBag
        // Hidden by default; only a positive megabyte count makes it visible again.
        sectionBagBinding.llSectionGift.setVisibility(View.GONE)
        if (customerInfo.mgmPrizeInfo?.legacyMegas != null) {
            val megas = customerInfo.mgmPrizeInfo?.legacyMegas!!.toInt()
            if (megas > 0) {
                sectionBagBinding.llSectionGift.setVisibility(View.VISIBLE)
                val formattedSize =
                    FileSizeFormatter.formatSize((megas * 1024.0f * 1024.0f).toLong(), false)
                sectionBagBinding.tvAmount.setDataSize(formattedSize, false)
                // Stores the megabyte count as it stands. It is written only when the count is
                // positive, so otherwise it keeps its previous value, which is 0 before any
                // positive count.
                this.availableGigas = megas
            }
        }
    }

    /**
     * Recarga la información del cliente.
     */
    private fun reloadCustomerInfo() {
        containerViewModel.resetCustomerInfoState()
    }

    /**
     * Maneja el clic para canjear puntos almacenados en la bolsa (Bag).
     *
     * @param binding Vista de entrada de texto.
     * @param available Cantidad disponible.
     * @param view Vista actual.
     */
    private fun onBagExchangeClick(
        binding: CardInputTextBaseBinding,
        available: Float,
        view: View,
    ) {
        hideKeyboard()
        val amount = EuroInputUtils.getAmountFormatedToFloat(binding.edittextAmount)
        if (amount != null) {
            val requested = amount.toFloat()
            // Validation order: unparseable input gets the required error, zero gets a literal
            // message, and an amount above the balance opens an error dialog. Anything else is
            // sent. With 10.0 available, 12 shows the dialog and 5 is sent.
            if (requested == 0f) {
                binding.inputLayout.error = "Campo obligatorio"
            } else if (requested > available) {
                binding.inputLayout.error = null
                alertDialogDefaults(
                    this@MgmExchangeFragment,
                    getString(R.string.error_generic_title),
                    getString(R.string.mgm_exchange_prize_euro_available_error_title),
                    getString(R.string.mgm_exchange_prize_euro_available_error_message),
                    R.drawable.ic_error,
                    ContextCompat.getColor(this.binding.root.context, R.color.error_100),
                    false,
                    null,
                    getString(R.string.generic_ok),
                    { this.onBagErrorDismissed() },
                )
            } else {
                binding.inputLayout.error = null
                sendPoints(PointsType.PIGGYBANK, requested)
                // The field is cleared as soon as the request is issued, before any result
                // arrives.
                binding.edittextAmount.setText("")
            }
        } else {
            binding.inputLayout.error = getString(R.string.mgm_exchange_prize_euro_required_error)
        }
    }

    /**
     * Maneja el evento posterior al error de exceder la cantidad disponible en la bolsa.
     */
    private fun onBagErrorDismissed() {
    }

    /**
     * Maneja el clic para canjear puntos del piggybank.
     *
     * @param binding Vista de entrada de texto.
     * @param available Cantidad disponible en el piggybank.
     * @param mgmCustomerInfo Información del cliente MGM.
     * @param view Vista actual.
     */
    private fun onPiggybankExchangeClick(
        binding: CardInputTextActionBinding,
        available: Float,
        mgmCustomerInfo: MgmCustomerInfo,
        view: View,
    ) {
        hideKeyboard()
        val amount = EuroInputUtils.getAmountFormatedToFloat(binding.edittextAmount)
        if (amount != null) {
            val requested = amount.toFloat()
            if (requested == 0f) {
                binding.inputLayout.error = "Campo obligatorio"
            } else if (requested > available) {
                binding.inputLayout.error = null
                alertDialogDefaults(
                    this@MgmExchangeFragment,
                    getString(R.string.error_generic_title),
                    getString(R.string.mgm_exchange_prize_euro_available_error_title),
                    getString(R.string.mgm_exchange_prize_euro_available_error_message),
                    R.drawable.ic_error,
                    ContextCompat.getColor(this.binding.root.context, R.color.error_100),
                    false,
                    null,
                    getString(R.string.generic_ok),
                    { this.onPiggybankErrorDismissed() },
                )
            } else {
                binding.inputLayout.error = null
                // msisdn and bankAccount come from the customer info passed in, not from the
                // bankAccount field, so a null account stays null here.
                sendPoints(
                    PointsType.BAG,
                    requested,
                    mgmCustomerInfo.msisdn,
                    mgmCustomerInfo.bankAccount,
                )
                binding.edittextAmount.setText("")
            }
        } else {
            binding.inputLayout.error = getString(R.string.mgm_exchange_prize_euro_required_error)
        }
    }

    /**
     * Maneja el caso en que no hay cantidad suficiente
     * en el piggybank para realizar la operación.
     */
    private fun onPiggybankErrorDismissed() {
    }

    /**
     * Obtiene el ViewModel principal.
     *
     * @return Instancia del ViewModel principal.
     */
    private val containerViewModel: MgmViewModel
        get() = ((parentFragment as MgmContainerFragment).viewModel)

    /**
     * Carga los datos de intercambio al reanudar el fragmento.
     */
    override fun onResume() {
        super.onResume()
        // Exchange info is reloaded on every resume, including returns from the transfer, gigas
        // and history screens opened here.
        exchangeViewModel.loadExchangeInfo()
    }

    /**
     * Vincula la información del intercambio a los elementos visuales.
     *
     * @param mgmExchangeInfo Información de intercambio.
     */
    private fun bindExchangeInfo(mgmExchangeInfo: MgmExchangeInfo) {
        val giftBinding = binding.sectionGift
        val transferInfo = mgmExchangeInfo.mgmTransferInfo

        if (transferInfo != null) {
            transferInfo.unmonetizedPpiggyBank?.let { unmonetized ->
                val amount = unmonetized.toFloat()
                // The legacy amount line appears only for a positive unmonetized balance. At zero
                // it is hidden and its text is left unchanged.
                giftBinding.tvLegacyAmountTitle.visibility = if (amount > 0) View.VISIBLE else View.GONE
                if (amount > 0) {
                    val formattedPrice = formatPrice(amount, true)
                    giftBinding.tvLegacyAmountTitle.colorSubstrings(
                        getString(R.string.generic_label_transfer, formattedPrice),
                        listOf(formattedPrice),
                        ContextCompat.getColor(requireContext(), R.color.jungle)
                    )
                }
            }

            // Sin disponibilidad o sin estado de transferencia, se deshabilita el botón
            transferInfo.transferAvailable?.let { available ->
                giftBinding.secondaryButton.isEnabled = available
                // When a transfer is available, the period text lists start day, end day, start
                // month name and limit. Missing fields fall back to 0, "" and "0".
                when(available) {
                    true -> {
                        giftBinding.tvPeriodWarning.text = getString(
                            R.string.generic_label_offer_transfer,
                            transferInfo.transferInitDate?.getDayOfMonth() ?: 0,
                            transferInfo.transferEndDate?.getDayOfMonth() ?: 0,
                            transferInfo.transferInitDate?.getMonthName() ?: "",
                            transferInfo.transferLimit ?: "0"
                        )
                        giftBinding.tvPeriodWarning.colorWordsInRange(1, 6, "#FA6400")
                    }
                    false -> {
                        // If isTransferInProgress is null, the period text is left unchanged.
                        transferInfo.isTransferInProgress?.let { inProgress ->
                            when (inProgress) {
                                true -> {
                                    giftBinding.tvPeriodWarning.text = getString(R.string.mgm_transfer_button_continue_hint)
                                    giftBinding.tvPeriodWarning.setTextColor("#12A537")
                                }
                                false -> {
                                    giftBinding.tvPeriodWarning.text = getString(
                                        R.string.generic_label_offer_transfer,
                                        transferInfo.transferInitDate?.getDayOfMonth() ?: 0,
                                        transferInfo.transferEndDate?.getDayOfMonth() ?: 0,
                                        transferInfo.transferInitDate?.getMonthName() ?: "",
                                        transferInfo.transferLimit ?: "0"
                                    )
                                    giftBinding.tvPeriodWarning.setTextColor("#999999")
                                }
                            }
                        }
                    }
                }
            } ?: run {
                // With no transfer state at all, the button is disabled but the same period text
                // is still shown.
                giftBinding.secondaryButton.isEnabled = false
                giftBinding.tvPeriodWarning.text = getString(
                    R.string.generic_label_offer_transfer,
                    transferInfo.transferInitDate?.getDayOfMonth() ?: 0,
                    transferInfo.transferEndDate?.getDayOfMonth() ?: 0,
                    transferInfo.transferInitDate?.getMonthName() ?: "",
                    transferInfo.transferLimit ?: "0"
                )
            }

            // The click listener is set only when a limit is present, since onTransferClick
            // compares against it.
            transferInfo.transferLimit?.let { limit ->
                val transferLimit = limit.replace(",", ".").toFloat()
                giftBinding.secondaryButton.setOnClickListener {
                    onTransferClick(transferInfo, transferLimit, giftBinding, limit, it)
                }
            }
        }

        // --- Sección Datos/Megas
        val dataBinding = binding.sectionBag
        mgmExchangeInfo.mgmDataInfo?.let { dataInfo ->
            dataBinding.button.setOnClickListener { onDataOptionsClick(dataInfo, it) }
        } ?: run {
            // Si mgmDataInfo es null, desactivamos el botón
            dataBinding.button.isEnabled = false
        }
    }

    /**
     * Vincula el historial legacy con los elementos visuales.
     *
     * @param legacyHistory Historial legacy de recompensas.
     */
    private fun bindLegacyHistory(legacyHistory: MgmLegacyHistoryInfo) {
        val binding = binding.sectionBag
        // Totals are in megabytes and converted to bytes as in bindCustomerInfo. A null total
        // leaves the previous text in place.
        if (legacyHistory.totalEarnData != null) {
            binding.tvEarnAmount.setDataSize(
                FileSizeFormatter.formatSize(
                    (legacyHistory.totalEarnData!!
                        .toFloat() * 1024.0f * 1024.0f).toLong(),
                    false,
                ),
                false,
            )
        }
        if (legacyHistory.totalSpentData != null) {
            binding.tvSpentAmount.setDataSize(
                FileSizeFormatter.formatSize(
                    (legacyHistory.totalSpentData!!
                        .toFloat() * 1024.0f * 1024.0f).toLong(),
                    false,
                ),
                false,
            )
        }
        binding.thirdIcon.setOnClickListener { view: View ->
            this.onLegacyEarnClick(
                legacyHistory,
                view,
            )
        }
        binding.fourthIcon.setOnClickListener { view: View ->
            this.onLegacySpentClick(
                legacyHistory,
                view,
            )
        }
    }

    /**
     * Configura el estado inicial de la vista.
     *
     * @param view Vista principal.
     * @param savedInstanceState Estado guardado.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsTracker.trackScreenName(
            "/exampleapp/privatearea/customer/mgm/exchange",
            mainActivity
        )
        // The layout's cardContent must be a CardContentHideableView, or this cast and the one in
        // updateCardSection throw.
        val cardBinding = binding.cardContent as CardContentHideableView<CardSection>
        cardBinding.currentType = CardSection.HOW_I_DO_USE_EUROS
        cardBinding.setTitle(getString(R.string.mgm_section_title_how_to_use_euros))
        cardBinding.getHeader<ImageView>(R.id.iconId)
            ?.setOnClickListener { view1: View ->
                this.onHowToUseClick(
                    view1,
                )
            }
        cardBinding.getContents<TextView>(R.id.textId)?.also { text ->
            val textList = text.resources.getStringArray(R.array.mgm_text_list_exchange_tips)
            for (line in textList) {
                text.appendBoldText(line)
            }
        }
        cardBinding.getContents<TextView>(R.id.bulletListId)?.also { bulletList ->
            val leadingMargin =
                cardBinding.resources.getDimension(R.dimen.tiny_space).toInt()
            val textList = cardBinding.resources
                .getStringArray(R.array.mgm_text_list_exchange_tip_to_piggy_bank)
            bulletList.setBulletList(leadingMargin, textList)
        }
        val sectionPiggyBank = binding.sectionPiggyBank
        sectionPiggyBank.endIcon.setOnClickListener { view1: View ->
            this.showTermsDialog(
                view1
            )
        }
        // This field is later read with EuroInputUtils.getAmountFormatedToFloat in
        // onBagExchangeClick.
        EuroInputUtils.addEuroFormatter(sectionPiggyBank.edittextAmount)

        val sectionGift = binding.sectionGift
        sectionGift.endIcon.setOnClickListener { view1: View ->
            this.showConditionsDialog(
                view1
            )
        }
        sectionGift.primaryButton.setOnClickListener { view1: View ->
            this.openShop(
                view1
            )
        }
        // This field is later read with EuroInputUtils.getAmountFormatedToFloat in
        // onPiggybankExchangeClick.
        EuroInputUtils.addEuroFormatter(sectionGift.edittextAmount)
        val sectionBag = binding.sectionBag
        sectionBag.secondIcon.setOnClickListener { view1: View -> this.showHelpDialog(view1) }
        // Called last, so listeners and euro formatters are already attached when the first states
        // are bound.
        bindViewModels()
    }

    /**
     * Obtiene el ViewModel específico de intercambio.
     *
     * @return Instancia del ViewModel de intercambio.
     */
    private val exchangeViewModel: MgmExchangeViewModel
        get() = viewModel

    /**
     * Abre el historial legacy seleccionado.
     *
     * @param tabSelected Índice de la pestaña seleccionada.
     * @param legacyHistory Historial legacy de recompensas.
     */
    private fun openLegacyHistory(tabSelected: Int, legacyHistory: MgmLegacyHistoryInfo) {
        // Null lists become empty and null totals become 0, so the history screen always receives
        // every key. The gigas button flag is true only when the earned total is above 0.
        val bundle = bundleOf(
            "ARGS_POSITION_GIGAS" to tabSelected,
            "ARGS_RECEIVED_GIGAS_LIST" to (legacyHistory.earnData ?: emptyList()),
            "ARGS_USED_GIGAS_LIST" to (legacyHistory.spendData ?: emptyList()),
            "ARGS_RECEIVED_GIGAS" to (legacyHistory.totalEarnData?.toFloat() ?: 0f),
            "ARGS_USED_GIGAS" to (legacyHistory.totalSpentData?.toFloat() ?: 0f),
            "ARGS_ENABLE_GIGAS_BUTTON" to ((legacyHistory.totalEarnData?.toFloat() ?: 0f) > 0)
        )

        // Data options are added only if the exchange info has already loaded successfully.
        // Otherwise the history screen opens with the history keys alone.
        if (exchangeViewModel.exchangeInfo.value is MgmUiState.UpdateSuccessState<*>) {
            val exchangeInfo =
                exchangeViewModel.exchangeInfo.value as MgmUiState.UpdateSuccessState<MgmExchangeInfo>
            val dataInfo = exchangeInfo.data.mgmDataInfo
            dataInfo?.let {
                val dataBundle = bundleOf(
                    "ARGS_TOTAL_AVAILABLE_GIGAS" to availableGigas,
                    "ARGS_LIST_MSISDN" to dataInfo.msisdns,
                )
                dataBundle.putSerializable("ARGS_LIST_AMOUNTS", dataInfo.optionData as Serializable)
                // Merges the data-option keys into the history bundle, so the history screen gets
                // the same keys onDataOptionsClick sends.
                bundle.putAll(dataBundle)
            }
        }

        findNavController().navigate(R.id.scMgmHistoryGigaList, bundle)
    }

    /**
     * Envía puntos a la hucha o bolsa.
     *
     * @param type Tipo de punto a enviar.
     * @param amount Cantidad de puntos.
     * @param msisdn Número de teléfono (opcional).
     * @param bankAccount Cuenta bancaria (opcional).
     */
    private fun sendPoints(
        type: PointsType,
        amount: Float,
        msisdn: String? = null,
        bankAccount: String? = null
    ) {
        // Almacenar el tipo de envío
        this.sendTo = type

        // Lógica para diferentes tipos de envío
        if (type == PointsType.PIGGYBANK) {
            exchangeViewModel.sendPointsToPiggybank(amount)
        } else {
            // Obtener la información de intercambio
            val exchangeInfo = exchangeViewModel.exchangeInfo.value

            // Si la información de intercambio es exitosa
            if (exchangeInfo is MgmUiState.UpdateSuccessState<*>) {
                // This unchecked cast assumes a successful exchangeInfo state always carries
                // MgmExchangeInfo. Any other type fails when data is read.
                val mgmTransferInfo =
                    (exchangeInfo as MgmUiState.UpdateSuccessState<MgmExchangeInfo>).data.mgmTransferInfo

                // Si el consejo de transferencia está activo
                if (mgmTransferInfo?.mgmPiggyAdvice == true) {
                    // The bank account takes precedence over the msisdn. An empty but non-null
                    // account still yields a message, so the confirmation dialog is shown.
                    val destinationMessage = when {
                        bankAccount != null -> getString(R.string.enviar_puntos_inf_dialog_enviar_description_to_bank_account, bankAccount)
                        msisdn != null -> getString(R.string.enviar_puntos_inf_dialog_enviar_description_to_msisdn, msisdn)
                        else -> ""
                    }

                    // With neither destination, the points go to the bag without asking.
                    if (destinationMessage.isNotEmpty()) {
                        // Mostrar el diálogo de confirmación
                        alertDialogDefaults(
                            this@MgmExchangeFragment,
                            getString(R.string.enviar_puntos_desambiguacion_enviar_title),
                            null,
                            destinationMessage,
                            0,
                            0,
                            true,
                            null,
                            getString(R.string.enviar_puntos_desambiguacion_enviar_confirm),
                            { confirmBagTransfer(amount) },
                            getString(R.string.generic_cancel)
                        )
                    } else {
                        // Si no hay destino, enviar a la bolsa
                        exchangeViewModel.sendPointsToBag(amount)
                    }
                } else {
                    // Si el consejo de transferencia no está activo, enviar a la bolsa
                    exchangeViewModel.sendPointsToBag(amount)
                }
            } else {
                // Sin información de intercambio, se informa al usuario y se recarga
                alertDialogDefaults(
                    this@MgmExchangeFragment,
                    getString(R.string.error_generic_title),
                    null,
                    "",
                    R.drawable.ic_error,
                    ContextCompat.getColor(binding.root.context, R.color.error_100),
                    false,
                    null,
                    getString(R.string.generic_ok),
                    { exchangeViewModel.loadExchangeInfo() },
                )
            }
        }
    }

    /**
     * Confirma la transferencia a la bolsa.
     *
     * @param available Cantidad de puntos a transferir.
     */
    private fun confirmBagTransfer(available: Float) {
        exchangeViewModel.sendPointsToBag(available)
    }

    /**
     * Muestra el cuadro de ayuda sobre el envío de puntos.
     *
     * @param view Vista actual.
     */
    private fun showHelpDialog(view: View) {
        InfoBottomSheetFragment.newInstance(
            getString(R.string.enviar_puntos_inf_dialog_enviar_title),
            getString(R.string.enviar_puntos_inf_dialog_enviar_description),
            null,
            getString(R.string.generic_ok),
            object : InfoBottomSheetFragment.InfoBottomSheetListener {}
        ).show(
            parentFragmentManager,
            InfoBottomSheetFragment.TAG
        )
    }

    /**
     * Maneja el clic en cómo usar los puntos.
     *
     * @param view Vista actual.
     */
    private fun onHowToUseClick(view: View) {
        exchangeViewModel.selectSection(CardSection.HOW_I_DO_USE_EUROS)
    }

    /**
     * Muestra los términos y condiciones de piggybank.
     *
     * @param view Vista actual.
     */
    private fun showTermsDialog(view: View) {
        InfoBottomSheetFragment.newInstance(
            getString(R.string.mgm_terms_exchange_piggy_bank_title),
            getString(R.string.mgm_terms_exchange_piggy_bank_description),
            null,
            getString(R.string.generic_ok),
            object : InfoBottomSheetFragment.InfoBottomSheetListener {}
        ).show(
            parentFragmentManager,
            InfoBottomSheetFragment.TAG
        )
    }

    /**
     * Muestra las condiciones de canje de la sección de regalo.
     *
     * @param view Vista actual.
     */
    private fun showConditionsDialog(view: View) {
        InfoBottomSheetFragment.newInstance(
                getString(R.string.mgm_conditions_exchange_gift_title),
                getString(R.string.mgm_conditions_exchange_gift_description),
                null,
                getString(R.string.generic_ok),
                object : InfoBottomSheetFragment.InfoBottomSheetListener {}
            ).show(
                parentFragmentManager,
                InfoBottomSheetFragment.TAG
            )
        }

    /**
     * Abre la pantalla de la tienda.
     *
     * @param view Vista actual.
     */
    private fun openShop(view: View) {
        this@MgmExchangeFragment.navigateToFragmentWithDefaults(
            ScreenId.TIENDA.id
        )
    }
}
