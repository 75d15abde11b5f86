/*
 * Adds bottom spacing below every RecyclerView item except the one at the last adapter position.
 */
package app.promobanner

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingDecoration(val context: Context, spacing: Int) : RecyclerView.ItemDecoration() {
	
	private val spacing: Int
	
	init {
		this.spacing = spacing
	}
	
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)
		
		// A view with no adapter position (-1, for example while being removed) still gets
		// spacing; the adapter must already be set.
		if(parent.getChildAdapterPosition(view) != parent.adapter!!.itemCount - 1) {
			outRect.bottom = spacing
		}
	}
}
