package melbelia.presentation.common.views.cards

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import melbelia.entity.Subscription

/**
 * Card showing the billing cycle of the selected subscription; the screens set what it is shown for.
 */
class BillingCycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class ViewType { CONSUMPTIONS }

    var viewType: ViewType = ViewType.CONSUMPTIONS
        private set

    fun setViewType(type: ViewType) {
        viewType = type
    }

    /** The subscription the card is shown for (set by the screens through bind). */
    var subscription: Subscription? = null
        private set

    fun bind(fragment: Fragment, subscription: Subscription) {
        this.subscription = subscription
    }
}
