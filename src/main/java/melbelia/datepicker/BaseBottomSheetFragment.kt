package melbelia.datepicker

import app.di.CollapsedSheetFragment

/** The bottom-sheet base of the date-period sheet: the app's sheet base (collapsed on show, transparent window). */
typealias BaseBottomSheetFragment = CollapsedSheetFragment
