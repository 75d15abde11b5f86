/*
 * Static screen helpers reached through the companion object; the private constructor on an
 * abstract class keeps the class from being created. They give the activity's height in pixels
 * without the system bars, decide whether the screen counts as a tablet by its size bucket, and
 * convert dp to pixels.
 */
package app.format

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowInsets

abstract class ScreenUtils private constructor() {
	companion object {
		fun getActivityHeight(activity: Activity): Int {
			val actualHeight: Int
			// On API 30 and up, the system-bar insets are subtracted whether or not the bars are
			// showing: bounds 2400, top 80 and bottom 48 give 2272.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				val metrics = activity.windowManager.currentWindowMetrics
				val insets = metrics.windowInsets
					.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())

				actualHeight = metrics.bounds.height() - insets.top - insets.bottom
			} else {
				val displayMetrics = DisplayMetrics()
				@Suppress("DEPRECATION")
				activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
				actualHeight = displayMetrics.heightPixels
			}
			return actualHeight
		}

		fun isTablet(context: Context): Boolean {
			// Both the large and the xlarge size buckets count as tablets.
			return (context.resources.configuration.screenLayout
					and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
		}

		fun dpToPx(i: Float, context: Context): Float {
			val dpi = context.resources.displayMetrics.densityDpi
			// DENSITY_DEFAULT is 160, so 10dp at 480 dpi gives 30px.
			return i * (dpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT.toFloat())
		}
	}
}
