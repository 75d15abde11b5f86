package melbelia.presentation.features.hiring.viewComponents

import melbelia.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * This view generally enables:
 *  - a fixed title,
 *  - a fixed body text, and
 *  - a fixed button label, all of which you can override.
 */
class NetflixRecoverCredentialsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    val title: TextView
    val body: TextView
    val recoverButton: Button

    /**
     * attrs go only to the superclass. No custom XML attributes are read, so the defaults come
     * from string resources.
     */
    init {
        // Inflate our XML layout
        LayoutInflater.from(context)
            .inflate(R.layout.order_netflix_recover_credentials, this, true)

        // Find views
        title = findViewById(R.id.recover_credentials_title)
        body  = findViewById(R.id.recover_credentials_description)
        recoverButton = findViewById(R.id.recover_credentials_button)

        // Default fixed content
        title.text = context.getString(R.string.order_netflix_recover_default_title)
        body.text  = context.getString(R.string.order_netflix_recover_default_body)
        recoverButton.text = context.getString(R.string.order_netflix_recover_default_button)
    }

    /** Override the fixed title if you ever need a dynamic value. */
    fun setTitle(text: CharSequence) {
        title.text = text
    }

    /** Override the fixed body if you ever need a dynamic value. */
    fun setBody(text: CharSequence) {
        body.text = text
    }

    /** Override the fixed button label. */
    fun setButtonText(text: CharSequence) {
        recoverButton.text = text
    }

    /** Sets the recover button click action. */
    fun setOnRecoverClick(listener: OnClickListener) {
        // Replaces any earlier listener on the button.
        recoverButton.setOnClickListener(listener)
    }
}
