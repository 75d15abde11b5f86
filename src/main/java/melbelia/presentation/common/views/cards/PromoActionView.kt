/*
 * Shows a promo card with a title, optional text, an icon and one optional action button. The init
 * block inflates the layout and routes button clicks to handleButtonClick, which calls the current
 * listener or does nothing if none is set. It then applies the XML attributes through the public
 * setters. The two setButton overloads differ only in the listener they take: one accepts the
 * interface directly and the other wraps a lambda in the private adapter. Both hide the button
 * when its text is null or blank.
 */
package melbelia.presentation.common.views.cards

import melbelia.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.FooterBinding

class PromoActionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 2132082700, defStyleRes: Int = 0) : ConstraintLayout(context, attrs,
	defStyleAttr, defStyleRes) {

	/**
	 * As a fun interface, callers can supply it as a lambda.
	 */
	fun interface PromoActionListener {
		fun onActionPressed(promoActionView: PromoActionView)
	}

	/**
	 * Lets the lambda overload of setButton store its action in the same listener field.
	 */
	private class PromoActionListenerAdapter(private val action: (PromoActionView) -> Unit) : PromoActionListener {
		override fun onActionPressed(promoActionView: PromoActionView) = action(promoActionView)
	}

	lateinit var binding: FooterBinding

	/**
	 * Stays null until setButton is called, so clicks before that do nothing.
	 */
	private var onActionPressedListener: PromoActionListener? = null

	init {
		binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_card_promo_action, this, true)

		binding.buttonPromoActionButton.setOnClickListener {
			handleButtonClick(it)
		}

		// Runs after inflation, because the setters it calls write into the binding.
		applyAttributes(attrs, defStyleAttr, defStyleRes)
	}

	private fun handleButtonClick(v: View) {
		onActionPressedListener?.onActionPressed(this)
	}

	fun setButton(text: String?, onActionPressedListener: PromoActionListener) {
		// Blank text such as "  " hides the button, but that text is still assigned to it.
		binding.buttonPromoActionButton.visibility = if (text == null || text.isBlank()) View.GONE else View.VISIBLE
		binding.buttonPromoActionButton.text = text
		binding.buttonPromoActionButton.contentDescription = text

		this.onActionPressedListener = onActionPressedListener
	}

	fun setButton(text: String?, onActionPressed: (PromoActionView) -> Unit) {
		binding.buttonPromoActionButton.visibility = if (text == null || text.isBlank()) View.GONE else View.VISIBLE
		binding.buttonPromoActionButton.text = text
		binding.buttonPromoActionButton.contentDescription = text

		// Replaces any earlier listener, because only one is held.
		onActionPressedListener = PromoActionListenerAdapter(onActionPressed)
	}

	private fun applyAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
		val array = context.theme.obtainStyledAttributes(attrs, R.styleable.PromoActionView, defStyleAttr, defStyleRes)
		try {
			val title = array.getString(R.styleable.PromoActionView_promo_action_title)
			val text = array.getString(R.styleable.PromoActionView_promo_action_text)
			// Resolves to 0 when the attribute is absent, and that value is still passed to
			// setIcon.
			val icon = array.getResourceId(R.styleable.PromoActionView_promo_action_icon, 0)
			// A missing title becomes "", because setTitle only accepts a non-null string.
			setTitle(title ?: "")
			setText(text)
			setIcon(icon)
		} finally {
			array.recycle()
		}
	}

	/**
	 * Draws into iconFirst, while setIcon draws into iconSecond.
	 */
	fun setBackground(@DrawableRes resourceId: Int) {
		binding.iconFirst.setImageResource(resourceId)
	}

	fun setIcon(@DrawableRes resourceId: Int) {
		binding.iconSecond.setImageResource(resourceId)
	}

	fun setText(text: String?) {
		// Null or blank text hides the text view; the text is still assigned.
		binding.textviewPromoActionText.visibility = if (text == null || text.isBlank()) View.GONE else View.VISIBLE
		binding.textviewPromoActionText.text = text
		binding.textviewPromoActionText.contentDescription = text
	}

	fun setTitle(title: String) {
		binding.labelSecond.text = title
		binding.labelSecond.contentDescription = title
	}
}
