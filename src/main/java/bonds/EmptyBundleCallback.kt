/*
 * No-op listener passed as the callback of group information sheets.
 */
package bonds

import app.ui.infosheet.InfoBottomSheetFragment

internal class EmptyBundleCallback : InfoBottomSheetFragment.InfoBottomSheetListener
