package melbelia.presentation.features.webview

import app.ui.infosheet.InfoBottomSheetImageFragment

/**
 * Listener that relies on the interface's default implementations.
 */
class NoOpCallback : InfoBottomSheetImageFragment.InfoBottomSheetListener
