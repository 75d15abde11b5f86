package app.ui.infosheet

/**
 * One line of the list dialog.
 */
data class ListItemModel(val text: String)
