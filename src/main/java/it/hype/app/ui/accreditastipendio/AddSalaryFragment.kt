/*
 * Loads a template through the view model each time the fragment starts, then fills the app bar
 * title, description, email subject, email body and share button from the template LiveData. While
 * loading, the host activity's loader is toggled. An error shows a network toast and leaves the
 * screen. The binding exists only between onCreateView and onDestroyView, so every access uses
 * safe calls.
 */
package it.hype.app.ui.accreditastipendio

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.AddSalaryFragmentBinding
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.share
import it.hype.app.util.showToast

class AddSalaryFragment : Fragment(R.layout.add_salary_fragment) {

    private var binding: AddSalaryFragmentBinding? = null

    private val viewModel: AddSalaryViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AddSalaryFragmentBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment keeps no reference to a destroyed view; the observers below use
        // viewLifecycleOwner for the same reason.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen fetches the template again.
        viewModel.getTemplate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.liveDataError.observe(
            viewLifecycleOwner
        ) {
            // Only a true value shows the toast and navigates up; false is ignored.
            if (it) {
                showToast(R.string.errore_rete)
                findNavController().navigateUp()
            }
        }
        // The cast requires the host to be MainActivity; any other host throws ClassCastException.
        viewModel.liveDataLoading.observe(
            viewLifecycleOwner
        ) {
            (activity as MainActivity).showLoader(it)
        }
        viewModel.liveDataTemplate.observe(
            viewLifecycleOwner
        ) { template ->
            binding?.hypeappbar
                ?.apply {
                    title = template.title
                    // Navigates up using the app bar's own view navigation controller
                    setNavigationOnClickListener { findNavController().navigateUp() }
                }
            binding?.description?.text = template.subTitle
            // A null email sets both subject and body to null text.
            binding?.subject?.text = template.email?.subject
            binding?.body?.text = template.email?.body
            binding?.share
                ?.apply {
                    text = template.button
                    setOnClickListener {
                        HypeMixPanel.track("RECHARGE_ACCREDITO_STIPENDIO_CONDIVIDI")
                        // The share is skipped when the fragment is detached; a missing subject or
                        // body is passed as an empty string.
                        activity?.share(
                            "Condividi",
                            template.email?.subject.orEmpty(),
                            template.email?.body.orEmpty()
                        )
                    }
                }
        }
    }
}
