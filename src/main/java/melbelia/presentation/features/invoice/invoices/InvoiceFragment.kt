package melbelia.presentation.features.invoice.invoices

import analytics.AnalyticsTracker
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import android.view.ViewTreeObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.di.BaseAppFragment
import invoices.InvoiceViewModel
import invoices.PriceMarkerView
import chart.axis.CurrencyAxisStyler
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import app.ui.binding.FragmentInvoiceBinding
import app.error.AppErrorInfo
import app.ui.dialog.addDivider
import app.ui.dialog.fetchStringRemoteConfig
import app.ui.dialog.observeLiveData
import app.ui.dialog.overlaps
import app.ui.dialog.showLoading
import utils.writeBase64PdfToCacheFile
import kotlinx.coroutines.launch
import app.model.ActivationStatus
import app.model.LoadingType
import app.model.MenuOption
import app.model.ProductType
import app.model.ScreenId
import melbelia.R
import melbelia.entity.DownloadedInvoice
import melbelia.entity.Invoice
import melbelia.entity.Subscription
import melbelia.entity.common.CurrentUserData
import app.format.DateFormats
import app.format.navigateToFragmentWithDefaults
import java.util.Calendar
import java.util.Locale

/**
 * Fragment for managing and displaying invoices related to user accounts. It includes functionalities
 * for viewing, interacting with invoices, and performing actions such as payment or download.
 */
