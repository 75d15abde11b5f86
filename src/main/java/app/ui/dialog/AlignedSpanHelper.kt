package app.ui.dialog

import melbelia.R

import android.text.Layout
import android.text.SpannableString
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

/**
 * Each part sits on its own centered line. Unlike the other helpers, name and secondaryName get
 * their own span ranges.
 */
fun TextView.applyAlignedSpans(category: String, name: String, secondaryName: String) {
    val boldTypeface = ResourcesCompat.getFont(context, R.font.ibm_plex_sans_bold)
    val regularTypeface = ResourcesCompat.getFont(context, R.font.ibm_plex_sans_regular)

    val boldSpan = boldTypeface?.let { TypefaceSpan2(it) }
    val regularSpan = regularTypeface?.let { TypefaceSpan2(it) }

    // Construir el texto completo con categoría, nombre y subtítulo
    val fullText = buildString {
        append(category)
        if (!name.isNullOrBlank()) {
            append("\n$name")
        }
        if (!secondaryName.isNullOrBlank()) {
            append("\n$secondaryName")
        }
    }

    val spannable = SpannableString(fullText)

    // Aplicar estilos y alineación centrada para cada parte

    // Categoría (siempre presente)
    val categoryEnd = category.length.coerceAtMost(spannable.length)
    if (categoryEnd > 0) {
        // Color principal para la categoría
        spannable.setSpanSafely(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAmoledDarkAccentPrimary)),
            0, categoryEnd
        )
        // Tipo de letra regular para la categoría
        if (regularSpan != null) {
            spannable.setSpanSafely(regularSpan, 0, categoryEnd)
        }
        // Centrar la categoría
        spannable.setCenterAlignment(0, categoryEnd)
    }

    // Nombre (si existe)
    var currentPosition = categoryEnd + 1 // +1 por el salto de línea
    if (!name.isNullOrBlank()) {
        // For category "Ab", name "cd" and secondaryName "ef", fullText is "Ab\ncd\nef". The name
        // spans 3..5 and secondaryName spans 6..8.
        val nameEnd = (currentPosition + name.length).coerceAtMost(spannable.length)
        // Color más tenue para el nombre
        spannable.setSpanSafely(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAmoledDarkTextSecondary)),
            currentPosition, nameEnd
        )
        // Tamaño ligeramente más pequeño
        spannable.setSpanSafely(
            RelativeSizeSpan(0.85f),
            currentPosition, nameEnd
        )
        // Tipo de letra en negrita para el nombre
        if (boldSpan != null) {
            spannable.setSpanSafely(boldSpan, currentPosition, nameEnd)
        }
        // Centrar el nombre
        spannable.setCenterAlignment(currentPosition, nameEnd)
        // This advances only when a name was added. Otherwise secondaryName starts right after the
        // newline that follows category.
        currentPosition = nameEnd + 1 // +1 por el salto de línea
    }

    // Subtítulo (si existe)
    if (!secondaryName.isNullOrBlank()) {
        // coerceAtMost keeps the end inside the text if the computed positions overrun it.
        val subtitleEnd = (currentPosition + secondaryName.length).coerceAtMost(spannable.length)
        // Color más tenue para el subtítulo
        spannable.setSpanSafely(
            ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorAmoledDarkTextSecondary)),
            currentPosition, subtitleEnd
        )
        // Tamaño ligeramente más pequeño para el subtítulo
        spannable.setSpanSafely(
            RelativeSizeSpan(0.85f),
            currentPosition, subtitleEnd
        )
        // Tipo de letra en negrita para el subtítulo
        if (boldSpan != null) {
            spannable.setSpanSafely(boldSpan, currentPosition, subtitleEnd)
        }
        // Centrar el subtítulo
        spannable.setCenterAlignment(currentPosition, subtitleEnd)
    }

    // Establecer el texto en el View con los estilos aplicados
    text = spannable
}

/**
 * Empty ranges are skipped, so no zero-length alignment span is added.
 */
private fun SpannableString.setCenterAlignment(start: Int, end: Int) {
    if (end > start) {
        setSpanSafely(
            AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER),
            start, end
        )
    }
}
