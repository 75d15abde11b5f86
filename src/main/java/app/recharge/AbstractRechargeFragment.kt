package app.recharge

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import melbelia.presentation.base.BaseViewModel2
import melbelia.presentation.common.views.cards.CreditCardView
import payment.recharge.RechargeCardBaseFragment

/**
 * Base of the recharge tabs that show the stored card: a stored card calls updateCreditCard, no card
 * calls resetCreditCard.
 */
abstract class AbstractRechargeFragment<B : ViewDataBinding, VM : BaseViewModel2>(
    @LayoutRes layoutResId: Int,
    viewModelClass: Class<VM>
) : RechargeCardBaseFragment<B, VM>(layoutResId, viewModelClass) {

    protected abstract fun updateCreditCard()
    protected abstract fun resetCreditCard()

    /** Reloads the tab's data. */
    open fun onRefresh() {}

    override fun setupUi() {
        setupFragmentData()
    }

    override fun onCardSelected() = updateCreditCard()
    override fun onNoCardSelected() = resetCreditCard()
    override fun onCardRemoved() {}

    fun bindCreditCardView(cardView: CreditCardView) = bindCardViewActions(cardView)
}
