/*
 * Builds a colored, multi-font SpannableString for a TextView from a type label, a category, a
 * name, a secondary name and layout flags. setFormattedTextArgs first appends plain text in a
 * fixed order: an optional renewal line, the type, the category, the name, the secondary name and
 * an optional extra line. labelLength, applyKategoryColor and applyDatoStyles then recompute each
 * part's offsets from the same flags. Spans are set at those offsets through setSpanSafely. Any
 * change to the appended text needs a matching offset change, or the styles land on the wrong
 * characters.
 */
package app.ui.dialog

import melbelia.R

import androidx.core.content.res.ResourcesCompat

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Locale

/** Sets [span] only if [start]..[end] is a non-empty range inside the text. */
fun Spannable.setSpanSafely(span: Any, start: Int, end: Int, flags: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) {
    // A start of -1 from a failed indexOf, or an offset that runs past the text, is dropped here
    // instead of reaching setSpan.
    if (start >= 0 && start < end && end <= length) {
        setSpan(span, start, end, flags)
    }
}
@Suppress("DuplicatedCode")
fun TextView.setFormattedTextArgs(
    type: String? = null,
    category: String = "",
    name: String = "",
    secondaryName: String = "",
    sinSalto: Boolean = false,
    conTipoSeparado: Boolean = false,
    esPrepago: Boolean = false,
    dosLineas: Boolean = false,
) {
    var kategory = category
    var dato = name
    var datoSecondary = secondaryName
    val emptyLabel = dato.isEmpty()
    // With no name, placeholders stand in: category MÓVIL, name 0GB, and "+ 0MIN " in front of the
    // secondary name, so secondaryName "x" shows as "+ 0MIN x".
    if (emptyLabel) {
        kategory = "MÓVIL"
        dato = "0GB"
        datoSecondary = "+ 0MIN $secondaryName"
    }
    // Uppercasing with Locale.ROOT makes these matches case-insensitive, so "móvil" counts as
    // MÓVIL.
    val isMiFibra = kategory.uppercase(Locale.ROOT) == "MI FIBRA"
    val isFibra = kategory.uppercase(Locale.ROOT) == "FIBRA"
    val isMovil = kategory.uppercase(Locale.ROOT) == "MÓVIL"
    val isBono = kategory.uppercase(Locale.ROOT) == "BONO"
    val isPrepago = type?.uppercase(Locale.ROOT) == "PREPAGO"
    val isEmptyType = type.isNullOrEmpty()
    // A font that fails to load gives a null span, and every style built from that font is
    // skipped.
    val defaultTypeface = ResourcesCompat.getFont(this.context, R.font.montserrat_regular)
    val boldTypeface = ResourcesCompat.getFont(this.context, R.font.montserrat_bold)
    val italicTypeface = ResourcesCompat.getFont(this.context, R.font.montserrat_italic)
    val customTypefaceDefault: TypefaceSpan2? = defaultTypeface
        ?.let { TypefaceSpan2(it) }
    val customTypefaceBold = boldTypeface?.let { TypefaceSpan2(it) }
    val customTypefaceItalic = italicTypeface?.let { TypefaceSpan2(it) }
    val also = StringBuilder()
    if (esPrepago && isPrepago && conTipoSeparado) {
        also.append("Renovar automáticamente\n")
    }
    val esRenovarBono = type.equals("Renovar bono", ignoreCase = true)
    if (!isEmptyType && conTipoSeparado) {
        // Example: type "Prepago" gives "Prepago:\n" when separated and "Prepago: " otherwise;
        // "Renovar bono" gets no colon in either case.
        also.append(if (esRenovarBono) "$type\n" else "$type:\n")
    } else if (!isEmptyType) {
        also.append(if (esRenovarBono) "$type " else "$type: ")
    }
    // With dosLineas the category, name and secondary name each take their own line. Otherwise
    // category and name are joined with no separator, so FIBRA and 600MB read FIBRA600MB.
    if (dosLineas) {
        also.append(kategory).append("\n")
        also.append(dato).append("\n")
        if (datoSecondary.isNotEmpty()) {
            also.append(datoSecondary)
        }
    } else {
        also.append("$kategory$dato")
        if (datoSecondary.isNotEmpty()) {
            also.append(" $datoSecondary")
        }
    }
    var fullText = also.toString()
    // Any category other than MÓVIL or BONO, including MI FIBRA, gets FIBRA ADICIONAL.
    val linea = if (isMovil) "LÍNEA ADICIONAL"
        else if (isBono) "BONO ADICIONAL"
        else "FIBRA ADICIONAL"
    if (sinSalto) {
        fullText+= "\n$linea"
    }
    val spannable = SpannableString(fullText)
    val esRenovarBonoInc = type.equals("Renovar bono", ignoreCase = true)
    // "Renovar automáticamente" is 23 characters long, 24 with its line break
    if (esPrepago && isPrepago && conTipoSeparado) {
        customTypefaceItalic?.let { spannable.setSpanSafely(it, 0, 23) }
        spannable.setSpanSafely(ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.primary)), 0, 23)
    }
    if (!isEmptyType) {
        // The type's span starts after the 24-character renewal line when that line was added.
        // When separated, the span also takes the character after the type, which is the colon or
        // the line break.
        val startIndex: Int = if (esPrepago && isPrepago && conTipoSeparado) 24 else 0
        val endIndex: Int = if (conTipoSeparado) {
            if (kategory.isEmpty() && dato.isEmpty()) startIndex + type!!.length else startIndex + type!!.length + 1
        } else {
            startIndex + type!!.length
        }
        spannable.setSpanSafely(ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.primary)), startIndex, endIndex)
        italicTypeface?.let { spannable.setSpanSafely(TypefaceSpan2(it), startIndex, endIndex) }
    }
    val startLabel = labelLength(
        conTipoSeparado = conTipoSeparado,
        isEmptyType = isEmptyType,
        esRenovarBono = esRenovarBonoInc,
        type = type,
        esPrepago = esPrepago,
        isPrepago = isPrepago
    )
    // applyKategoryColor returns where the category ends; with dosLineas the name starts one
    // character later, past the line break.
    val endLabel = applyKategoryColor(
        context = this.context,
        spannable = spannable,
        startLabel = startLabel,
        isMiFibra = isMiFibra,
        isFibra = isFibra,
        isMovil = isMovil,
        isBono = isBono,
        kategory = kategory,
        custom = italicTypeface?.let { TypefaceSpan2(it) }
    )
    applyDatoStyles(
        context = this.context,
        spannable = spannable,
        start = if (dosLineas) endLabel + 1 else endLabel,
        dato = dato,
        datoSecundario = datoSecondary,
        dosLineas = dosLineas,
        sinSalto = sinSalto,
        fullText = fullText,
        linea = linea,
        customBoldFont = customTypefaceDefault,
        customItalic = italicTypeface?.let { TypefaceSpan2(it) }
    )

    if (sinSalto) {
        applyLineaAdicionalColor(
            context = this.context,
            spannable = spannable,
            fullText = fullText,
            linea = linea,
            italicSpan = italicTypeface?.let { TypefaceSpan2(it) }
        )
    }

    this.setText(spannable)
}
private fun applyLineaAdicionalColor(
    context: Context,
    spannable: Spannable,
    @Suppress("LocalVariableName") fullText: String,
    @Suppress("LocalVariableName") linea: String,
    italicSpan: TypefaceSpan2?
) {
    // The extra line is appended last, so the span runs from where indexOf finds it to the end of
    // the text, in the secondary color at 85% size.
    val start = fullText.indexOf(linea)
    val end = fullText.length
    spannable.setSpanSafely(ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary)), start, end)
    spannable.setSpanSafely(RelativeSizeSpan(0.85f), start, end)
    italicSpan?.let { spannable.setSpanSafely(it, start, end) }
}

