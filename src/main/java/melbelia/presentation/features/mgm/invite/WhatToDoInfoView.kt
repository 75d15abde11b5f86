/*
 * Builds one styled text for the widget from resources. It starts with numbered invitation steps,
 * each followed by a blank line. Then comes the invite paragraph, with the store name coloured.
 * Last, bold styling is applied for each warning string.
 */
package melbelia.presentation.features.mgm.invite

import melbelia.R

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import fragment.NumberedMarginSpan
import app.ui.dialog.boldText
import app.ui.dialog.colorWords

/**
 * A [androidx.appcompat.widget.AppCompatTextView] showing the invitation steps and warnings of the
 * Invite Your Friends option
 */
class WhatToDoInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Sets the associated String to the widget with all relevant formatting
     */
    fun loadText(){
        val stepsText = resources.getStringArray(R.array.steps_invitation_to_friends)
        val warningsText = resources.getStringArray(R.array.invitation_warnings)

        val finalText = SpannableStringBuilder()

        //STEPS FORMATTING
        stepsText.forEach {
            val content = SpannableString(it)
            // The number is 1 plus the index of the first equal entry, so duplicate steps share a
            // number. For example, steps A, B, A are numbered 1, 2, 1.
            val margin = NumberedMarginSpan(
                resources.getDimension(R.dimen.lista_size_text).toInt(),
                resources.getDimension(R.dimen.lista_size_text).toInt(),
                1 + stepsText.indexOf(it)
            )
            val start = finalText.length
            finalText.append(content).append("\n")
            // The span covers the step and its newline. The blank line appended next falls outside
            // it.
            finalText.setSpan(margin, start, finalText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            finalText.append("\n")
        }

        //MCGM INVITAR AL AMIGO
        val content = SpannableString(context.getString(R.string.mcgm_invitar_al_amigo))
        finalText.append(content).append("\n")
        // colorWords runs over the whole builder, so a matching word inside a step is coloured
        // too.
        finalText.colorWords(
            listOf(resources.getString(R.string.mcgm_google_play_store)),
            color = context.getColor(R.color.teal_200)
        )

        //LIST FORMATTING
        warningsText.forEach {
            // Warnings are not appended. boldText is applied to the existing builder for each one.
            finalText.boldText(it)
        }

        // The builder is copied into an immutable SpannedString before display.
        text =  SpannedString(finalText)
    }
}
