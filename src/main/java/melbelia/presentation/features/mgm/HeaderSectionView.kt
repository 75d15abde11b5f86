/*
 * A header view for the referral program that inflates its own layout and fills it from an
 * MgmCustomerInfo in setData. It shows invitation counts and dates, a guru badge, and texts that
 * differ for guru users. It then shows either the current invitation code, with copy and share
 * actions, or a button to generate one. The host supplies the activity for sharing through
 * setActivity and the retry callback through setReloadAction; both should be set before the user
 * taps. Click handlers live in the companion object and receive the view explicitly.
 */
package melbelia.presentation.features.mgm

import melbelia.R

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import analytics.AnalyticsTracker
import app.config.AppConfig
import app.ui.binding.MgmHeaderSectionBinding
import app.ui.dialog.copyToClipboard
import app.ui.dialog.format
import app.ui.dialog.formatLongDate
import melbelia.entity.mgm.MgmCustomerInfo
import melbelia.entity.mgm.MgmInvitationCodeInfo
import melbelia.presentation.features.MainActivity
import app.format.DateFormats
import app.format.setClickableTextWithColor

class HeaderSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * attachToRoot is true, so the layout's views become children of this LinearLayout.
     */
    private val binding = MgmHeaderSectionBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * This is a no-op until setReloadAction is called, so an early tap on the generate button does
     * nothing.
     */
    private var reloadAction: () -> Unit = {}
    /**
     * When null, sharing starts the chooser from the view context and no analytics event is sent.
     */
    private var activity: Activity? = null

    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    fun setData(customerInfo: MgmCustomerInfo) {
        /**
         * Establecemos datos del Header
         */
        binding.cardContents.run {
            // Card lookups return nullable views and each use is null-safe, so an id missing from
            // the card is skipped. The badge shows only when isGuru is true; null counts as false.
            getHeader<ImageView>(R.id.guru_badge)?.visibility =
                if (customerInfo.mgmInvitationInfo?.isGuru == true) View.VISIBLE else View.GONE

            getContents<TextView>(R.id.txt_invitation_number)?.text =
                customerInfo.mgmInvitationInfo?.referralNumber.toString()

            // With a start date the field shows it in full date format; without one the field is
            // hidden.
            customerInfo.mgmInvitationInfo?.referralInitDate?.let {
                getContents<TextView>(R.id.txt_invitation_date)?.text =
                    resources.getString(
                        R.string.mgm_invitation_date,
                        DateFormats.fullDateFormat.format(it)
                    )
            } ?: getContents<TextView>(R.id.txt_invitation_date)?.run {
                visibility = View.GONE
            }

            // friendText joins the pending count and its plural word, with a null count giving 0.
            // With 3 pending, for example, it is "3 " followed by the quantity string for 3.
            val friendText = (customerInfo.mgmInvitationInfo?.referralPending ?: 0).run {
                "$this ${resources.getQuantityString(R.plurals.mgm_invit_number, this)}"
            }

            getContents<TextView>(R.id.not_enough_points)?.run {
                visibility =
                    if (customerInfo.mgmInvitationInfo?.isGuru == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            // In both branches friendText is the substring colored with accentColor and made
            // clickable, but the companion's click handlers do nothing.
            if (customerInfo.mgmInvitationInfo?.isGuru == true) {
                /**
                 * Usuario GURU muestra mas puntos
                 */

                getContents<TextView>(R.id.not_enough_points_text)?.let {
                    it.setClickableTextWithColor(
                        resources.getString(
                            R.string.mgm_user_points_guru,
                            friendText
                        ),
                        friendText,
                        ContextCompat.getColor(context, R.color.accentColor),
                        { referralAction() }
                    )
                }

                /**
                 * Fecha fin para Regalar gigas
                 */
                customerInfo.mgmInvitationInfo?.referralEndDate?.let {
                    // For guru users the end date replaces the text of not_enough_points, which
                    // was made visible just above. Without an end date, that view keeps its
                    // current text.
                    val referralEndDate = DateFormats.fullDateFormat.format(it)
                    getContents<TextView>(R.id.not_enough_points)?.let { textView ->
                        textView.setClickableTextWithColor(
                            resources.getString(
                                R.string.mgm_regalar_gigas_date_end,
                                referralEndDate
                            ),
                            referralEndDate,
                            ContextCompat.getColor(context, R.color.accentColor),
                            { referralEndAction() }
                        )
                    }
                }
            } else {
                /**
                 * Usuario NO GURU muestra solo Num de invitaciones
                 */
                getContents<TextView>(R.id.not_enough_points_text)?.let {
                    it.setClickableTextWithColor(
                        resources.getString(
                            R.string.mgm_user_points,
                            friendText
                        ),
                        friendText,
                        ContextCompat.getColor(context, R.color.accentColor),
                        { nonGuruAction() }
                    )
                }
            }

            getContents<TextView>(R.id.not_enough_friends_gurus)?.text =
                context.resources.getQuantityString(
                    R.plurals.mgm_rewards_number,
                    customerInfo.mgmInvitationInfo?.referralNumber ?: 0
                )
        }

        /**
         * Establecemos datos del codigo de invitacion
         */
        customerInfo.mgmInvitationCodeInfo?.let { mgmInvitacionCode ->
            binding.buttonGenerateCode.visibility = View.GONE
            // With code info, the generated-code block replaces the generate button; the run
            // branch below does the reverse.
            binding.llCodeGenerated.visibility = View.VISIBLE
            // The copy and share listeners and the code title are set only when the code itself is
            // present.
            mgmInvitacionCode.invitationCode?.let { code ->
                binding.leftIcon.run {
                    setOnClickListener { view ->
                        copyCode(this@HeaderSectionView, code, view)
                    }
                }
                binding.rightIcon.run {
                    setOnClickListener { view ->
                        shareInvitation(this@HeaderSectionView, code, mgmInvitacionCode, view)
                    }
                }
                binding.titleText.text = code
            }
            // The subtitle shows the expiry in long date form only when an expiration date exists.
            mgmInvitacionCode.expirationDate?.let {
                binding.subtitleText.text =
                    resources.getString(R.string.mgm_home_title_valid_code, it.formatLongDate())
            }
        } ?: run {
            binding.buttonGenerateCode.visibility = View.VISIBLE
            // A tap on the generate button runs the host's reloadAction through onRetryClick.
            binding.buttonGenerateCode.setOnClickListener { view ->
                onRetryClick(this@HeaderSectionView, view)
            }
            binding.llCodeGenerated.visibility = View.GONE
        }
    }

    fun setReloadAction(action: () -> Unit) {
        this.reloadAction = action
    }

    companion object {
        fun referralAction() {
            /** No se hace nada **/
        }

        fun referralEndAction() {
            /** No se hace nada **/
        }

        fun nonGuruAction() {
            /** No se hace nada **/
        }

        /**
         * Copies the code to the clipboard under the label string. The unused View parameter only
         * mirrors the click listener's argument.
         */
        private fun copyCode(
            view: HeaderSectionView,
            code: String,
            @Suppress("UNUSED_PARAMETER") v: View
        ) {
            view.context.copyToClipboard(
                view.resources.getString(R.string.mfm_home_snack_link_label),
                code
            )
        }

        private fun shareInvitation(
            view: HeaderSectionView,
            code: String,
            mgmInvitacionCode: MgmInvitationCodeInfo,
            @Suppress("UNUSED_PARAMETER") v: View
        ) {
            // The analytics event needs a set activity and casts it to MainActivity, so
            // setActivity must receive one for sharing to work.
            view.activity?.let { AnalyticsTracker.sendShareCouponEvent(code, it as MainActivity) }

            val url = AppConfig.baseUrl + "amigos.html"
            val resources = view.resources
            // An absent expiration date becomes an empty string in the message. The message also
            // takes the code twice, along with the friends page URL.
            val expirationDate =
                mgmInvitacionCode.expirationDate?.format(DateFormats.fullDateFormat) ?: ""
            val message = resources.getString(
                R.string.mgm_invitation_message,
                code,
                url,
                code,
                expirationDate
            )
            // Otenemos las diferentes apps que pueden compartir un texto plano
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, message)
            // The chooser has no title and offers the apps that accept plain text.
            val shareIntent = Intent.createChooser(share, null)
            // With an activity, the chooser starts for a result with that request code; otherwise
            // it starts from the view's context.
            view.activity?.startActivityForResult(
                shareIntent,
                321,
                null
            ) ?: run {
                view.context.startActivity(shareIntent)
            }
        }

        private fun onRetryClick(
            view: HeaderSectionView,
            @Suppress("UNUSED_PARAMETER") v: View
        ) {
            view.reloadAction.invoke()
        }
    }
}
