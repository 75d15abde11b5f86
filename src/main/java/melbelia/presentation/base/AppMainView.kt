package melbelia.presentation.base

import app.navigation.CopyEvent
import app.navigation.OpenFileNavigation
import app.navigation.PickerNavigation
import app.navigation.ToolbarEvent
import app.navigation.ToolbarItemEvent
import app.navigation.UriNavigation

/**
 * Host activity that carries out the view models' requests its screens forward.
 */
interface AppMainView {
    fun handleCopy(copyEvent: CopyEvent)

    fun handleOpenUri(uriEvent: UriNavigation)

    fun openFile(openFileEvent: OpenFileNavigation)

    fun pickFile(pickFileEvent: PickerNavigation)

    fun handleToolbarEvent(toolbarEvent: ToolbarEvent)

    fun handleToolbarItemEvent(toolbarItemEvent: ToolbarItemEvent)
}
