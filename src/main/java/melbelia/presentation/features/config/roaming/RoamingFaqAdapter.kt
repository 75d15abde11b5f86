/*
 * Fills a two-item accordion list of roaming questions. Each bind reads the title and answer for
 * its position from two parallel string arrays, and in both answers turns named phrases into
 * tappable links. The help phrase calls back into the fragment through the help listener, while
 * the other links start a view intent from the row's context. Row taps are not resolved here: they
 * go to the item listener with the answer view and position, and the fragment decides which answer
 * is shown.
 */
package melbelia.presentation.features.config.roaming

import melbelia.R

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardHeaderBinding
import app.format.applyClickableSpan

/**
 * Both listeners come from the fragment: one opens or closes answers, the other leaves for the
 * help screen.
 */
class RoamingFaqAdapter(
    val onItemClickListener: RoamingFragment.OnItemClickListener,
    val roamingNavigateHelpListener: RoamingFragment.OnNavigateHelpListener
) :
    RecyclerView.Adapter<RoamingFaqAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val context = holder.binding.root.context

        holder.binding.apply {

            // Position indexes both arrays, so each must hold at least getItemCount() entries or
            // the lookup throws.
            val title = context.resources.getStringArray(R.array.roaming_faq_titles)[position]
            subtitleText.text = title
            subtitleText.contentDescription = title
            val body = context.resources.getStringArray(R.array.roaming_faq_bodies)[position]
            textviewRoamingFaqAnswer.contentDescription = textviewRoamingFaqAnswer.text.toString()

            val linkColor = ContextCompat.getColor(context, R.color.app_secondary)

            // Only positions 0 and 1 set the answer text, and with getItemCount() fixed at 2 no
            // other position is bound.
            when (position) {
                0 -> {
                    val bodyText = SpannableString(body)

                    val needHelp = context.getString(R.string.need_help)
                    // Each applyClickableSpan call gets the spannable, the plain body, the phrase
                    // to link, linkColor and the action to run on tap. All calls for one answer
                    // target the same bodyText, which is put on the view only after the last one.
                    bodyText.applyClickableSpan(body, needHelp, linkColor) {
                        roamingNavigateHelpListener.onNavigateHelp()
                    }

                    val termsLink = context.getString(R.string.terms_link)
                    bodyText.applyClickableSpan(body, termsLink, linkColor) {
                        // The same terms_link string is both the linked phrase and the address
                        // that is opened.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.terms_link)))
                        context.startActivity(intent)
                    }

                    textviewRoamingFaqAnswer.text = bodyText
                    textviewRoamingFaqAnswer.contentDescription = bodyText
                    // LinkMovementMethod is what delivers taps to clickable spans; without it the
                    // links render but do nothing. The transparent highlight removes the tint
                    // Android paints over a tapped link.
                    textviewRoamingFaqAnswer.movementMethod = LinkMovementMethod.getInstance()
                    textviewRoamingFaqAnswer.highlightColor = android.graphics.Color.TRANSPARENT
                }

                1 -> {
                    val bodyText = SpannableString(body)

                    val portalPersonal = context.getString(R.string.portal_personal)
                    bodyText.applyClickableSpan(body, portalPersonal, linkColor) {
                        // Each of the five links in this answer opens a fixed document address in
                        // whatever app handles ACTION_VIEW.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.operator.example/documentos/roaming.pdf"))
                        context.startActivity(intent)
                    }

                    val destinationsPdf = context.getString(R.string.destinations_pdf_link)
                    bodyText.applyClickableSpan(body, destinationsPdf, linkColor) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.operator.example/documentos/Destinos_Roaming.pdf"))
                        context.startActivity(intent)
                    }

                    val indicativePdf = context.getString(R.string.indicative_pdf_link)
                    bodyText.applyClickableSpan(body, indicativePdf, linkColor) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.operator.example/documentos/prefijos_internacionales.pdf"))
                        context.startActivity(intent)
                    }

                    val exceptionsPdf = context.getString(R.string.exceptions_pdf_link)
                    bodyText.applyClickableSpan(body, exceptionsPdf, linkColor) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.operator.example/documentos/excepciones.pdf"))
                        context.startActivity(intent)
                    }

                    val noAllowedPdf = context.getString(R.string.no_allowed_pdf_link)
                    bodyText.applyClickableSpan(body, noAllowedPdf, linkColor) {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.operator.example/documentos/destinos_no_permitidos.pdf"))
                        context.startActivity(intent)
                    }

                    textviewRoamingFaqAnswer.text = bodyText
                    textviewRoamingFaqAnswer.contentDescription = bodyText
                    textviewRoamingFaqAnswer.movementMethod = LinkMovementMethod.getInstance()
                    textviewRoamingFaqAnswer.highlightColor = android.graphics.Color.TRANSPARENT
                }
            }

            // The click passes the answer view and the bound position to the fragment, which sets
            // visibility for every bound row.
            container.setOnClickListener { onItemClickListener.onItemClick(textviewRoamingFaqAnswer, position) }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoamingFaqAdapter.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = CardHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoamingFaqAdapter.ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // Fixed at 2, matching the two when branches in onBindViewHolder.
        return 2
    }

    class ViewHolder(val binding: CardHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
