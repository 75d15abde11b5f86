/*
 * A compound view that inflates a layout holding a ViewPager and a row of dot images, and keeps
 * the dots in step with the current page. The constructors only inflate and read the two dot
 * drawables from attributes. Nothing is paged until setup is called. Setup sizes the pager,
 * installs a PopUpsPagerAdapter over the given pop-ups, registers this view as the page-change
 * listener and builds one dot per adapter page. After that, each page selection repaints every dot
 * as unselected and then marks the new page's dot as selected.
 */
package melbelia.presentation.common.views.viewPager.zipping

import adapters.PopUpsPagerAdapter
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetDialog
import melbelia.R
import app.format.ScreenUtils

class IndicatorViewPagerZipping : LinearLayout, ViewPager.OnPageChangeListener {
    private var viewPager: ViewPager? = null
    private var pagerIndicator: LinearLayout? = null
    /**
     * Holds one ImageView per adapter page, in page order; initDots fills it, so onPageSelected
     * relies on setup having run first.
     */
    lateinit var dots: Array<ImageView?>

    /**
     * Copies the adapter's page count at the moment initDots ran, and bounds the repaint loop in
     * onPageSelected.
     */
    public  var dotCount = 0
    var selectedDotRes = R.drawable.ic_dot_selected
    var unselectedDotRes = R.drawable.ic_dot_unselected

    private var adapter: PopUpsPagerAdapter? = null
    lateinit var bottomSheetDialog: BottomSheetDialog

    @JvmOverloads
    constructor(context: Context?) : super(context) {
        initViews(null, 0, 0)
    }

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews(attrs, 0, 0)
    }

    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews(attrs, defStyleAttr, 0)
    }

    /**
     * Rebuilds the indicator from scratch: old dots are removed and each new dot is a 10 dp square
     * showing the unselected drawable. The first dot is then marked selected to match currentItem
     * 0, which setup sets. The margins are passed as raw pixels, unlike the dp-converted size.
     */
    private fun initDots() {
        pagerIndicator!!.removeAllViews()
        dotCount = adapter!!.count
        dots = arrayOfNulls(dotCount)

        val selectedDotDrawable = ContextCompat.getDrawable(context, selectedDotRes)
        val unselectedDotDrawable = ContextCompat.getDrawable(context, unselectedDotRes)

        for (i in 0 until dotCount) {
            dots[i] = ImageView(context)
            dots[i]!!.setImageDrawable(unselectedDotDrawable)

            val params = LayoutParams(ScreenUtils.dpToPx(10f,context).toInt(), ScreenUtils.dpToPx(10f,context).toInt())
            params.setMargins(4, 5, 4, 5)

            pagerIndicator!!.addView(dots[i], params)
        }
        dots[0]!!.setImageDrawable(selectedDotDrawable)
    }

    /**
     * Index 0 and 1 of the IndicatorViewPager styleable are read as the selected and unselected
     * dot drawables. Each falls back to the bundled default when its attribute is absent, and
     * recycle releases the TypedArray once both are read.
     */
    private fun initViews(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        inflate(context, R.layout.viewpager_indicator_dots, this)
        viewPager = findViewById<View>(R.id.viewpager) as ViewPager
        pagerIndicator = findViewById<View>(R.id.llPagerIndicator) as LinearLayout
        if (attrs != null) {
            val attr: TypedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.IndicatorViewPager,
                defStyleAttr,
                defStyleRes
            )
            selectedDotRes = attr.getResourceId(
                0,
                R.drawable.ic_dot_selected
            )
            unselectedDotRes = attr.getResourceId(
                1,
                R.drawable.ic_dot_unselected
            )
            attr.recycle()
        }
    }

    override fun onPageScrolled(
        position: Int,
        postionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * Resetting every dot before marking position keeps exactly one dot selected, even after a
     * jump of several pages; the drawables are fetched again on every selection.
     */
    override fun onPageSelected(position: Int) {
        val selectedDot = ContextCompat.getDrawable(context, selectedDotRes)
        val unselectedDot = ContextCompat.getDrawable(context, unselectedDotRes)
        var i = 0
        while (i < dotCount) {
            dots[i]!!.setImageDrawable(unselectedDot)
            i++
        }
        dots[position]!!.setImageDrawable(selectedDot)
    }

    override fun onPageScrollStateChanged(state: Int) {
    }


    /**
     * Stores the dialog, then sets the pager height from the activity height. Heights up to 1280
     * get half and taller ones get 60%, so 1280 gives 640 and 1920 gives 1152.
     */
    fun setup(activity: Activity, bottomSheetDialog: BottomSheetDialog, popUps: ArrayList<Any>) {

        this.bottomSheetDialog = bottomSheetDialog


        val height = ScreenUtils.getActivityHeight(activity)
        val percent = if(height <=1280) 0.5f else 0.6f
        viewPager!!.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (height * percent).toInt())
        viewPager!!.setBackgroundColor(Color.WHITE)

        adapter = PopUpsPagerAdapter(context, activity, bottomSheetDialog, popUps)
        val llPopUps = findViewById<View>(R.id.llViewPager) as LinearLayout

        // The adapter is handed the surrounding llViewPager layout as well as being attached to
        // the pager.
        adapter!!.setViewPagerLayout(llPopUps)
        viewPager!!.adapter = adapter
        viewPager!!.currentItem = 0
        viewPager!!.addOnPageChangeListener(this)
        // Runs last because it reads the adapter's count, which is only available once the adapter
        // above is set.
        initDots()

    }
    /**
     * Reports the pager's current page, with -1 as the fallback for a null pager reference.
     */
    public fun getSelectedPosition() : Int {
        return viewPager?.currentItem ?: -1
    }
}
