/*
 * Shows a screen for renaming an account, taking the rename URL and current name from its
 * navigation arguments. The text field starts with the old name, and the confirm button is enabled
 * only when the typed name is non-blank and differs from it. A click passes the URL and the typed
 * name to the view model. Its loading flag drives the host activity's loader. Its boolean result
 * either closes the screen or opens an error result screen with a retry button.
 */
package it.hype.app.ui.mmh.renameaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import it.hype.app.R
import it.hype.app.databinding.DialogRenameAccountBinding
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType

@StabilityInferred(parameters = 0)
class MmhRenameAccountDialog : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, so every later access uses a safe call.
     */
    private var binding: DialogRenameAccountBinding? = null
    private val viewModel: MmhRenameAccountViewModel by viewModels()
    private val args: MmhRenameAccountDialogArgs by navArgs()

    private fun viewModelObserve() {
        // Assumes the host activity is MainActivity; any other host throws ClassCastException
        // here.
        viewModel.liveLoading.observe(viewLifecycleOwner, (activity as MainActivity)::showLoader)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
        // duplicated when it is recreated.
        viewModel.liveResult.observe(viewLifecycleOwner) {
            when {
                it -> findNavController().navigateUp()
                else -> findNavController().navigate(
                    R.id.mmhResult, bundleOf(
                        "type" to ResultType.KO,
                        "title" to getString(R.string.errore_rete),
                        "body" to getString(R.string.rename_error),
                        "buttonText" to getString(R.string.riprova)
                    )
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRenameAccountBinding.inflate(inflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }
        binding?.newName?.run {
            input = args.oldName
            onAfterTextChanged {
                // With old name "Main", typing "Main" or "   " keeps the button disabled, while
                // "Main 2" enables it.
                binding?.button?.isEnabled = it.isNotBlank() && it != args.oldName
            }
        }
        viewModelObserve()
        binding?.button?.setOnClickListener {
            // Nothing is sent if the field's input is null.
            binding?.newName?.input?.let { viewModel.renameAccount(args.renameUrl, it) }
        }
    }
}
