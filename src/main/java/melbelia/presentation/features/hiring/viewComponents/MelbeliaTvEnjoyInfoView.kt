/*
 * Inflates a two-button layout and forwards each button's click to a nullable callback that the
 * host sets.
 */
package melbelia.presentation.features.hiring.viewComponents

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import melbelia.presentation.R

class MelbeliaTvEnjoyInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Both callbacks are read at click time, so they may be assigned or replaced after
     * construction; while one is null, its click does nothing.
     */
    var onGooglePlayClick: (() -> Unit)? = null
    var onAppGalleryClick: (() -> Unit)? = null

    init {
        inflate(context, R.layout.enjoy_view, this)

        findViewById<View>(R.id.playButton).setOnClickListener {
            onGooglePlayClick?.invoke()
        }

        findViewById<View>(R.id.appGalleryButton).setOnClickListener {
            onAppGalleryClick?.invoke()
        }
    }
}
