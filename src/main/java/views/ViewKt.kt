package views

import android.view.View
import android.view.ViewGroup

/**
 * [Sequence] of current [View] and all the views in the tree that have it as root element.
 */
val View.allViews: Sequence<View>
    get() = sequence {
        // The root comes first, even when it has no children.
        yield(this@allViews)
        if (this@allViews is ViewGroup) {
            yieldAll(this@allViews.descendants)
        }
    }
