/*
 * Renders each consumption bundle as a progress card in a RecyclerView, after dropping bundles
 * whose limit is zero or negative. For every bound position, bindItem runs a fixed sequence over
 * the card's binding: progress bar, title and usage text, expiry or speed line, price, rollover
 * rows, then the roaming block. Most steps reset the views they touch in every branch, because
 * holders are recycled and would otherwise keep an earlier bundle's state. When hidePrice is set
 * and netflixDetail is present, the title becomes a combined "main + Netflix" label and the later
 * steps leave that label in place. Rollover rows are rebuilt on every bind and shown or hidden by
 * tapping the title text.
 */
package app.consumption4

import melbelia.R

import app.format.DateFormats
import app.format.DurationFormatter
import app.format.FileSizeFormatter
import app.ui.binding.ProgressCardBinding
import app.ui.dialog.setEuroAmount
import app.ui.dialog.setProductLabel

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar
import java.util.Locale

import melbelia.data.ws.api.simyoapi.model.ProductDetail
import melbelia.entity.ConsumptionBundle
import melbelia.entity.RolloverList
import melbelia.entity.Type
import melbelia.entity.UnitType
import melbelia.entity.common.CurrentUserData
import app.ui.dialog.applyCategorySpans

/**
 * items is the raw list and is only read through filteredBundles; progressTint is a color int
 * applied to every progress bar; hidePrice hides the price view and, with a non-null
 * netflixDetail, selects the combined title.
 */
