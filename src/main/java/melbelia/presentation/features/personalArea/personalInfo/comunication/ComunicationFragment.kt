package melbelia.presentation.features.personalArea.personalInfo.comunication

import melbelia.R

import analytics.AnalyticsTracker
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.dialog.alertDialogConfirmDefaults
import app.ui.dialog.observeLiveData
import app.format.navigateToFragmentWithDefaults
import app.ui.infosheet.InfoBottomSheetFragment
import app.model.ScreenId
import app.di.BaseAppFragment
import app.ui.binding.CheckableRowBinding
import personaldata.PersonalDataViewModel
import melbelia.entity.PersonalDataFullData

/**
 * Fragment que muestra la configuración de comunicaciones del cliente.
 *
 * Permite al usuario autorizar o denegar las comunicaciones comerciales
 * mediante un checkbox. Los cambios se guardan al
 * pulsar el botón de confirmación.
 *
 * ### Flujo
 * 1. Carga los datos personales existentes.
 * 2. Muestra el estado actual de las comunicaciones comerciales.
 * 3. Permite al usuario cambiar la autorización y guardar.
 */
class ComunicationFragment : BaseAppFragment<CheckableRowBinding, PersonalDataViewModel>(
    R.layout.checkable_row_layout,
    PersonalDataViewModel::class.java
) {

    /**
     * Último valor conocido de las comunicaciones comerciales.
     */
    private var currentCommercialCommunications: Boolean? = null

    /**
     * Indica si el usuario ha modificado el checkbox.
     */
    var userChanged = false

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so each return to the screen is tracked as another view.
        AnalyticsTracker.trackScreenName(
            "/examplebrand/privatearea/customer/communication-settings",
            mainActivity
        )

        // Configurar toolbar para esta pantalla
        mainActivity?.apply {
            setToolbarVisible(true)
            setToolbarTitle(getString(R.string.personal_area_communications_title), Gravity.CENTER, true)
            setProductSelectorVisible(false)
            setMenuDrawerVisible(false)
            setBackButtonVisible(true)
        }

        // Cargar los datos personales del usuario
        viewModel.loadPersonalData()
    }

    override fun setupUi() {
        // Observar los datos personales
        observeLiveData(viewModel.personalData) { personalData ->
            onPersonalDataLoaded(personalData)
        }

        // Observar las comunicaciones comerciales para mostrar el diálogo
        observeLiveData(viewModel.commercialCommunications) { accepted ->
            onCommercialCommunicationsChanged(accepted)
        }

        // Botón de información
        binding!!.iconView.setOnClickListener { showInfoDialog(it) }

        // Botón de guardar
        binding!!.actionButton.setOnClickListener { onSaveClick(it) }
    }

    /**
     * Maneja cuando se cargan los datos personales.
     *
     * Se actualiza el estado del checkbox según la configuración actual.
     */
    private fun onPersonalDataLoaded(personalData: PersonalDataFullData) {
        // A missing privacy block or a null flag is shown as not accepted (unchecked).
        val communications = personalData.privacyAndCommunications?.allowCommercialCommunications ?: false

        currentCommercialCommunications = communications

        // Configura el estado del checkbox sin disparar el listener
        binding!!.checkBox.setOnCheckedChangeListener(null)
        binding!!.checkBox.isChecked = communications
        // A reload replaces any unsaved checkbox change. Because onResume reloads, returning to
        // this screen discards an edit that was not saved.
        userChanged = false
        // The details stay hidden after a load even when the loaded value is false. They only
        // appear once the user unchecks the box.
        setDetailsVisible(false)

        // Después de configurar los valores iniciales, establecemos el listener
        setupCheckedListener()
    }

    /**
     * Configura el listener para cuando el checkbox cambia su estado.
     */
    private fun setupCheckedListener() {
        // Any toggle sets userChanged, even one that restores the loaded value. It stays true
        // until the next load.
        binding!!.checkBox.setOnCheckedChangeListener { _, isChecked ->
            userChanged = true
            // Cuando el usuario decide no aceptar las comunicaciones comerciales, mostramos los textos informativos.
            setDetailsVisible(!isChecked)
        }
    }

    /**
     * Controla la visibilidad de los textos informativos.
     */
    private fun setDetailsVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden labels take no layout space.
        val visibility = if (visible) View.VISIBLE else View.GONE
        binding!!.labelFive.visibility = visibility
        binding!!.labelFour.visibility = visibility
    }

    /**
     * Maneja el clic en el botón de guardar.
     *
     * Lee el estado del checkbox y pide al ViewModel que lo actualice.
     */
    private fun onSaveClick(view: View) {
        // The current box state is sent whether or not userChanged is set, so saving an unchanged
        // value still calls the update.
        val allowCommercialCommunications = binding!!.checkBox.isChecked

        viewModel.updateCommercialCommunications(allowCommercialCommunications)

    }

    /**
     * Muestra un diálogo informativo sobre las comunicaciones comerciales.
     */
    private fun showInfoDialog(anchorView: View) {
        InfoBottomSheetFragment.newInstance(
            title = getString(R.string.comunications_title),
            message = requireContext().getString(R.string.comunications_description),
            null,
            buttonText = getString(R.string.info_dialog_action),
            infoBottomSheetListener = object : InfoBottomSheetFragment.InfoBottomSheetListener {}
        ).show(parentFragmentManager, InfoBottomSheetFragment.TAG)
    }

    /**
     * Observa los cambios en las comunicaciones comerciales.
     *
     * Cuando se actualizan con éxito, se muestra un diálogo informativo.
     */
    private fun onCommercialCommunicationsChanged(allowCommercialCommunications: Boolean?) {
        // Only true opens the dialog. Resetting the value to false right after keeps a later
        // delivery of the same value from showing the dialog again.
        if (allowCommercialCommunications == true) {
            // Guarda el valor actual del checkbox
            currentCommercialCommunications = binding!!.checkBox.isChecked
            alertDialogConfirmDefaults(
                title = getString(R.string.comunications_modal_title),
                subtitle = getString(R.string.comunications_modal_description),
                icon = R.drawable.risk,
                iconTint = ContextCompat.getColor(
                    binding!!.root.context,
                    R.color.core_viridian
                ),
                cancelable = false,
                positiveButtonTitle = getString(R.string.comunications_modal_action_accept),
                negativeButtonTitle = getString(R.string.dialog_cancel_label),
                positiveButtonAction = {}
            )
            // Resetea el valor después de mostrar el diálogo
            viewModel.commercialCommunications.value = false
        }
    }

    /**
     * Returning true consumes the back press. Navigation goes explicitly to the personal data
     * screen instead of popping the stack.
     */
    override fun handleBackPress(): Boolean {
        navigateToFragmentWithDefaults(ScreenId.DATOS_PERSONALES.id)
        return true
    }
}
