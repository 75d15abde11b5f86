/*
 * Extension functions that style a TextView's text, or a given string, with spans for bold, color,
 * size, bullets and clickable links. Most of them build a SpannableString or
 * SpannableStringBuilder, find their targets with indexOf, attach spans with setSpan, and then
 * assign the result back to text. Many also copy the result into contentDescription. The functions
 * that rebuild from this.text.toString() drop any spans set by an earlier call.
 * removeLinkUnderlines, setClickableLink and appendBoldText wrap the current CharSequence instead,
 * so they keep existing spans. Amounts are formatted with the Spanish locale, so a comma marks the
 * decimals and the euro sign follows the number.
 */
package app.ui.dialog

import melbelia.R

import androidx.core.text.HtmlCompat

import androidx.core.content.ContextCompat
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import java.text.DecimalFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Each argument pairs a word with a (bold, color) pair. Every case-insensitive occurrence of that
 * word gets a StyleSpan (BOLD or NORMAL) and a ForegroundColorSpan. Positions are found on the
 * plain text, so spans already on the view are lost.
 */
fun TextView.highlightWords(vararg pairs: Pair<String, Pair<Boolean, Int>>) {
    val textToHighlight = this.text.toString()
    val highlighted = SpannableStringBuilder(textToHighlight)

    for (wordPair in pairs) {
        val (wordToHighlight, colorPair) = wordPair
        val (isBold, colorOrRes) = colorPair

        var startIndex = 0
        while (true) {
            // The third argument turns on ignoreCase, so "Hola" also matches "hola" and "HOLA".
            val wordStartIndex = textToHighlight.indexOf(wordToHighlight, startIndex, true)
            if (wordStartIndex == -1) break
            val wordEndIndex = wordStartIndex + wordToHighlight.length

            highlighted.setSpan(
                StyleSpan(if (isBold) Typeface.BOLD else Typeface.NORMAL),
                wordStartIndex,
                wordEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Valores negativos se usan como color; hasta 0xFFFFFF como color opaco; el resto como recurso de color
            val colorInt = when {
                colorOrRes < 0 -> colorOrRes
                // Example: 0x00FF00 becomes 0xFF00FF00, which is opaque green, and 0 becomes
                // opaque black. A literal such as 0xFF00FF00.toInt() is negative and passes
                // through the branch above unchanged. Values above 0xFFFFFF are resolved as color
                // resource ids.
                colorOrRes <= 0xFFFFFF -> colorOrRes or 0xFF000000.toInt()
                else -> ContextCompat.getColor(this.context, colorOrRes)
            }
            highlighted.setSpan(
                ForegroundColorSpan(colorInt),
                wordStartIndex,
                wordEndIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The search resumes after the end of the match, so overlapping occurrences are not
            // counted. For example, "aa" in "aaa" matches only once, at 0.
            startIndex = wordStartIndex + wordToHighlight.length
        }
    }

    this.text = highlighted
}

// Cancela el subrayado por defecto de los enlaces
fun TextView.removeLinkUnderlines() {
    // SpannableString(this.text) copies the spans of the current text, so the URLSpans found below
    // are the ones already shown.
    val spannableText = SpannableString(this.text)
    val spans = spannableText.getSpans(0, spannableText.length, URLSpan::class.java)

    for (span in spans) {
        val url = span.url
        // A URLSpan subclass with the same url is attached over the original span's exact start
        // and end.
        spannableText.setSpan(
            object : URLSpan(url) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // This is set after super, because super is what turns the underline on.
                    ds.isUnderlineText = false
                }
            },
            spannableText.getSpanStart(span),
            spannableText.getSpanEnd(span),
            0
        )
    }
    this.text = spannableText
}

