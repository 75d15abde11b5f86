package app.ui.dialog

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

/**
 * One-pixel line of dividerColor between the rows (VERTICAL) or columns (HORIZONTAL) of a list;
 * none after the last item.
 */
class RecyclerDividers(
    dividerColor: Int,
    private val orientationValue: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { color = dividerColor }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            if (orientationValue == RecyclerView.VERTICAL) {
                c.drawRect(
                    parent.paddingLeft.toFloat(), child.bottom.toFloat(),
                    (parent.width - parent.paddingRight).toFloat(), child.bottom + 1f, paint
                )
            } else {
                c.drawRect(
                    child.right.toFloat(), parent.paddingTop.toFloat(),
                    child.right + 1f, (parent.height - parent.paddingBottom).toFloat(), paint
                )
            }
        }
    }
}

fun RecyclerView.addDivider(dividerColor: Int) = addItemDecoration(RecyclerDividers(dividerColor))

fun RecyclerView.addDivider(dividerColor: Int, orientation: Int) = addItemDecoration(RecyclerDividers(dividerColor, orientation))

fun RecyclerView.addHorizontalDividerItemDecoration(dividerColor: Int) = addDivider(dividerColor)

@JvmName("addDividerTo")
fun addDivider(recyclerView: RecyclerView, dividerColor: Int) = recyclerView.addDivider(dividerColor)
