/*
 * Pairs a ViewPager of graph pages with a row of dot images that marks the current page, both
 * found in an inflated layout. Each constructor runs initView, which locates the pager and dot row
 * and resolves the selected and unselected drawables, optionally from XML attributes. loadGraph
 * then installs a GraphPagerAdapter, returns to the first page, registers this view as the page
 * listener and builds one dot per page through updateDots. dots is only assigned in updateDots, so
 * onPageSelected relies on loadGraph having run first.
 */
package melbelia.presentation.common.views.viewPager.graph

import melbelia.R

import adapters.GraphPagerAdapter
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import androidx.core.content.ContextCompat
import app.format.ScreenUtils
import melbelia.entity.graphs.GraphGroup

class IndicatorViewPagerGraph : LinearLayout, ViewPager.OnPageChangeListener {
    var dotCount = 0
    lateinit var dots: Array<ImageView?>
    /**
     * Default dot drawables, replaced in initView when XML attributes supply others; both initView
     * and updateDots fetch drawables from these ids.
     */
    var selectedDrawableRes = R.drawable.dot_1
    var unselectedDrawableRes = R.drawable.dot_3

    private var viewPager: ViewPager? = null
    private var adapter: GraphPagerAdapter? = null
    private var pagerIndicator: LinearLayout? = null
    private var selectedDrawable: Drawable? = null
    private var unselectedDrawable: Drawable? = null

    constructor(context: Context?) : super(context) {
        initView(null, 0, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs, 0, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs, defStyle, 0)
    }

    /**
     * Resets every dot, then marks the one at the new page; returns early if either drawable could
     * not be resolved.
     */
    override fun onPageSelected(position: Int) {
        val selectedDrawable = selectedDrawable ?: return
        val unselectedDrawable = unselectedDrawable ?: return
        for (i in dots.indices) {
            dots[i]?.setImageDrawable(unselectedDrawable)
        }
        dots[position]?.setImageDrawable(selectedDrawable)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Rebuilds the dot row from the adapter's page count, zero when there is no adapter. Each dot
     * is 10 dp square with margins given in raw pixels and starts unselected; the first is then
     * marked selected to match currentItem 0 set by loadGraph.
     */
    fun updateDots() {
        pagerIndicator?.removeAllViews()
        //init count and array
        dotCount = adapter?.count ?: 0
        dots = arrayOfNulls(dotCount)

        val selectedDrawable = ContextCompat.getDrawable(context, selectedDrawableRes)
        val unselectedDrawable = ContextCompat.getDrawable(context, unselectedDrawableRes)

        for (i in 0 until dotCount) {
            val imageView = ImageView(context)
            imageView.setImageDrawable(unselectedDrawable)
            dots[i] = imageView

            val params = LayoutParams(ScreenUtils.dpToPx(10f, context).toInt(),
                    ScreenUtils.dpToPx(10f, context).toInt())
            params.setMargins(4, 5, 4, 5)
            pagerIndicator?.addView(imageView, params)
        }
        if(dotCount > 0) {
            dots[0]?.setImageDrawable(selectedDrawable)
        }
    }

    fun initView(attrs: AttributeSet?, defStyle: Int, defStyle2: Int) {

        val view = inflate(context, R.layout.view_pager_graph, this)
        viewPager = view.findViewById<View>(R.id.viewPager) as ViewPager

        pagerIndicator = view.findViewById<View>(R.id.viewPagerCountDots) as LinearLayout

        // Without attributes, both resource fields keep their default drawables.
        if(attrs != null) {
            // Missing attributes fall back to the same default dots, and the typed array is
            // recycled once both ids are read.
            val a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorViewPagerGraph, defStyle, defStyle2)
            selectedDrawableRes = a.getResourceId(R.styleable.IndicatorViewPagerGraph_indicator_selector, R.drawable.dot_1)
            unselectedDrawableRes = a.getResourceId(R.styleable.IndicatorViewPagerGraph_indicator_unselector, R.drawable.dot_3)
            a.recycle()
        }

        selectedDrawable = ContextCompat.getDrawable(context, selectedDrawableRes)
        unselectedDrawable = ContextCompat.getDrawable(context, unselectedDrawableRes)

    }

    /**
     * A null list keeps whatever adapter was set before; an empty list still gets one default
     * GraphGroup, so the pager shows one page and one dot.
     */
    fun loadGraph(graphsGroups: List<GraphGroup>?) {
        if(graphsGroups != null) {
            if(graphsGroups.isEmpty()) {
                adapter = GraphPagerAdapter(context, listOf(GraphGroup()))
            } else {
                adapter = GraphPagerAdapter(context, graphsGroups.toMutableList())
            }
        }
        val layout = findViewById<View>(R.id.graphPagerLayout) as LinearLayout
        adapter?.setViewPagerLayout(layout)
        viewPager?.adapter = adapter
        viewPager?.currentItem = 0
        viewPager?.addOnPageChangeListener(this)
        updateDots()
    }
}
