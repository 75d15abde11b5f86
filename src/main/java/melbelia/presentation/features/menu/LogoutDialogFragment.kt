package melbelia.presentation.features.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.DualActionBaseBinding
import app.di.CollapsedSheetFragment
import melbelia.R

/**
 * The listener arrives through the constructor; newInstance only forwards it.
 */
class LogoutDialogFragment(
    private val listener: LogoutListener)
    : CollapsedSheetFragment() {

    // The system recreates a shown dialog (rotation, process restore) through this constructor,
    // without its listener, so such a dialog closes itself in onCreate.
    constructor() : this(object : LogoutListener {
        override fun onLogout() {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismiss()
    }

    companion object LogoutDialogFactory {
        /**
         * canonicalName is nullable in Java, which is why the type is String?. For this top-level
         * class it holds the full class name.
         */
        private val TAG: String? =
            LogoutDialogFragment::class.java.canonicalName

        val tag: String? get() = TAG
        fun newInstance(logoutListener: LogoutListener) = LogoutDialogFragment(logoutListener)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onLogoutClick(view: View) {
        // dismiss() runs before the listener, so onLogout follows the same step the cancel button
        // takes.
        dismiss()
        listener.onLogout()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DataBindingUtil.inflate<DualActionBaseBinding>(inflater, R.layout.dialog_logout, container, false)

        binding.run {
            secondaryButton.setOnClickListener { onCancelClick(it) }
            primaryButton.setOnClickListener { onLogoutClick(it) }
        }

        return binding.root
    }

    interface LogoutListener {
        fun onLogout()
    }
}
