package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import app.chart.GraphChart
import melbelia.entity.graphs.GraphGroup

/**
 * One page per graph group, each drawn by a [GraphChart].
 */
class GraphPagerAdapter(private val context: Context, private val graphGroups: List<GraphGroup>) : PagerAdapter() {

    /** Layout that holds the pager; pages fill it. */
    private var viewPagerLayout: LinearLayout? = null

    fun setViewPagerLayout(layout: LinearLayout) {
        viewPagerLayout = layout
    }

    override fun getCount(): Int = graphGroups.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val chart = GraphChart(context)
        chart.setGraphGroup(graphGroups[position])
        container.addView(chart, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return chart
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
