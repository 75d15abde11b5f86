package adapters

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * One page per retention pop-up; each pop-up is HTML shown in a web view inside the bottom sheet.
 */
class PopUpsPagerAdapter(
    private val context: Context,
    private val activity: Activity,
    private val bottomSheetDialog: BottomSheetDialog,
    private val popUps: ArrayList<Any>
) : PagerAdapter() {

    /** Layout that holds the pager; pages fill it. */
    private var viewPagerLayout: LinearLayout? = null

    fun setViewPagerLayout(layout: LinearLayout) {
        viewPagerLayout = layout
    }

    override fun getCount(): Int = popUps.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = WebView(context)
        page.loadDataWithBaseURL(null, popUps[position].toString(), "text/html", "UTF-8", null)
        container.addView(page, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }
}
