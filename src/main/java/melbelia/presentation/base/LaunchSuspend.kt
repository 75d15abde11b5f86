package melbelia.presentation.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Runs the block in the view model's scope, on the main thread, with no loading overlay or error
 * dialog (unlike callSuspend).
 */
fun ViewModel.launchSuspend(block: suspend () -> Unit): Job = viewModelScope.launch { block() }