fun TextView.setBulletList(bulletGap: Int, itemList: Array<String>) {
    val builder = SpannableStringBuilder()

    for (text in itemList) {
        if (text.isNotBlank()) {
            // Parsing with fromHtml and then calling toString keeps only the characters. Markup
            // such as <b> gives no bold, and entities such as &amp; become plain characters.
            val spannableString = SpannableString(HtmlCompat.fromHtml(text, 0).toString())
            spannableString.setSpan(
                BulletSpan(bulletGap),
                0,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            builder.append(spannableString)

            if (itemList.last() != text) {
                // Two newlines leave an empty line between bullet items.
                builder.append('\n')
                builder.append('\n')
            }
        }
    }
    this.text = builder
    this.contentDescription = this.text
}

/**
 * Works like setBulletList, but only indices in bulletIndices get a BulletSpan. boldWords maps an
 * item index to words to make bold in that item. Indices count every entry in itemList, including
 * blank ones, even though blank entries add no text.
 */
fun TextView.setBulletListWithBold(
    bulletGap: Int,
    itemList: Array<String>,
    bulletIndices: Set<Int>,
    boldWords: Map<Int, List<String>>
) {
    val builder = SpannableStringBuilder()

    itemList.forEachIndexed { index, text ->
        if (text.isNotBlank()) {
            val spannableString = SpannableString(HtmlCompat.fromHtml(text, 0).toString())

            val isBullet = index in bulletIndices

            if (isBullet) {
                spannableString.setSpan(
                    BulletSpan(bulletGap),
                    0,
                    spannableString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }

            // Only the first case-sensitive match of each word is bolded, and a word that is not
            // present is skipped.
            boldWords[index]?.forEach { word ->
                val start = spannableString.toString().indexOf(word)
                if (start >= 0) {
                    val end = start + word.length
                    spannableString.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }

            builder.append(spannableString)

            // Nothing is appended after the last index. Bullet items get one newline, and other
            // items get two, which leaves a blank line only after plain paragraphs.
            if (index < itemList.size - 1) {
                builder.append("\n")
                if (!isBullet) builder.append("\n")
            }
        }
    }

    this.text = builder
    this.contentDescription = this.text
}

/**
 * Every item becomes a bullet. Each pair holds the item text and the substrings to show in bold,
 * in the app's blue. Items are joined by "\n\n", and the second newline of each separator is
 * shrunk to 8dp, so the gap between bullets is smaller than a full empty line.
 */
fun TextView.setBulletListWithHighlights(
    bulletGap: Int,
    itemList: List<Pair<String, List<String>>>
) {
    val builder = SpannableStringBuilder()

    for (i in itemList.indices) {
        val text = itemList[i].first
        val subStringsToColor = itemList[i].second
        // The separator belongs to this item's own SpannableString, so the BulletSpan also covers
        // it. The last item gets no separator.
        val suffix = if (i < itemList.size - 1) "\n\n" else ""
        val fullText = text + suffix

        val spannableString = SpannableString(fullText).apply {
            setSpan(BulletSpan(bulletGap), 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }

        // Each literal match covers start to start+2, and the size span covers only its second
        // character. For "Uno\n\n" the match is 3..5 and the span is 4..5.
        val matcher = Pattern.compile("\n\n").matcher(fullText)
        while (matcher.find()) {
            spannableString.setSpan(AbsoluteSizeSpan(8, true), matcher.start() + 1, matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        for (substring in subStringsToColor) {
            // Positions found in text are also valid in fullText, because the suffix is only
            // appended. Each substring must occur in the item, since its first case-sensitive
            // position is used directly as the span start.
            val startIndex = text.indexOf(substring)
            spannableString.setSpan(
                ForegroundColorSpan(context.getColor(R.color.blue_app)),
                startIndex,
                startIndex + substring.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex, startIndex + substring.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        builder.append(spannableString)
    }

    this.text = builder
    this.contentDescription = this.text
}

/**
 * Turns the first case-sensitive occurrence of text in the current text into an orange link
 * without underline. Tapping it opens url with an ACTION_VIEW intent. If text is absent, the view
 * is left unchanged. Existing spans are kept.
 */
fun TextView.setClickableLink(text: String, url: String) {
    val spannableString = SpannableString(this.text)

    val startIndex = this.text.indexOf(text)
    if (startIndex == -1) return

    spannableString.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            try {
                // Exceptions from parsing the url or starting the activity, such as no app being
                // able to handle it, are caught inside onClick.
                val i = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                val ctx = this@setClickableLink.context
                ctx.startActivity(i)
            } catch (e: Exception) {
                // El error al abrir el enlace se ignora
                val logLevel = LogLevel.VERBOSE
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(this@setClickableLink.context, R.color.orange_app)
            ds.isUnderlineText = false
        }
    }, startIndex, startIndex + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    this.text = spannableString
    // Without LinkMovementMethod, the ClickableSpan is drawn but taps never reach onClick.
    this.movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Writes a duration in the largest unit that fits. Null gives "0" and zero gives "0MIN". From 3600
 * it shows hours and minutes, dropping the seconds; from 60 it shows minutes and seconds; below
 * that, seconds alone. Examples: 3725 gives "1H 2MIN", 125 gives "2MIN 5SEG", and 45 gives
 * "45SEG".
 */
fun TextView.formatSecondsAdditional(seconds: Long?) {
    val formatoCantidad = DecimalFormat("#.##")

    if (seconds == null) {
        text = "0"
    } else {
        this.text = when {
            seconds == 0L -> { "0MIN" }
            seconds >= 3600 -> {
                val horas = seconds / 3600
                val minutos = (seconds % 3600) / 60
                "${horas}H ${minutos}MIN"
            }
            seconds >= 60 -> {
                val minutos = seconds / 60
                val segundosRestantes = seconds % 60
                "${minutos}MIN ${segundosRestantes}SEG"
            }
            else -> {
                "${seconds}SEG"
            }
        }
    }
}

/**
 * Colors the whole text with a color string parsed by Color.parseColor, such as "#FF0000".
 * parseColor throws IllegalArgumentException for a string it does not recognize. Earlier spans are
 * dropped because the text is rebuilt from toString.
 */
fun TextView.setTextColor(color: String) {
    val text = this.text.toString()
    val spannableString = SpannableStringBuilder(text)

    spannableString.setSpan(
        ForegroundColorSpan(
            Color.parseColor(color)
        ),
        0,
        text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    this.text = spannableString
}

/**
 * startIndex and endIndex are inclusive positions in the list of words split on single spaces, and
 * both must be valid positions. Each chosen word is colored at its first occurrence in the whole
 * text. Example: in "uno dos tres", the range 1..2 colors "dos" and "tres".
 */
fun TextView.colorWordsInRange(startIndex: Int, endIndex: Int, color: String) {
    val text = this.text.toString()
    val spannableString = SpannableStringBuilder(text)

    for (i in startIndex..endIndex) {
        val wordsToMakeRed = text.split(" ")
        val word = wordsToMakeRed[i]
        val wordStartIndex = text.indexOf(word)
        spannableString.setSpan(
            ForegroundColorSpan(
                Color.parseColor(color)
            ),
            wordStartIndex,
            wordStartIndex + word.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    this.text = spannableString
}

/**
 * Bolds only the first case-sensitive occurrence of text. If text is absent, the Spannable is left
 * unchanged.
 */
fun Spannable.boldText(text: String) {
    val startIndex = this.indexOf(text)
    if (startIndex == -1) return

    this.setSpan(
        StyleSpan(Typeface.BOLD),
        startIndex,
        startIndex + text.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
}

/**
 * Adds no characters. It bolds the first occurrence of text inside the current text, keeps the
 * spans already there, and sets the result back.
 */
fun TextView.appendBoldText(text: String) {
    val ssb = SpannableStringBuilder()
    val spannable = SpannableString(this.text)

    spannable.boldText(text)

    ssb.append(spannable)
    this.text = ssb
}

/**
 * Colors the first case-sensitive occurrence of each listed word, in list order.
 */
fun Spannable.colorWords(listTextColor: List<String>, color: Int) {
    for (word in listTextColor) {
        val startIndex = this.indexOf(word)
        if (startIndex == -1) break

        this.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            startIndex + word.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

/**
 * Replaces the view's content with text, with the first occurrence of each listed word in color.
 * Every word must occur in text, because its position is used directly as the span start.
 * contentDescription gets the plain string.
 */
fun TextView.colorSubstrings(text: String, listTextColor: List<String>, color: Int) {
    val ssb = SpannableStringBuilder()
    val spannable = SpannableString(text)

    for (word in listTextColor) {
        val startIndex = text.indexOf(word)
        spannable.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            startIndex + word.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    ssb.append(spannable)
    this.text = ssb
    this.contentDescription = text
}

/**
 * Formats importe as euros in the Spanish locale. Whole amounts keep one decimal: 12.0 becomes
 * "12,00€", then "12,0€". A trailing zero decimal is dropped: 12.5 becomes "12,50€", then "12,5€".
 * Amounts below 1 keep both decimals, as in "0,50€". With trimmed, "12,0€" becomes "12€".
 */
fun TextView.setEuroAmount(importe: Float, trimmed: Boolean = false, format: Boolean = true, isBold: Boolean = false, monthly: Boolean = false) {
    var priceText = when {
        importe == 0f -> "0€"
        importe < 1f -> String.format(Locale("es", "ES"), "%.2f€", importe)
        else -> {
            val str = String.format(Locale("es", "ES"), "%.2f€", importe)
            when {
                str.endsWith(",00€") -> str.replace(",00€", ",0€")
                str.endsWith("0€") -> str.replace("0€", "€")
                else -> str
            }
        }
    }
    // Strips any non-breaking space from the formatted text.
    priceText = priceText.replace("\u00A0", "")

    if (trimmed && priceText.contains(",")) {
        priceText = priceText.replace(",00€", "€").replace(",0€", "€")
    }

    val spannable = SpannableString(priceText)

    if (format) {
        // A leading sign is kept out of the enlarged, bold part.
        val startIndex = if (priceText.startsWith("+") || priceText.startsWith("-")) 1 else 0
        // The integer part ends at the comma, or at the euro sign if there is no comma. For
        // example, "12,5€" gets spans 0..2 over "12", and "0€" gets spans 0..1.
        val endIndex = when {
            priceText.contains(',') -> priceText.indexOf(',')
            priceText.contains('€') -> priceText.indexOf('€')
            else -> priceText.length
        }

        spannable.setSpan(RelativeSizeSpan(1.5f), startIndex, endIndex, 0)
        spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0)
    }

    this.text = spannable
    // contentDescription is set before "/mes" is appended, so it holds only the amount.
    this.contentDescription = spannable
    // A monthly price gets "/mes" after the amount.
    if (monthly) append("/mes")
}

/**
 * Enlarges the leading number by 1.5x. The span ends at the first comma if there is one.
 * Otherwise, with addLabel, it stops before a two-letter unit (TB, GB, MB or KB) or else before
 * the last character; without addLabel it covers the whole string. Examples: "1,5GB" enlarges "1",
 * and "20GB" with addLabel enlarges "20".
 */
fun TextView.setDataSize(dataString: String, addLabel: Boolean) {
    val spannable = SpannableString(dataString)

    val endIndex = if (dataString.contains(',')) {
        dataString.indexOf(',')
    }
    else {
        if (addLabel) {
            when(dataString.takeLast(2)) {
                "TB", "GB", "MB", "KB" -> dataString.length - 2
                else -> dataString.length - 1
            }
        } else {
            dataString.length
        }
    }

    spannable.setSpan(RelativeSizeSpan(1.5f), 0, endIndex, 0)
    text = spannable
    contentDescription = spannable
}

/**
 * An amount of points with two decimals, "12,50". With smallImportant the integer part is enlarged
 * and the decimals stay small.
 */
fun TextView.setDataSize(amount: Float, smallImportant: Boolean) {
    val amountText = String.format(Locale("es", "ES"), "%.2f", amount)
    // For finite amounts the Spanish format always contains a comma, so the string overload,
    // called with addLabel false, stops the span there.
    if (smallImportant) setDataSize(amountText, false) else text = amountText
}

/**
 * totalMessages must contain a lowercase 'm', because the text before the first one is enlarged.
 * For example, "120m" enlarges "120".
 */
fun TextView.setMessageCount(totalMessages: String) {
    val spannable = SpannableString(totalMessages)
    val endIndex = totalMessages.indexOf('m')

    spannable.setSpan(RelativeSizeSpan(1.5f), 0, endIndex, 0)
    text = spannable
    contentDescription = spannable
}

/**
 * Enlarges the numbers in a time string. If it contains "min", the text before the first 'm' is
 * enlarged, and so is the text from after the first 'n' up to the first 's'. Otherwise only the
 * text before the first 's' is enlarged. Example: "5 min 30 seg" enlarges 0..2 and 5..9, while "30
 * seg" enlarges 0..3.
 */
fun TextView.setTimeText(timeString: String) {
    val spannable = SpannableString(timeString)
    val endIndex = timeString.indexOf('m')
    var startIndex = timeString.indexOf('n')
    val endSegIndex = timeString.indexOf('s')

    when {
        timeString.contains("min") && endIndex != -1 && startIndex != -1 -> {
            spannable.setSpan(RelativeSizeSpan(1.5f), 0, endIndex, 0)

            // This moves past the 'n', so the second span starts on the character after "min".
            startIndex++
            if (startIndex < timeString.length && endSegIndex != -1)
                spannable.setSpan(RelativeSizeSpan(1.5f), startIndex, endSegIndex, 0)
        }
        endSegIndex != -1 -> spannable.setSpan(RelativeSizeSpan(1.5f), 0, endSegIndex, 0)
    }

    text = spannable
    contentDescription = spannable
}

/**
 * Builds "<quotaLabel> <amount><monthLabel>", with the amount formatted as in setEuroAmount. The
 * integer part, the decimals with the euro sign, and the month label are colored with baseColor at
 * sizes 1.05, 0.75 and 0.58. Only the integer part is bold. Example: 12.5 with the defaults gives
 * "Cuota: 12,5€MES", with spans at 7..9, 9..12 and 12..15.
 */
fun TextView.setQuotaSummary(amount: Float, quotaLabel: String = "Cuota:", monthLabel: String = "MES", baseColor: Int) {
    val formattedPrice = when {
        amount == 0f -> "0€"
        amount < 1f -> String.format(Locale("es", "ES"), "%.2f€", amount)
        else -> {
            val temp = String.format(Locale("es", "ES"), "%.2f€", amount)
            when {
                temp.endsWith(",00€") -> temp.replace(",00€", ",0€")
                temp.endsWith("0€") -> temp.replace("0€", "€")
                else -> temp
            }
        }
    }.replace(" ", "")

    val decimalIndex = formattedPrice.indexOf(',')
    var euroIndex = formattedPrice.indexOf('€')
    if (euroIndex < 0) euroIndex = formattedPrice.length

    // For "0€" there is no comma, so the integer part is "0" and the cents part is just "€".
    val amountIntPart = if (decimalIndex > 0) formattedPrice.substring(0, decimalIndex) else if (euroIndex > 0) formattedPrice.substring(0, euroIndex) else formattedPrice
    val amountCentsAndSign = if (decimalIndex >= 0) formattedPrice.substring(decimalIndex) else if (euroIndex >= 0) formattedPrice.substring(euroIndex) else ""

    val fullText = "$quotaLabel $amountIntPart$amountCentsAndSign$monthLabel"
    val spannable = SpannableString(fullText)

    // The +1 accounts for the space after the label in fullText. Each segment starts where the
    // previous one ends.
    val labelEnd = quotaLabel.length + 1
    val amountIntStart = labelEnd
    val amountIntEnd = amountIntStart + amountIntPart.length
    val amountCentsStart = amountIntEnd
    val amountCentsEnd = amountCentsStart + amountCentsAndSign.length
    val qualifierStart = amountCentsEnd
    val qualifierEnd = qualifierStart + monthLabel.length

    spannable.setSpan(ForegroundColorSpan(baseColor), amountIntStart, amountIntEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(ForegroundColorSpan(baseColor), amountCentsStart, amountCentsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(ForegroundColorSpan(baseColor), qualifierStart, qualifierEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    spannable.setSpan(RelativeSizeSpan(1.05f), amountIntStart, amountIntEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(RelativeSizeSpan(0.75f), amountCentsStart, amountCentsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(RelativeSizeSpan(0.58f), qualifierStart, qualifierEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    spannable.setSpan(StyleSpan(Typeface.BOLD), amountIntStart, amountIntEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    text = spannable
    contentDescription = fullText
}

/**
 * Builds "<n> DÍAS". The number is sized by daysPct and the word, with its leading space, by
 * pctPct; both are bold. All of it is tinted when textBoldColor is given. Example: 14 gives "14
 * DÍAS", with spans at 0..2 and 2..7.
 */
fun TextView.setTrialBadgeDays(trialDays: Int, textBoldColor: Int? = null, daysPct: Float = 1.05f, pctPct: Float = 0.75f) {
    val daysNumber = trialDays.toString()
    val daysText = "$daysNumber DÍAS"
    val spannableString = SpannableString(daysText)
    val startIndexDias = 0
    val endIndexDias = daysNumber.length
    val startIndexD = endIndexDias
    val endIndexD = daysText.length

    spannableString.setSpan(RelativeSizeSpan(daysPct), startIndexDias, endIndexDias, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndexDias, endIndexDias, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    spannableString.setSpan(RelativeSizeSpan(pctPct), startIndexD, endIndexD, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannableString.setSpan(StyleSpan(Typeface.BOLD), startIndexD, endIndexD, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    textBoldColor?.let {
        spannableString.setSpan(ForegroundColorSpan(it), 0, daysText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    text = spannableString
    contentDescription = daysText
}

fun TextView.setVerificationInstruction(entityLabel: String?) {
    // A null or blank label selects the resource without a placeholder. Otherwise the label is
    // formatted into the other resource.
    text = if (entityLabel.isNullOrBlank()) {
        context.getString(R.string.invite_ok_signing_blank)
    } else {
        context.getString(R.string.invite_ok_signing, entityLabel)
    }
}

/**
 * Shows "<quotaLabel> 0€" with the "0" and "€" bold and in baseColor. The fixed offsets assume
 * that single-digit amount. Example: the default label gives "Cuota: 0€", with the digit at 7..8
 * at 1.05x and the euro sign at 8..9 at 0.8x.
 */
fun TextView.setQuotaPlaceholder(quotaLabel: String = "Cuota:", baseColor: Int) {
    val quotaText = "$quotaLabel 0€"
    val spannable = SpannableString(quotaText)

    val numberStart = quotaLabel.length + 1
    val numberEnd = numberStart + 1

    val euroStart = numberEnd
    val euroEnd = euroStart + 1

    spannable.setSpan(
        ForegroundColorSpan(baseColor),
        numberStart,
        euroEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        StyleSpan(Typeface.BOLD),
        numberStart,
        euroEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        RelativeSizeSpan(1.05f),
        numberStart,
        numberEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannable.setSpan(
        RelativeSizeSpan(0.8f),
        euroStart,
        euroEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )

    text = spannable
    contentDescription = quotaText
}
