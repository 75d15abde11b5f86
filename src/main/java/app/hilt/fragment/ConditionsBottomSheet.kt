/*
 * Builds a sheet that shows two titled groups of question-and-answer entries, read from string
 * resources, as a vertical list. Each group becomes a ConditionsCategory and goes to
 * ConditionsCategoryAdapter, which gives every group its own inner FaqAdapter. The footer button
 * calls dismissOnClick.
 */
package app.hilt.fragment

import melbelia.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerListBaseBinding

class ConditionsBottomSheet : DetailFragmentBase() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = DataBindingUtil.inflate<RecyclerListBaseBinding>(
            inflater, R.layout.view_recyclerlist, container, false,
        )

        // The order is fixed, with speech first and data second. Questions and responses are later
        // paired by index with zip, so if one array is longer, its extra items are not shown.
        val categories =
            listOf(
                ConditionsCategory(
                    title = getString(R.string.legal_speech_message),
                    questions = resources.getStringArray(R.array.speech_conditions_question)
                        .toList(),
                    responses = resources.getStringArray(R.array.speech_conditions_response).toList()
                ),
                ConditionsCategory(
                    title = getString(R.string.legal_data_message),
                    questions = resources.getStringArray(R.array.data_conditions_question)
                        .toList(),
                    responses = resources.getStringArray(R.array.data_conditions_response).toList()
                )
            )

        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

        binding.recyclerView.adapter = ConditionsCategoryAdapter(categories)

        // The button is the only close action set up in this sheet.
        binding.button.setOnClickListener { dismissOnClick() }
        return binding.root
    }

    companion object {
        val TAG: String = ConditionsBottomSheet::class.java.canonicalName

        fun create(): ConditionsBottomSheet {
            return ConditionsBottomSheet()
        }
    }

    /**
     * One group of the list, where questions[i] is answered by responses[i].
     */
    data class ConditionsCategory(
        val title: String,
        val questions: List<String>,
        val responses: List<String>,
    )
}
