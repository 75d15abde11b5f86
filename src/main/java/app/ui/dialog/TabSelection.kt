package app.ui.dialog

import com.google.android.material.tabs.TabLayout

/**
 * Runs [action] each time a tab becomes selected; reselecting the current tab does nothing.
 */
fun TabLayout.setOnTabSelectedAction(action: (TabLayout.Tab) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) = action(tab)
        override fun onTabUnselected(tab: TabLayout.Tab) {}
        override fun onTabReselected(tab: TabLayout.Tab) {}
    })
}
