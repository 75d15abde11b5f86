/*
 * Shows a title and one message above a button that calls dismissOnClick. Both texts come from
 * constructor fields, not fragment arguments, so they exist only in the instance built with them.
 */
package app.hilt.fragment

import melbelia.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.binding.ButtonsFooterBinding

class SimpleBottomSheet(
    private val title: String,
    private val simpleMessage: String,
) : ListFragmentBase() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = DataBindingUtil.inflate<ButtonsFooterBinding>(
            inflater, R.layout.view_button_footer_actionbutton, container, false,
        )
        binding.subtitleText.text = title
        binding.subtitleText.contentDescription = title
        binding.titleText.text = simpleMessage
        binding.titleText.contentDescription = simpleMessage
        // An empty message hides the body view. The title view stays visible whatever its text.
        binding.titleText.visibility = if (simpleMessage.isNotEmpty()) View.VISIBLE else View.GONE
        binding.primaryButton.setOnClickListener { dismissOnClick() }
        return binding.root
    }

    companion object {
        val TAG: String = MessageBottomSheet::class.java.canonicalName
    }
}