class InvoiceFragment :
    BaseAppFragment<FragmentInvoiceBinding, InvoiceViewModel>(R.layout.fragment_invoice, InvoiceViewModel::class.java),
    InvoiceAdapter.InvoiceListener {

    private var hashtag = ""
    private var shareMessage: String? = null

    override fun onResume() {
        super.onResume()
        viewModel.loadInvoices()
        // Runs in the view lifecycle scope, so the fetch is cancelled if the view is destroyed
        // first. Until it completes, hashtag stays "".
        viewLifecycleOwner.lifecycleScope.launch {
            hashtag = fetchStringRemoteConfig("hashtagDinamico")
        }
    }

    override fun setupUi() {
        AnalyticsTracker.trackScreenName("/acme/privatearea/customer/invoice", mainActivity)
        AnalyticsTracker.trackScreenName("/acme/privatearea/customer/invoice/billing-cycle", mainActivity)

        mainActivity?.run {
            setToolbarVisible(true)
            showLogoToolbar()
            setProductSelectorVisible(true)
            setMenuDrawerVisible(true)
            setBackButtonVisible(false)
            setBottomNavigationVisible(true)
            setSelectedMenuOption(MenuOption.FACTURAS)
        }
        // The option is stored both on the activity menu and in CurrentUserData.
        CurrentUserData.menuOptionId = MenuOption.FACTURAS
        // --- 1. UI: Configuración General del Gráfico ---
                    // Desactivar zoom
                    binding.chartviewInvoiceBilling.setPinchZoom(false)
                    binding.chartviewInvoiceBilling.setDoubleTapToZoomEnabled(false)
                    binding.chartviewInvoiceBilling.setScaleEnabled(false)

                    binding.chartviewInvoiceBilling.description.isEnabled = false
                    binding.chartviewInvoiceBilling.axisRight.isEnabled = false


                    // Configurar el Eje Y (izquierdo) para que empiece en cero
                    binding.chartviewInvoiceBilling.axisLeft.setAxisMinimum(0f)
                    binding.chartviewInvoiceBilling.axisLeft.setGranularity(5f)
                    binding.chartviewInvoiceBilling.axisLeft.setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.gray_60))
                    binding.chartviewInvoiceBilling.axisLeft.textColor = ContextCompat.getColor(requireContext(), R.color.purple_60)
                    binding.chartviewInvoiceBilling.axisLeft.typeface = binding.chartviewInvoiceBilling.resources.getFont(R.font.font)
                    binding.chartviewInvoiceBilling.axisLeft.setDrawGridLines(false)
                    // Configurar el Eje X (inferior) para las etiquetas de los meses
                    binding.chartviewInvoiceBilling.xAxis.position = XAxis.XAxisPosition.BOTTOM
                    binding.chartviewInvoiceBilling.xAxis.setAxisLineColor(ContextCompat.getColor(requireContext(), R.color.gray_60))
                    binding.chartviewInvoiceBilling.xAxis.textColor = ContextCompat.getColor(requireContext(), R.color.purple_60)
                    binding.chartviewInvoiceBilling.xAxis.setDrawGridLines(false)
                    binding.chartviewInvoiceBilling.xAxis.typeface = binding.chartviewInvoiceBilling.resources.getFont(R.font.font)

        binding.chartviewInvoiceBilling.legend.isEnabled = false
        binding.chartviewInvoiceBilling.setFitBars(true)
        val markerView = PriceMarkerView(requireContext())
        binding.chartviewInvoiceBilling.setMarker(markerView)
        val subscriptionSelected = CurrentUserData.selectedSubscription
        // With no selected subscription, the billing cycle and alerts views keep their layout
        // defaults.
        if (subscriptionSelected != null) {
            binding.cycle.bind(this, subscriptionSelected)
            // Alerts are shown only for an active subscription.
            binding.alerts.isVisible = subscriptionSelected.isActive
        }

        binding.actionRow.buttonAction = {
            shareInvoiceSummary()
        }

        binding.alerts.setOnRedirectionPressedListener { onAlertsClick() }
        binding.faq.setOnRedirectionPressedListener { onFaqClick() }

        observeLiveData(viewModel.invoices, ::onInvoicesLoaded)
        observeLiveData(viewModel.pendingInvoices, ::bindPendingAmount)
        observeLiveData(viewModel.downloadState, ::onDownloadedInvoice)

        binding.textviewInvoiceInvoiceInfo.setOnClickListener { onPaymentInfoClick() }

        // Runs on every draw of the view tree while the screen is attached. adjustChartLayout only
        // changes constraints when the two text views overlap.
        val drawListener = ViewTreeObserver.OnDrawListener { adjustChartLayout() }
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) = v.viewTreeObserver.addOnDrawListener(drawListener)
            override fun onViewDetachedFromWindow(v: View) = v.viewTreeObserver.removeOnDrawListener(drawListener)
        })
    }

    /**
     * Updates the share message with the latest invoice amount and renders the chart and activity
     * using the provided list of invoices.
     *
     * @param invoices A list of [Invoice] objects to display in the chart and activity.
     */
    private fun onInvoicesLoaded(invoices: List<Invoice>) {
        // With an empty list, the action row and any earlier shareMessage are left as they were.
        if (invoices.isNotEmpty()) {
            // The non-breaking space and the ",00" decimals are removed, so a whole amount shows
            // without decimals in the share text and the button title.
            val amount = DateFormats.currencyFormat.format(invoices.first().amount)
                .replace("\u00A0", "")
                .replace(",00", "")
            // The hashtag is still "" if the remote config fetch has not finished yet.
            shareMessage = getString(R.string.invoice_share_shared_message, amount, hashtag)
            val title = getString(R.string.invoice_share_review_invoice, amount)
            with(binding.actionRow) {
                setText(title)
                contentDescription = title
                isVisible = true
            }
        }
        bindInvoices(invoices)
    }

    /**
     * Handles the event when a user subscription is changed.
     *
     * @param newSubscription The new subscription to which the user has changed.
     *                        This object contains details such as activation status,
     *                        product type, and other relevant information.
     */
    override fun resetSubscription(newSubscription: Subscription) {
        // The activation check comes first, so an inactive prepaid subscription goes to the
        // pending screen, not consumption. Only active non-prepaid subscriptions stay here.
        when {
            newSubscription.activationStatus != ActivationStatus.ACTIVE ->
                navigateToFragmentWithDefaults(ScreenId.PENDIENTE.id)

            newSubscription.productType == ProductType.PREPAGO ->
                navigateToFragmentWithDefaults(ScreenId.CONSUMO.id)

            else -> {
                super.resetSubscription(newSubscription)
                binding.cycle.bind(this, newSubscription)
            }
        }
    }

    /**
     * Invoked when an error occurs during the execution of an operation in the application.
     *
     * @param appErrorInfo  The application-specific error details, containing the endpoint.
     * @param closeActivity Ignored; `false` is always passed on to the superclass.
     *
     * This method calls the superclass's implementation of `onAppError`, passing `false`
     * for `closeActivity`. Additionally, if the endpoint is "GET_INVOICE_LIST", it binds
     * an empty list of invoices to represent the lack of available data.
     */
    override fun showError(appErrorInfo: AppErrorInfo, shouldClose: Boolean) {
        // The incoming flag is always replaced with false, so an error here never asks to close
        // the activity.
        super.showError(appErrorInfo, false)
        // A failed invoice list request shows the empty-data state instead of keeping the old
        // content.
        if ("GET_INVOICE_LIST" == appErrorInfo.endpoint) {
            bindInvoices(emptyList())
        }
    }

    /**
     * Handles the payment action for a specific invoice.
     *
     * @param invoice The [Invoice] object that contains details about the invoice.
     */
    override fun onPayInvoice(invoice: Invoice) {
        // A single invoice is wrapped in a list so the same list screen handles both single and
        // pending payments.
        navigateToInvoiceList(listOf(invoice))
    }

    /**
     * Handles the selection of an invoice, initiating the process to open the associated PDF document.
     *
     * @param invoice The [Invoice] object representing the selected invoice.
     */
    override fun onInvoiceSelected(invoice: Invoice) {
        viewModel.downloadInvoice(invoice)
    }

    @Suppress("MagicNumber")
    private fun shareInvoiceSummary() {
        // Does nothing until a non-empty invoice list has set shareMessage.
        shareMessage?.let { message ->
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_invoice_header_intent))
                putExtra(Intent.EXTRA_TEXT, message)
            }
            startActivity(Intent.createChooser(shareIntent, getString(R.string.share_invoice_header)))
        }
    }

    private fun onAlertsClick() {
        navigateToFragmentWithDefaults(ScreenId.AVISOS_Y_LIMITES.id)
    }

    private fun onFaqClick() {
        navigateToFragmentWithDefaults(ScreenId.PREGUNTAS_FRECUENTES.id)
    }

    /**
     * Shows the invoice list and the chart of the last six months, or the empty state when
     * there are no invoices, and configures the chart's appearance.
     *
     * @param invoices A list of [Invoice] objects shown in the list and the chart.
     */
    @Suppress("MagicNumber")
    fun bindInvoices(invoices: List<Invoice>) {
        binding.constraintInvoiceNoDataContainer.isVisible = invoices.isEmpty()
        binding.constraintInvoiceChartContainer.isVisible = invoices.isNotEmpty()
        binding.cardcontentsviewInvoiceInvoiceList.isVisible = invoices.isNotEmpty()
        binding.chartviewInvoiceBilling.isVisible = invoices.isNotEmpty()
        if (invoices.isNotEmpty()) {
            // The first invoice gives the newest month and the last invoice the oldest. The range
            // runs from the first day of the oldest month to the last day of the newest.
            val calendarLastMonth = Calendar.getInstance()
                .apply {
                    // Throws if the endDate does not parse with isoDateFormat.
                    time = DateFormats.isoDateFormat.parse(invoices.first().endDate)!!
                    set(Calendar.DAY_OF_MONTH, getActualMaximum(Calendar.DAY_OF_MONTH))
                }

            val calendarFirstMonth = Calendar.getInstance()
                .apply {
                    time = DateFormats.isoDateFormat.parse(invoices.last().endDate)!!
                    set(Calendar.DAY_OF_MONTH, getActualMinimum(Calendar.DAY_OF_MONTH))
                }
            // Both labels are formatted here from the two range calendars.
            val labelFirstMonth = DateFormats.dayMonthFormat.format(calendarFirstMonth.time)
            val labelLastMonth = DateFormats.dayMonthFormat.format(calendarLastMonth.time)
            binding.cardcontentsviewInvoiceInvoiceList.setTitle(getString(R.string.consumption_activity))
            binding.cardcontentsviewInvoiceInvoiceList.setSubtitle(getString(R.string.invoices_between_dates, labelFirstMonth, labelLastMonth))
            addDivider(binding.cardcontentsviewInvoiceInvoiceList.list, ContextCompat.getColor(requireContext(), R.color.gray_40))
            binding.cardcontentsviewInvoiceInvoiceList.list.adapter = InvoiceAdapter(invoices, this)
            val chart: BarChart = binding.chartviewInvoiceBilling
            // Old chart data and axis state are cleared before new data is set, so a rebind does
            // not mix both sets.
            if (chart.data != null) {
                chart.axisLeft.removeAllLimitLines()
                chart.clear()
            }
            chart.isVisible = invoices.isNotEmpty()
            chart.setExtraLeftOffset(1f)

            val ultimosSeisMeses = mutableListOf<String>()
            // Builds six consecutive month keys ending at the newest invoice's month. For
            // example, a newest invoice in August gives March to August.
            val monthCalendar = (calendarLastMonth.clone() as Calendar).apply {
                set(Calendar.DAY_OF_MONTH, 1)
                add(Calendar.MONTH, -5)
            }
            repeat(6) {
                val formatedDate = DateFormats.yearMonthSlashFormat.format(monthCalendar.time)
                monthCalendar.add(Calendar.MONTH, 1)
                ultimosSeisMeses.add(formatedDate)
            }

            // The non-null assertion throws if an invoice endDate cannot be parsed with
            // isoDateFormat.
            val invoiceAmountListWithDentDate = invoices.map{invoice ->
                val transformedDate = DateFormats.transform(
                    invoice.endDate,
                    DateFormats.isoDateFormat,
                    DateFormats.yearMonthSlashFormat)!!
                Pair(transformedDate, invoice.amount)
            }

            // Each of the six months takes the first invoice whose month matches, or 0 if none
            // does. A second invoice in the same month is ignored, and invoices outside these
            // months get no bar.
            val completeInvoiceAmountList: List<Pair<String, Float>> = ultimosSeisMeses.map { targetMonth ->
                val foundInvoice = invoiceAmountListWithDentDate.firstOrNull { invoiceMonthAmount ->
                    invoiceMonthAmount.first == targetMonth // Compara con el par
                }

                // Añade el par con el amount encontrado o el 0f
                // Asume que el segundo elemento del par (invoiceMonthAmount.second) es el amount
                val amount = foundInvoice?.second ?: 0f
                Pair(targetMonth, amount)
            }

            val entries = mutableListOf<BarEntry>()

            completeInvoiceAmountList.forEachIndexed { index, pair ->
                entries.add(BarEntry(index.toFloat(), pair.second)) // x = index, y = amount
            }

            val dataSet = BarDataSet(entries, "BarDataSet").apply {
                this.setColor(ContextCompat.getColor(requireContext(), R.color.gray_90))
                this.setHighLightColor(ContextCompat.getColor(requireContext(), R.color.gray_20))
                this.setDrawValues(false)
            }
            val barData = BarData(dataSet).apply {
                // Each bar takes 0.4 of the one-unit slot between consecutive indices.
                this.setBarWidth(0.4f)
            }
            chart.data = barData
            // Coerced to at least 1 so the axis scale never gets a zero maximum. If every invoice
            // is 0, the axis is scaled to 1.
            val maximumAmount = invoices.maxOf { it.amount }.coerceAtLeast(1f)
            with(chart.xAxis) {
                // Pads the x range by half a bar on each side, from -0.5 to 5.5, so bars at
                // indices 0 and 5 are not cut off.
                setAxisMinimum(-.5f)
                setAxisMaximum(ultimosSeisMeses.size - .5f)

                val customFormatter = MonthLabelFormatter(completeInvoiceAmountList)
                this.valueFormatter = customFormatter
            }

            // Sums every loaded invoice, including any outside the six chart months, and always
            // divides by 6 to match the six bars. For example, invoices of 30 and 24 give an
            // average of 9, not 27.
            val average = invoices.fold(0f) { sum, invoice -> sum + invoice.amount } / 6
            val limitLine = LimitLine(average, "").apply {
                val purpleColor = ContextCompat.getColor(requireContext(), R.color.purple_60)
                this.lineColor = purpleColor
                this.textColor = purpleColor
                typeface = chart.resources.getFont(R.font.font)
                enableDashedLine(6f, 6f, 0f)
            }
            chart.setTextAlignment(3)
            val averageFormatted =
                DateFormats.getEuroFormatter().invoke(average).replace("\u00A0", "")
            // Shows the same fixed six-month average that is drawn as the limit line.
            binding.amountFirst.text = getString(R.string.invoices, averageFormatted)
            chart.axisLeft.addLimitLine(limitLine)

            with(chart) {
                val styler = CurrencyAxisStyler(context)

                styler.scale(chart.axisLeft, maximumAmount.toDouble())

                animateY(resources.getInteger(R.integer.animation_duration))
            }
        }
    }

    inner class MonthLabelFormatter(invoiceAmountList: List<Pair<String, Float>>) : ValueFormatter() {
        private val labels: List<String> = invoiceAmountList.map { monthYear ->
            // Usa el formato de mes abreviado con la primera letra en mayúscula
            DateFormats.transform(monthYear.first, DateFormats.yearMonthSlashFormat, DateFormats.shortMonthFormat)
                ?.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() }
                ?: monthYear.first // Fallback por si algo falla
        }

        override fun getAxisLabel(value: Float, axis: AxisBase?): String {
            // Any x value outside the six indices gets an empty label.
            return labels.getOrNull(value.toInt()) ?: ""
        }
    }

    private fun navigateToInvoiceList(invoiceList: List<Invoice>) {
        val bundle = bundleOf(
            "ARGS_INVOICE_LIST" to invoiceList
        )
        findNavController().navigate(R.id.invoiceListFragment, bundle)
    }

    @Suppress("MagicNumber")
    fun onDownloadedInvoice(downloadedInvoice: DownloadedInvoice) {
        // An empty content means nothing new to open. The content is cleared after opening, so
        // re-observing the same value does not open the PDF again.
        if (downloadedInvoice.content.isNotEmpty()) {
            AnalyticsTracker.sendFileDownloadEvent(downloadedInvoice.filename, this.mainActivity)
            openPdf(downloadedInvoice)
            showLoading(false, LoadingType.DEFAULT, -1)
            // Mutates the current LiveData value in place. This throws if downloadState has no
            // value.
            viewModel.downloadState.value!!.content = ""
        }
    }

    fun openPdf(invoice: DownloadedInvoice) {
        // The title uses selectedMonth as it is at call time, before the coroutine runs.
        val title = getString(R.string.pdf_preview_title_invoice, viewModel.selectedMonth)

        viewLifecycleOwner.lifecycleScope.launch {
            val context = requireContext()
            // The Base64 content is written to a cache file first. Navigation only happens after
            // the path is available.
            val pdfFilePath = writeBase64PdfToCacheFile(context, invoice.content)

            val args = bundleOf(
                "args_pdf_file_path" to pdfFilePath,
                "ARGS_PDF_TITLE" to title,
                "ARGS_PDF_FILENAME" to invoice.filename
            )
            this@InvoiceFragment.findNavController().navigate(R.id.pdfViewerFragment, args)
        }

    }

    private fun onPaymentInfoClick() {
        viewModel.paymentInfo.value?.let { paymentInfo ->
            InvoiceInfoDrawerFragment.newInstance(paymentInfo).show(
                parentFragmentManager,
                InvoiceInfoDrawerFragment.getTag()
            )
        }
    }

    private fun bindPendingAmount(pendingInvoices: List<Invoice>) {
        binding.linearInvoicePendingAmountContainer.isVisible = pendingInvoices.isNotEmpty()
        // Sums pendingAmount across all pending invoices. An empty list gives 0, and the container
        // is hidden.
        val pendingAmount = pendingInvoices.fold(0f) { sum, invoice -> sum + invoice.pendingAmount }
        val pendingFormatted = DateFormats.currencyFormat.format(pendingAmount).replace("\u00A0", "")
        val textToPaint = getString(R.string.invoices_with_pending_amount, pendingFormatted)
        val spannableTextToPaint = SpannableString(textToPaint).apply {
            // Colours the text from the formatted amount to the end of the string.
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.gray_90)),
                indexOf(pendingFormatted),
                length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        binding.amountSixth.text = spannableTextToPaint
        binding.amountSixth.contentDescription = spannableTextToPaint
        binding.labelSixth.setOnClickListener { openInvoiceList(pendingInvoices, it) }
    }

    private fun openInvoiceList(pendingInvoices: List<Invoice>, it: View) {
        navigateToInvoiceList(pendingInvoices)
    }

    private fun adjustChartLayout() {
        val amount = binding.textviewInvoiceInvoiceInfo
        val pendingAmount = binding.textviewInvoiceChartTitle
        // On overlap, the separator is re-anchored below the chart and above amountThird, with the
        // base dimension as top margin.
        if (amount.overlaps(pendingAmount)) {
            context?.let { ctx ->
                // Medida que queremos usar como margen
                val marginPx = ctx.resources.getDimensionPixelSize(R.dimen.base)
                val constraint = pendingAmount.parent as? ConstraintLayout
                val set = ConstraintSet()
                // Constraints are copied from the current layout, then changed, then applied back.
                set.clone(constraint)
                set.connect(
                    R.id.separator, ConstraintSet.TOP, R.id.chart,
                    ConstraintSet.BOTTOM,
                    marginPx
                )

                // resto de constraints
                set.connect(R.id.separator, ConstraintSet.BOTTOM, R.id.amountThird, ConstraintSet.TOP, 0)
                set.connect(R.id.chart, ConstraintSet.BOTTOM, R.id.separator, ConstraintSet.TOP, 0)

                set.applyTo(constraint)
            }
        }
    }

    companion object

}
