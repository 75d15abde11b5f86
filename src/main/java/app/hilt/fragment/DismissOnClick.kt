package app.hilt.fragment

import app.di.CollapsedSheetFragment

/**
 * Closes the sheet from one of its buttons.
 */
fun CollapsedSheetFragment.dismissOnClick() = dismiss()
