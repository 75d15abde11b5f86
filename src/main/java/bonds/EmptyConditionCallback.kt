/*
 * No-op listener passed as the callback of condition information sheets.
 */
package bonds

import app.ui.infosheet.InfoBottomSheetFragment

internal class EmptyConditionCallback : InfoBottomSheetFragment.InfoBottomSheetListener