private fun applyDatoStyles(
    context: Context,
    spannable: Spannable,
    start: Int,
    dato: String,
    datoSecundario: String,
    dosLineas: Boolean,
    sinSalto: Boolean,
    fullText: String,
    linea: String,
    customBoldFont: TypefaceSpan2?,
    customItalic: TypefaceSpan2?
) {
    // The name range gets the secondary color, the italic style and the customItalic span;
    // customBoldFont is added to it only when a secondary name follows.
    val endDato = start + dato.length
    if (dato.isNotEmpty()) {
        spannable.setSpanSafely(ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary)), start, endDato)
        if (datoSecundario.isNotEmpty() && customBoldFont != null) {
            spannable.setSpanSafely(customBoldFont, start, endDato)
        }
        customItalic?.let { spannable.setSpanSafely(it, start, endDato) }
        spannable.setSpanSafely(StyleSpan(Typeface.ITALIC), start, endDato)
    }
    val boldDefaultFont: ForegroundColorSpan
    if (datoSecundario.isNotEmpty()) {
        // The 1 skips the space or line break between name and secondary name.
        val startSecondary = start + dato.length + 1
        // With sinSalto the range stops before the line break and the extra line. For example, a
        // 30-character text ending in a 15-character extra line ends the range at 14.
        val endSecondary = if (sinSalto) fullText.length - linea.length - 1 else fullText.length
        if (customBoldFont != null) {
            spannable.setSpanSafely(customBoldFont, startSecondary, endSecondary)
        }
        boldDefaultFont = ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary))
        spannable.setSpanSafely(boldDefaultFont, startSecondary, endSecondary)
        spannable.setSpanSafely(RelativeSizeSpan(0.85f), startSecondary, endSecondary)
    }
}

private fun applyKategoryColor(
    context: Context,
    spannable: Spannable,
    startLabel: Int,
    isMiFibra: Boolean,
    isFibra: Boolean,
    isMovil: Boolean,
    isBono: Boolean,
    kategory: String,
    custom: TypefaceSpan2?
): Int {
    val startKategory = startLabel
    // MÓVIL and FIBRA share one branch because both are five characters long, so each fixed length
    // equals the matched category's own length.
    val endKategory = when {
        isMiFibra -> startKategory + "MI FIBRA".length
        isFibra || isMovil -> startKategory + "FIBRA".length
        isBono -> startKategory + "BONO".length
        else -> {
            startKategory + kategory.length
        }
    }
    spannable.setSpanSafely(
        span = ForegroundColorSpan(ContextCompat.getColor(context, R.color.primaryDark)),
        start = startKategory,
        end = endKategory
    )
    custom?.let { spannable.setSpanSafely(it, startKategory, endKategory) }
    return endKategory
}

/** Length of the text in front of the category. */
private fun labelLength(
    conTipoSeparado: Boolean,
    isEmptyType: Boolean,
    esRenovarBono: Boolean,
    type: String?,
    esPrepago: Boolean,
    isPrepago: Boolean
): Int {
    // Example: a separated type "Prepago" with both prepaid flags gives 24 for the renewal line
    // plus 9 for "Prepago:\n", so the category starts at 33.
    val startLabel = if (!isEmptyType && conTipoSeparado) {
        if (esRenovarBono)
            "$type\n".length
        else if (esPrepago && isPrepago) "Renovar automáticamente\n$type:\n".length
        else "$type:\n".length
    } else if (!isEmptyType) {
        // The type plus ": " (plus " " for "Renovar bono"), so "Prepago" gives 9.
        type!!.length + if (esRenovarBono) 1 else 2
    } else 0
    return startLabel
}
