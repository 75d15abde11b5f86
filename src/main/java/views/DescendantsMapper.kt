package views

import android.view.View
import android.view.ViewGroup

/**
 * Function mapping the [View] to an [Iterator] of its descendants.
 */
object DescendantsMapper : (View) -> Iterator<View>? {

    /**
     * If [View] is a [ViewGroup] return [Iterator] of its children or `null` if it's not a [ViewGroup].
     */
    private fun descendantsOf(view: View) =
        (view as? ViewGroup)?.children?.iterator()

    /**
     * Any view that is not a ViewGroup yields null, meaning it has no descendants.
     */
    override fun invoke(view: View): Iterator<View>? = descendantsOf(view)
}
