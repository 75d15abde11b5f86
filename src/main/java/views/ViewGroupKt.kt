package views

import android.view.View
import android.view.ViewGroup

/**
 * [Sequence] of the direct children of this [ViewGroup].
 */
val ViewGroup.children: Sequence<View> get() = Sequence { childIterator() }

/**
 * [Sequence] of all the views in the tree that have current [ViewGroup] as root element.
 */
val ViewGroup.descendants: Sequence<View>
    get() = Sequence { TreeIterator(children.iterator(), DescendantsMapper) }

/**
 * [Iterator] for the children of this [ViewGroup].
 */
fun ViewGroup.childIterator() = object : MutableIterator<View> {
    private var index = 0

    override fun next(): View {
        // getChildAt returns null past the last child, and that is turned into
        // IndexOutOfBoundsException.
        val v = getChildAt(index++) ?: throw IndexOutOfBoundsException()
        return v
    }

    override fun hasNext(): Boolean = index < childCount
    // Stepping index back makes the child that shifts into the removed slot the next one returned.
    override fun remove() = removeViewAt(--index)
}
