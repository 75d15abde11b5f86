/*
 * Shows a title, an info icon and a labeled slider, with the title (styleable index 1) and icon
 * (index 0) read from XML. The other title setters build spanned text: an optional coloured step
 * prefix such as "2. ", then text with an inline logo drawable scaled to a dp height.
 * setStepLogoText and setLogoText lay a bottom-aligned ImageSpan over a placeholder word. The
 * WithSpacing variants use buildLabel, which puts the logo from createLogoSpan on a single object
 * replacement character. The slider methods only delegate.
 */
package melbelia.presentation.features.hiring.viewComponents

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import melbelia.presentation.R
import melbelia.presentation.common.views.slider.LabeledSliderViewCharSequence
import app.model.VerticalCenteredImageSpan

class NetflixSliderView : LinearLayout {

    /**
     * Every title setter writes here, so the XML title is replaced by whichever setter runs last.
     */
    private val titleView: TextView
    private val infoView: ImageView
    private val slider: LabeledSliderViewCharSequence

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.netflix_slider_view, this, true)

        titleView = findViewById(R.id.textViewLabel)
        infoView = findViewById(R.id.imageViewInfo)
        slider = findViewById(R.id.Slider)

        attrs?.let {
            val a = context.obtainStyledAttributes(attrs, R.styleable.NetflixSliderView, 0, 0)

            titleView.text = a.getString(1)
            val resId = a.getResourceId(0, 0)
            if (resId != 0) {
                infoView.setImageResource(resId)
            }

            a.recycle()
        }
    }

    /**
     * Example: stepNumber 3 and "Pick a plan" give "3. Pick a plan" with the three characters "3.
     * " coloured; a null stepNumber gives an uncoloured title. The default colour is resolved from
     * resources at each call.
     */
    fun setStepTitle(
        stepNumber: Int? = null,
        titleText: String,
        stepColor: Int = ContextCompat.getColor(context, R.color.colorNetflixRed)
    ) {
        val full = SpannableStringBuilder()
        if (stepNumber != null) {
            val prefix = "$stepNumber. "
            val coloredPrefix = SpannableString(prefix)
            coloredPrefix.setSpan(
                ForegroundColorSpan(stepColor),
                0,
                coloredPrefix.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            full.append(coloredPrefix)
        }
        full.append(titleText)
        titleView.text = full
    }

    fun setStepLogoText(
        stepNumber: Int,
        stepColor: Int = ContextCompat.getColor(context, R.color.colorNetflixRed),
        textBeforeLogo: String,
        drawableResId: Int,
        textAfterLogo: String = "",
        desiredDpHeight: Int = 20
    ) {
        val density = resources.displayMetrics.density
        // If the drawable cannot be resolved, the method returns and the title stays unchanged.
        val drawable = ContextCompat.getDrawable(context, drawableResId) ?: return

        // Scales to the requested height and keeps the aspect ratio: at density 2.0, 20 dp gives
        // 40 px, and a 200×50 intrinsic drawable (ratio 4) gets width 160.
        val targetHeightPx = (desiredDpHeight * density).toInt()
        val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
        val targetWidthPx = (targetHeightPx * ratio).toInt()
        drawable.setBounds(0, 0, targetWidthPx, targetHeightPx)

        val imageSpan = android.text.style.ImageSpan(drawable, android.text.style.ImageSpan.ALIGN_BOTTOM)

        val prefix = "$stepNumber. "
        val middle = "  NETFLIX "
        val suffix = textAfterLogo
        // The placeholder word sits between the text and the suffix, with two spaces before it and
        // one after; the span below covers its characters so the drawable is drawn in their place.
        val full = prefix + textBeforeLogo + middle + suffix

        val spannable = SpannableString(full)

        spannable.setSpan(
            ForegroundColorSpan(stepColor),
            0,
            prefix.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The "NETFLIX" placeholder is replaced by the logo image
        val token = "NETFLIX"
        // indexOf picks the first occurrence in the combined string, so a copy of the placeholder
        // word inside textBeforeLogo would take the image.
        val tokenIndex = full.indexOf(token)
        if (tokenIndex >= 0) {
            spannable.setSpan(
                imageSpan,
                tokenIndex,
                tokenIndex + token.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        (titleView as TextView).text = spannable
    }

    /**
     * Builds the same kind of label through buildLabel with an "N. " prefix, adjustable
     * non-breaking gaps and a vertical offset whose default is the companion constant.
     */
    fun setStepLogoTextWithSpacing(
        stepNumber: Int,
        stepColor: Int = ContextCompat.getColor(context, R.color.colorNetflixRed),
        textBeforeLogo: String,
        drawableResId: Int,
        textAfterLogo: String = "",
        desiredDpHeight: Int = 20,
        opticalYOffsetDp: Int = DEFAULT_NETFLIX_LOGO_Y_OFFSET_DP,
        gapBeforeLogoSpaces: Int = 1,
        gapAfterLogoSpaces: Int = 1
    ) {
        val prefix = "$stepNumber. "
        val finalText = buildLabel(
            prefix = prefix,
            prefixColor = stepColor,
            textBeforeLogo = textBeforeLogo,
            drawableResId = drawableResId,
            textAfterLogo = textAfterLogo,
            desiredDpHeight = desiredDpHeight,
            opticalYOffsetDp = opticalYOffsetDp,
            gapBeforeLogoSpaces = gapBeforeLogoSpaces,
            gapAfterLogoSpaces = gapAfterLogoSpaces
        )
        titleView.text = finalText
    }

    /**
     * Unprefixed form: textBefore, two spaces, the placeholder word, one space, textAfter, with
     * the image over the placeholder; an unresolved drawable leaves the title unchanged.
     */
    fun setLogoText(
        textBefore: String,
        drawableResId: Int,
        textAfter: String,
        desiredDpHeight: Int
    ) {
        val ctx = context
        val res: Resources = ctx.resources

        val d: Drawable? = ContextCompat.getDrawable(ctx, drawableResId)
        d ?: return

        val density = res.displayMetrics.density
        val targetHeightPx = (desiredDpHeight * density).toInt()

        val ratio = d.intrinsicWidth.toFloat() / d.intrinsicHeight.toFloat()
        val targetWidthPx = (targetHeightPx * ratio).toInt()
        d.setBounds(0, 0, targetWidthPx, targetHeightPx)

        val imageSpan = android.text.style.ImageSpan(d, android.text.style.ImageSpan.ALIGN_BOTTOM)

        val key = "NETFLIX"
        val full = textBefore + "  " + key + " " + textAfter
        val span = SpannableString(full)

        val start = full.indexOf(key)
        val end = start + key.length
        span.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val tv = findViewById<TextView>(R.id.textViewLabel)
        tv?.text = span
    }

    /**
     * Unprefixed counterpart of setStepLogoTextWithSpacing; the caller must pass every spacing and
     * offset value.
     */
    fun setLogoTextWithSpacing(
        textBefore: String,
        drawableResId: Int,
        textAfter: String,
        desiredDpHeight: Int,
        opticalYOffsetDp: Int,
        gapBeforeLogoSpaces: Int,
        gapAfterLogoSpaces: Int
    ) {
        val finalText = buildLabel(
            prefix = null,
            prefixColor = null,
            textBeforeLogo = textBefore,
            drawableResId = drawableResId,
            textAfterLogo = textAfter,
            desiredDpHeight = desiredDpHeight,
            opticalYOffsetDp = opticalYOffsetDp,
            gapBeforeLogoSpaces = gapBeforeLogoSpaces,
            gapAfterLogoSpaces = gapAfterLogoSpaces
        )
        titleView.text = finalText
    }

    fun buildLabel(
        prefix: String?,
        prefixColor: Int?,
        textBeforeLogo: String,
        drawableResId: Int,
        textAfterLogo: String,
        desiredDpHeight: Int,
        opticalYOffsetDp: Int,
        gapBeforeLogoSpaces: Int,
        gapAfterLogoSpaces: Int
    ): CharSequence {
        // If the drawable cannot be resolved, the logo and gap counts are dropped and plain text
        // is returned: prefix "2. ", "Watch on" and empty after-text give "2. Watch on " trimmed
        // to "2. Watch on".
        val imageSpan = createLogoSpan(drawableResId, desiredDpHeight, opticalYOffsetDp)
        if (imageSpan == null) {
            val p = prefix.orEmpty()
            return (p + textBeforeLogo + " " + textAfterLogo).trim()
        }

        val ssb = SpannableStringBuilder()

        val prefixStart = ssb.length
        // The colour span is added only when both a non-empty prefix and a colour are given;
        // prefixStart is 0 because the builder starts empty.
        if (!prefix.isNullOrEmpty()) {
            ssb.append(prefix)
            prefixColor?.let {
                ssb.setSpan(
                    ForegroundColorSpan(it),
                    prefixStart,
                    prefixStart + prefix.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        ssb.append(textBeforeLogo)
        // Non-breaking spaces stop a line break inside the gap; a count of 0 puts the logo
        // directly after the text.
        repeat(gapBeforeLogoSpaces) { ssb.append('\u00A0') }

        // Object replacement character that carries the logo span
        val logoStart = ssb.length
        ssb.append('\uFFFC')
        // The span covers exactly the one U+FFFC character, so layout draws the drawable in its
        // place.
        ssb.setSpan(imageSpan, logoStart, logoStart + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        repeat(gapAfterLogoSpaces) { ssb.append('\u00A0') }

        // isNotBlank also drops after-text made only of whitespace. The loop removes only gap
        // spaces and stops at the U+FFFC character, so with two after-gaps and no text the label
        // ends on the logo.
        if (textAfterLogo.isNotBlank()) {
            ssb.append(textAfterLogo)
        } else {
            // No trailing text: drop the trailing non-breaking spaces
            while (ssb.isNotEmpty() && ssb.last() == '\u00A0') ssb.delete(ssb.length - 1, ssb.length)
        }

        return ssb
    }

    fun createLogoSpan(
        drawableResId: Int,
        desiredDpHeight: Int,
        opticalYOffsetDp: Int
    ): ImageSpan? {
        val drawable = ContextCompat.getDrawable(context, drawableResId) ?: return null
        val density = resources.displayMetrics.density

        // coerceAtLeast(1) keeps both sides at one pixel or more, so a 0 dp height still yields a
        // 1 px-high drawable.
        val heightPx = (desiredDpHeight * density).toInt().coerceAtLeast(1)
        val ratio = drawable.intrinsicWidth.toFloat() / drawable.intrinsicHeight.toFloat()
        val widthPx = (heightPx * ratio).toInt().coerceAtLeast(1)
        drawable.setBounds(0, 0, widthPx, heightPx)

        // The dp offset is truncated toward zero: -1 dp at density 2.75 is -2.75, passed as -2 px.
        return VerticalCenteredImageSpan(drawable, (opticalYOffsetDp * density).toInt())
    }

    fun setSliderValue(value: Int) {
        slider.setSliderPosition(value)
    }

    fun setEntries(entries: List<CharSequence>) {
        slider.setEntries(entries)
    }

    fun getEntries(): List<CharSequence> = slider.getEntries()

    fun setShowLeadingFilledSpace(show: Boolean) {
        slider.showLeadingFilledSpace = show
    }

    fun getShowLeadingFilledSpace(): Boolean = slider.showLeadingFilledSpace

    fun setLiftSelectedLabel(lift: Boolean) {
        slider.liftSelectedLabel = lift
    }

    fun getLiftSelectedLabel(): Boolean = slider.liftSelectedLabel

    /**
     * Assigns a new wrapping lambda, replacing any earlier listener.
     */
    fun setOnValueChanged(listener: (Int, CharSequence) -> Unit) {
        slider.onValueChangeListener = { pos, label -> listener(pos, label) }
    }

    fun setOnInfoClick(listener: View.OnClickListener) {
        infoView.setOnClickListener(listener)
    }

    companion object {
        /**
         * Default logo offset in dp for setStepLogoTextWithSpacing; createLogoSpan converts it to
         * pixels.
         */
        private const val DEFAULT_NETFLIX_LOGO_Y_OFFSET_DP = -1
    }
}
