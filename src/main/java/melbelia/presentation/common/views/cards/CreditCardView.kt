/*
 * Displays a saved card, or a prompt to add one, depending on whether a card number is set. The
 * init block inflates the layout, gives the binding this view, reads the placeholder text from
 * styled attributes and installs a no-op listener. Listeners are passed to the binding rather than
 * kept by the view. Assigning cardNumber switches between the add button and the change and delete
 * buttons, swaps the title and name texts, and refreshes the expired-card banner. clearCardNumber
 * returns the view to the no-card state.
 */
package melbelia.presentation.common.views.cards

import melbelia.R

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.CreditCardBaseBinding
import melbelia.entity.common.CurrentUserData

@SuppressLint("ResourceType")
class CreditCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 2132082700, defStyleRes: Int = 0)
	: ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

	interface CreditCardListener {
		fun onChangeCardClick(view: CreditCardView)
		fun onAddCardClick(view: CreditCardView)
		fun onDeleteCardClick(view: CreditCardView)
	}

	lateinit var binding: CreditCardBaseBinding

	var cardNumber: String? = null
		set(cardNumber) {
			field = cardNumber
			// Null, empty and whitespace-only numbers all count as no card, so " " shows the add
			// button.
			val defined = if (cardNumber == null) false else !cardNumber.isBlank()
			binding.buttonAddCard.visibility = if (!defined) View.VISIBLE else View.GONE
			binding.buttonChangeCard.visibility = if (defined) View.VISIBLE else View.GONE
			binding.buttonDeleteCard.visibility = if (defined) View.VISIBLE else View.GONE
			if (!defined) {
				val text = resources.getString(R.string.profile_address_creditcard_no_card_title)
				binding.numberView.text = text
				binding.numberView.contentDescription = text

				// The placeholder comes from the cc_hint_placeholder attribute and is "" when that
				// attribute is absent.
				binding.nameView.text = placeholder
			} else {
				val text = resources.getString(R.string.profile_address_creditcard_card_title)
				binding.numberView.text = text
				binding.numberView.contentDescription = text

				binding.nameView.text = cardNumber
				binding.nameView.contentDescription = cardNumber

				// The expired banner reads CurrentUserData.creditCard's current value, not the
				// number passed in; when that value is null the banner keeps its previous
				// visibility.
				val card = CurrentUserData.creditCard.value
				if (card != null) binding.lyExpiredCard.visibility =
					if (card.isExpiredCard == true) View.VISIBLE else View.GONE
			}
		}

	/** Text shown instead of the card number while no card is set. */
	val placeholder: String

	/**
	 * The binding must be inflated before cardNumber is assigned, because the setter writes into
	 * the binding.
	 */
	init {
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_credit_card, this, true)
		binding.cardView = this

		val array = context.theme.obtainStyledAttributes(attrs, R.styleable.CreditCardView, defStyleAttr, defStyleRes)
		try {
			placeholder = array.getString(R.styleable.CreditCardView_cc_hint_placeholder) ?: ""
		} finally {
			// Recycling in finally returns the TypedArray even if reading the attribute throws.
			array.recycle()
		}

		// A default listener means the binding's cardState always has a value.
		setCreditCardViewListener(EmptyCreditCardListener())
	}

	fun setCreditCardViewListener(listener: CreditCardListener) {
		binding.cardState = listener
	}

	fun clearCardNumber() {
		cardNumber = null
	}

	class EmptyCreditCardListener : CreditCardListener {
		override fun onChangeCardClick(view: CreditCardView) {}
		override fun onAddCardClick(view: CreditCardView) {}
		override fun onDeleteCardClick(view: CreditCardView) {}
	}
}