class ConsumptionAdapter(
    private val items: List<ConsumptionBundle>,
    private val hidePrice: Boolean,
    private val progressTint: Int,
    private val netflixDetail: ProductDetail? = null
) : RecyclerView.Adapter<ConsumptionAdapter.BundleViewHolder>() {

    // Filtrar bundles con limit <= 0
    private val filteredBundles: List<ConsumptionBundle> =
        items.filter { it.limit == null || it.limit!!.toLong() > 0 }

    /**
     * Keeps the generated binding so the bind helpers reach the card's views directly instead of
     * looking them up by id.
     */
    class BundleViewHolder(val binding: ProgressCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the item view itself; passing the
         * parent still lets the layout params resolve against it.
         */
        val binding = ProgressCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BundleViewHolder(binding)
    }

    /**
     * The count comes from the filtered list, so adapter positions index filteredBundles, not
     * items.
     */
    override fun getItemCount(): Int = filteredBundles.size

    override fun onBindViewHolder(holder: BundleViewHolder, position: Int) = bindItem(holder, position)

    /**
     * Order matters: bindExpiry writes priceText first, and bindRollover runs after it to decide
     * whether priceText stays visible.
     */
    private fun bindItem(holder: BundleViewHolder, position: Int) {
        val bundle = filteredBundles[position]
        val context = holder.binding.root.context

        // The tint is set on every bind; ColorStateList.valueOf applies the single color to all
        // view states.
        holder.binding.progressBar.progressTintList = ColorStateList.valueOf(progressTint)

        bindProgress(holder.binding, bundle)
        bindTitle(holder.binding, bundle, context)
        bindExpiry(holder.binding, bundle, context)
        bindPrice(holder.binding, bundle)
        bindRollover(holder.binding, bundle, context)
        bindRoaming(holder.binding, bundle, context)
    }

    /**
     * Muestra el título del bundle y el texto de su consumo.
     */
    private fun bindTitle(
        binding: ProgressCardBinding,
        bundle: ConsumptionBundle,
        context: Context
    ) {
        // additional falls back to false when no subscription is selected.
        val additional = CurrentUserData.selectedSubscription?.additional ?: false
        // Combined title path: the bundle's label and the Netflix label are joined with " + " into
        // one styled text.
        if (this.hidePrice && netflixDetail != null) {
            val combined = SpannableStringBuilder()

            // This TextView is never attached to a layout; it only lets setProductLabel build the
            // styled text, which is then copied out.
            val tvMain = TextView(context).apply {
                setProductLabel(
                    dateTextView = this,
                    editText = null,
                    category = bundle.productDetail?.category.orEmpty(),
                    name = bundle.productDetail?.name.orEmpty(),
                    secondary = bundle.productDetail?.secondaryName.orEmpty(),
                    additional = additional,
                    isConsumption = false
                )
            }
            // Wrapping the CharSequence in SpannableString keeps its styling spans when it is
            // appended to the builder.
            combined.append(SpannableString(tvMain.text))
            combined.append(" + ")

            val tvNetflix = TextView(context)
            tvNetflix.applyCategorySpans(
                category = netflixDetail.category.orEmpty(),
                name = netflixDetail.name.orEmpty(),
                secondaryName = netflixDetail.secondaryName.orEmpty()
            )
            combined.append(SpannableString(tvNetflix.text))

            binding.textviewTitle.text = combined
            binding.textviewTitle.contentDescription = "${tvMain.text} + ${tvNetflix.text}"
        } else {
            setProductLabel(
                dateTextView = binding.textviewTitle,
                editText = null,
                category = bundle.productDetail?.category.orEmpty(),
                name = bundle.productDetail?.name.orEmpty(),
                secondary = bundle.productDetail?.secondaryName.orEmpty(),
                additional = additional,
                isConsumption = false
            )
            binding.textviewTitle.contentDescription = bundle.productName
        }

        binding.textviewTitle.contentDescription = bundle.productName

        // Clears the status line first, so a card whose limit or spent is null shows nothing
        // instead of a recycled value.
        binding.statusText.text = ""
        binding.statusText.contentDescription = null
        // Si hay información de límite y gastado, formatear según su tipo.
        if (bundle.limit != null) {
            // The filter keeps only bundles whose limit is null or above zero, so limitValue here
            // is positive.
            val limitValue = bundle.limit!!.toLong()
            if (bundle.spent != null) {
                val spentValue = bundle.spent!!.toLong()
                // A negative spent value is clamped to zero. Example: spent 250, limit 1000 gives
                // 100*250/1000 = 25; integer division truncates, so 333 of 1000 gives 33.
                val spentUsage = if (spentValue < 0) 0L else spentValue
                val percentage = (100 * spentUsage / limitValue).toInt()

                when {
                    isDataType(bundle) -> {
                        // Byte bundles format both amounts through FileSizeFormatter; other units
                        // print the raw number followed by the UnitType constant's name.
                        val (spentStr, limitStr) = FileSizeFormatter.formatSizePair(spentUsage, limitValue)
                        val usageText = if (bundle.unitType == UnitType.BYTES) {
                            context.getString(R.string.consumption_combined_usage_format, spentStr, limitStr, percentage)
                        } else {
                            context.getString(
                                R.string.consumption_combined_usage_format,
                                "$spentUsage${bundle.unitType?.name}",
                                "$limitValue${bundle.unitType?.name}",
                                percentage
                            )
                        }
                        val detailLimit = if (bundle.unitType == UnitType.BYTES) {
                            FileSizeFormatter.formatSize(limitValue, false)
                        } else {
                            "$limitValue${bundle.unitType?.name}"
                        }
                        binding.statusText.text = usageText
                        binding.statusText.contentDescription = usageText
                        val detailText = context.getString(R.string.product_detail_usage, detailLimit, bundle.productName ?: "")
                        // The product label is reapplied only outside the combined-title path, so
                        // the "main + Netflix" text built above is not overwritten.
                        if (!(this.hidePrice && netflixDetail != null)) {
                            setProductLabel(
                                dateTextView = binding.textviewTitle,
                                editText = null,
                                category = bundle.productDetail?.category.orEmpty(),
                                name = bundle.productDetail?.name.orEmpty(),
                                secondary = bundle.productDetail?.secondaryName.orEmpty(),
                                additional = CurrentUserData.selectedSubscription?.additional ?: false,
                                isConsumption = false
                            )
                            binding.textviewTitle.contentDescription = bundle.productName
                        }
                    }
                    else -> {
                        // Any type not in isDataType, including a null type, is treated as a
                        // minute count.
                        val limitFormatted = if (isUnlimited(bundle)) {
                            context.getString(R.string.unlimited)
                        } else {
                            context.getString(R.string.product_detail_usage, DurationFormatter.formatMinutesOnly(limitValue, false), bundle.productName ?: "")
                        }
                        if (!(this.hidePrice && netflixDetail != null)) {
                            setProductLabel(
                                dateTextView = binding.textviewTitle,
                                editText = null,
                                category = bundle.productDetail?.category.orEmpty(),
                                name = bundle.productDetail?.name.orEmpty(),
                                secondary = bundle.productDetail?.secondaryName.orEmpty(),
                                additional = CurrentUserData.selectedSubscription?.additional ?: false,
                                isConsumption = false
                            )
                            binding.textviewTitle.contentDescription = bundle.productName
                        }
                        // Unlimited bundles show only the spent minutes; the rest use the same
                        // spent/limit/percentage format as data bundles.
                        val spentText = if (isUnlimited(bundle)) {
                            DurationFormatter.formatMinutesOnly(bundle.spent!!, false)
                        } else {
                            context.getString(
                                R.string.consumption_combined_usage_format,
                                DurationFormatter.formatMinutesOnly(spentUsage, true),
                                DurationFormatter.formatMinutesOnly(limitValue, false),
                                percentage
                            )
                        }
                        binding.statusText.text = spentText
                        binding.statusText.contentDescription = spentText
                    }
                }
            }
        }
        val productDetail = bundle.productDetail
        // Los bundles de Netflix muestran el título con el formato de categoría
        if (productDetail?.category.equals("NETFLIX", ignoreCase = true)) {
            binding.textviewTitle.applyCategorySpans(
                category = bundle?.productDetail?.category.orEmpty(),
                name = bundle?.productDetail?.name.orEmpty(),
                secondaryName = bundle?.productDetail?.secondaryName.orEmpty()
            )
        }
    }

    /**
     * Muestra la fecha de expiración del bundle o, si no la tiene, su velocidad.
     */
    private fun bindExpiry(
        binding: ProgressCardBinding,
        bundle: ConsumptionBundle,
        context: Context
    ) {
        // expireTime must match the ISO format returned by DateFormats; it is shown as day and
        // month.
        if (bundle.expireTime != null) {
            val date = Calendar.getInstance()
            date.time = DateFormats.getIsoDateFormat().parse(bundle.expireTime!!)!!
            val expiryText = context.getString(
                R.string.expires,
                DateFormats.getDayMonthFormat().format(date.time)
            )
            binding.priceText.text = expiryText
            binding.priceText.contentDescription = expiryText
        } else if (bundle.speed != null && CurrentUserData.selectedSubscription?.isInternet == false) {
            val speedText = bundle.speed
            val msg = context.getString(R.string.product_speed, speedText, bundle.unitType?.name)
            binding.priceText.text = msg
            binding.priceText.contentDescription = msg
        } else {
            binding.priceText.text = ""
            binding.priceText.contentDescription = null
        }
    }

    /**
     * Muestra el precio del bundle si lo tiene.
     */
    private fun bindPrice(
        binding: ProgressCardBinding,
        bundle: ConsumptionBundle
    ) {
        // The price view is shown only when a price exists and hidePrice is false. trimmed is true
        // for whole amounts: 5.0 is trimmed, 5.5 is not.
        if (bundle.price != null) {
            val price = bundle.price!!.toDouble()
            binding.textviewPrice.visibility = if (hidePrice.not()) View.VISIBLE else View.GONE
            binding.textviewPrice.setEuroAmount(
                importe = price.toFloat(),
                trimmed = !FileSizeFormatter.isFractional(price)
            )
        } else {
            binding.textviewPrice.visibility = View.GONE
        }
    }

    /**
     * Actualiza el progreso del bundle.
     *
     * Esta función configura la barra de progreso y su divisor (divider) en función de:
     * - Si el bundle es "unlimited": muestra solo el divisor.
     * - Si tiene valor de "spent": actualiza el progreso en porcentaje.
     * - En cualquier otro caso: muestra únicamente el divisor.
     */
    private fun bindProgress(
        binding: ProgressCardBinding,
        bundle: ConsumptionBundle
    ) {
        // Locale.ROOT keeps the uppercase comparison independent of the device language's case
        // rules.
        val isNetflix = bundle.productDetail?.category?.uppercase(Locale.ROOT) == "NETFLIX"

        // Si no hay valor de límite se oculta la barra y se muestra el divisor.
        if (bundle.limit == null) { bindNetflixBar(binding, isNetflix); return }
        val limitValue = bundle.limit!!.toLong()

        when {
            isUnlimited(bundle) -> bindNetflixBar(binding, isNetflix)

            bundle.spent != null -> {
                val spentValue = bundle.spent!!.toLong()
                val spentUsage = if (spentValue < 0) 0L else spentValue
                binding.progressBar.visibility = View.VISIBLE
                binding.divider.visibility  = View.GONE
                // Example: spent 1536 of a 2048 limit gives 153600/2048 = 75.
                binding.progressBar.progress = (spentUsage * 100 / limitValue).toInt()
            }

            else -> bindNetflixBar(binding, isNetflix)
        }
    }

    /**
     * Construye dinámicamente el listado de vigencias y consumos.
     *
     * Esta función recibe la lista de objetos `RolloverList` y los va mostrando
     * uno a uno con el formato adecuado.
     */
    private fun addRolloverRows(
        binding: ProgressCardBinding,
        context: Context,
        list: List<RolloverList>
    ) {
        // Título acumulados/vigencias/consumos
        val accumulatedTitle = TextView(context).apply {
            // The header title is added before the rows and stays even if every row is skipped
            // below.
            text = context.getString(R.string.accumulated_limit)
            contentDescription = text
            setTextColor(context.getColor(R.color.passive))
        }
        binding.headerLayout.addView(accumulatedTitle)

        for (rollover in list) {
            // Entries without an expiry date or a limit get no row.
            if (rollover.expireTime == null || rollover.limit == null) continue
            val limitValue = rollover.limit!!.toLong()

            // Crear el LinearLayout horizontal que agrupa ImageView y TextView
            val rowLayout = LinearLayout(context).apply {
                // setMargins takes pixel values, so these offsets do not scale with screen
                // density.
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(48, 4, 24, 0)
                }
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.TOP
            }

            val expiryDate = Calendar.getInstance()
            expiryDate.time = DateFormats.getIsoDateFormat().parse(rollover.expireTime!!)!!

            // TextView que muestra la fecha y los detalles del producto
            val productText = TextView(context).apply {
                val text = context.getString(
                    R.string.spent_accumulated,
                    FileSizeFormatter.formatSize(limitValue, false),
                    DateFormats.getDayMonthFormat().format(expiryDate.time)
                )
                this.text = text
                contentDescription = text
                setTextColor(context.getColor(R.color.passive))
            }

            // Icono de la fila
            val statusDrawable = ContextCompat.getDrawable(context, R.drawable.ic_rounded_shape)
            val statusIcon = ImageView(context).apply {
                // MULTIPLY tints the rounded shape with the passive color.
                setColorFilter(ContextCompat.getColor(context, R.color.passive), PorterDuff.Mode.MULTIPLY)
                // Agrega un margen derecho a la imagen
                layoutParams = LinearLayout.LayoutParams(6, LinearLayout.LayoutParams.MATCH_PARENT).apply {
                    setMargins(0, 0, 16, 0)
                }
                setImageDrawable(statusDrawable)
            }
            rowLayout.addView(statusIcon)
            rowLayout.addView(productText)

            binding.headerLayout.addView(rowLayout)
        }
    }

    /**
     * Configura la barra de progreso y el divider para los bundles de Netflix o cualquier otro.
     */
    private fun bindNetflixBar(binding: ProgressCardBinding, isNetflix: Boolean) {
        // INVISIBLE, not GONE, keeps the bar's space so the card height matches cards that show
        // progress.
        binding.progressBar.visibility = View.INVISIBLE
        binding.divider.visibility = View.VISIBLE
        // Netflix bundles get their own curved divider; all others use the white one.
        binding.divider.setBackgroundResource(if (isNetflix) R.drawable.divider_curved_netflix else R.drawable.divider_curved_white)
    }

    /**
     * Verifica si el bundle es de datos.
     */
    private fun isDataType(bundle: ConsumptionBundle): Boolean = bundle.type.let {
        // Only these four types count as data; bindTitle formats every other type as minutes.
        it == Type.DATA || it == Type.DATA_WEEKEND || it == Type.DATA_NIGHT || it == Type.DATA_EXTRA
    }

    /**
     * Verifica si el bundle es de tipo ILIMITADO.
     */
    private fun isUnlimited(bundle: ConsumptionBundle): Boolean = bundle.unlimited ?: false

    /**
     * Determina si el bundle requerirá mostrar la vigencia o no.
     */
    private fun bindRollover(binding: ProgressCardBinding, bundle: ConsumptionBundle, context: Context) {
        // Hides the header and removes its children before rebuilding, so rows from a recycled
        // holder never pile up.
        binding.headerLayout.visibility = View.GONE
        binding.headerLayout.removeAllViews()
        // Lista de vigencias (puede estar vacía o nula)
        val list = bundle.rolloverList

        // A non-empty rollover list or a product name of exactly "ACUMULADOS" (case-sensitive)
        // turns on the rollover section.
        if (!list.isNullOrEmpty() || bundle.productName.equals("ACUMULADOS")) {
            binding.titleText.visibility = View.VISIBLE
            // Hides the expiry or speed text that bindExpiry wrote, since the rollover rows carry
            // the dates.
            binding.priceText.visibility = View.GONE

            // Setting a new listener replaces the previous bundle's one, so a tap only affects the
            // current binding.
            binding.titleText.setOnClickListener {
                toggleRollover(binding, context)
            }

            // Without a list, one row is built from the bundle's own expiry and limit; if either
            // is null, only the header title appears.
            if (list.isNullOrEmpty()) {
                addRolloverRows(
                    binding = binding,
                    context = context,
                    list = listOf(
                        RolloverList(
                            expireTime = bundle.expireTime,
                            limit      = bundle.limit
                        )
                    )
                )
            } else {
                addRolloverRows(binding, context, list)
            }
        } else {
            binding.titleText.visibility = View.GONE
            binding.priceText.visibility = View.VISIBLE
        }
    }

    /**
     * Alterna la visibilidad del layout de vigencia y ajusta el texto del botón.
     */
    private fun toggleRollover(binding: ProgressCardBinding, context: Context) {
        // The open or closed state lives only in the header's visibility; each bind resets it to
        // GONE, so the first tap opens the section.
        if (binding.headerLayout.visibility == View.VISIBLE) {
            binding.headerLayout.visibility = View.GONE
            context.getString(R.string.show_valid_until).also {
                binding.titleText.text = it
                binding.titleText.contentDescription = it
            }
        } else {
            binding.headerLayout.visibility = View.VISIBLE
            context.getString(R.string.hide_valid_until).also {
                binding.titleText.text = it
                binding.titleText.contentDescription = it
            }
        }
    }

    /**
     * Actualiza el layout de roaming del bundle.
     *
     * Esta función se encarga de actualizar la interfaz de usuario con la información de roaming.
     */
    private fun bindRoaming(
        binding: ProgressCardBinding,
        bundle: ConsumptionBundle,
        context: Context
    ) {
        // A roaming object with a null limit is shown as zero bytes.
        if (bundle.roaming != null) {
            binding.rootLayout.visibility = View.VISIBLE
            // FROM_HTML_MODE_LEGACY renders the HTML markup in the roaming_detail string resource.
            binding.detailText.text = HtmlCompat.fromHtml(
                context.resources.getString(
                    R.string.roaming_detail,
                    FileSizeFormatter.formatSize(bundle.roaming?.limit ?: 0L, false)
                ),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else {
            binding.rootLayout.visibility = View.GONE
        }
    }
}
