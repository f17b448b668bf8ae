/*
 * Shows the cashback info screen. onCreateView inflates and keeps the binding. onViewCreated wires
 * back navigation and a vertical list fed by InfoContentController, requests the info and observes
 * the view model. Content goes to the controller, the title to the app bar, and the button config
 * becomes a confirmation dialog whose positive choice calls unsign. Errors and unsubscription both
 * navigate to the result fragment, marked KO or OK.
 */
package it.hype.app.ui.cashback.infocashback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.databinding.FragmentCashbackInfoBinding
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.genericinfo.InfoContentController

class InfoCashbackFragment : Fragment(R.layout.fragment_cashback_info) {

    private val viewModel: InfoCashbackViewModel by viewModels()

    /**
     * Lazy, so requireActivity runs on first use in onViewCreated, when the fragment is attached;
     * called earlier it would throw.
     */
    private val controller by lazy { InfoContentController(requireActivity()) }

    /**
     * Set in onCreateView and cleared in onDestroyView; safe calls make any update outside that
     * window a no-op.
     */
    private var binding: FragmentCashbackInfoBinding? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the destroyed view hierarchy so the fragment does not keep it alive.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener {
            val navController = findNavController()
            navController.navigateUp()
        }

        binding?.recycler?.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding?.recycler?.adapter = controller.adapter

        viewModel.getInfo()

        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException.
        viewModel.loading.observe(viewLifecycleOwner) {
            (activity as MainActivity).showLoader(it)
        }

        viewModel.error.observe(viewLifecycleOwner) {
            val navController = findNavController()

            // The emitted error value is passed as the first result argument, together with KO.
            navController.navigate(
                InfoCashbackFragmentDirections.toCashbackResultFragment(
                    it,
                    ResultType.KO
                )
            )
        }

        viewModel.dataInfo.observe(viewLifecycleOwner) {
            controller.setData(it)
        }

        viewModel.title.observe(viewLifecycleOwner) {
            binding?.hypeappbar?.title = it
        }

        // The emitted value is not used; each emission navigates with fixed local strings.
        viewModel.unsignedOk.observe(viewLifecycleOwner) { unsigned ->

            val firstMessage = getString(R.string.iscrizione_annullata)
            val button = getString(R.string.riattivare)
            val navController = findNavController()

            navController.navigate(
                InfoCashbackFragmentDirections.toCashbackResultFragment(
                    button,
                    ResultType.OK,
                    firstMessage
                )
            )
        }

        viewModel.button.observe(viewLifecycleOwner) { button ->
            binding?.annulla?.text = button.title

            // The listener is replaced on every emission, so the dialog always shows the latest
            // button config.
            binding?.annulla?.setOnClickListener {
                val alertDialogBuilder = AlertDialog.Builder(
                    requireContext(),
                    android.R.style.Theme_Material_Dialog_Alert
                )

                alertDialogBuilder.setTitle(button.dialog.title)
                alertDialogBuilder.setMessage(button.dialog.description)
                alertDialogBuilder.setNegativeButton(button.dialog.negativeButton) { dialog, _ ->
                    dialog.dismiss()
                }
                alertDialogBuilder.setPositiveButton(button.dialog.positiveButton) { _, _ ->
                    viewModel.unsign()
                }
                alertDialogBuilder.show()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // Stores the binding before returning its root, so onViewCreated can reach the views.
        return FragmentCashbackInfoBinding.inflate(inflater).let {
            binding = it
            it.root
        }
    }
}
