/*
 * Supplies a fragment's arguments on demand and throws IllegalStateException when the fragment has
 * none.
 */
package melbelia.presentation.features.webview

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments ?: error("Fragment $fragment has null arguments")
    }
}
