package app.bundles

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.common.views.cards.CreditCardView
import payment.recharge.RechargeCardBaseFragment

/**
 * Base of the rate-change steps that pay with the stored card: a stored card calls showCreditCard,
 * no card calls hideCreditCard.
 */
abstract class BaseViewModelFragment<B : ViewDataBinding, VM : BaseViewModel2>(
    @LayoutRes layoutId: Int,
    viewModelClass: Class<VM>
) : RechargeCardBaseFragment<B, VM>(layoutId, viewModelClass) {

    /** Prepares the views before the screen is set up. */
    open fun setupViewPlaceholder() {}

    abstract fun showCreditCard()
    abstract fun hideCreditCard()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViewPlaceholder()
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCardSelected() = showCreditCard()
    override fun onNoCardSelected() = hideCreditCard()
    override fun onCardRemoved() {}

    fun setupCreditCardView(cardView: CreditCardView) {
        setupFragmentData()
        setupCardViewListener(cardView)
    }
}
