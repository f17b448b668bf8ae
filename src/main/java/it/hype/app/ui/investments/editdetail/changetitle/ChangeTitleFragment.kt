/*
 * Lets the user rename an investment fund: the screen opens with the current title from the
 * navigation arguments and sends the edited title to the view model. The save button is enabled
 * only while the text is a valid change. The view model's loading, error and title-changed streams
 * drive the activity-wide loader, a toast and the return to the previous screen. Observers follow
 * the view's lifecycle, so they are re-registered each time the view is recreated.
 */
package it.hype.app.ui.investments.editdetail.changetitle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentChangeTitleBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.investments.editdetail.EditInvestmentDetailViewModel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.showToast
import it.hype.core.repository.investments.EditFundSession

class ChangeTitleFragment : Fragment(), ViewBindingHolder<FragmentChangeTitleBinding> by ViewBindingHolderImpl() {

    // ---------------------------------------------------------------------------------------------
    // Reference
    // ---------------------------------------------------------------------------------------------

    private val viewModel by viewModels<EditInvestmentDetailViewModel>()
    /**
     * Scoped to the host activity, so the loader it shows is shared with other screens of that
     * activity.
     */
    private val mainViewModel by activityViewModels<MainActivityViewModel>()
    private val args: ChangeTitleFragmentArgs by navArgs()
    // ---------------------------------------------------------------------------------------------
    // UI methods
    // ---------------------------------------------------------------------------------------------

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = initBinding(FragmentChangeTitleBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            changeTitleHypeappbar?.let { hypeAppBar ->
                hypeAppBar.title = getString(R.string.modifica)
                hypeAppBar.setNavigationOnClickListener {
                    findNavController().navigateUp()
                }
            }
        }

        bindObservable()

        // The field is prefilled before the text listener below is attached.
        binding?.changeTitleFund?.text = args.title

        binding?.changeTitleSaveButton?.let { hypeBottomButton ->
            hypeBottomButton.enableButton(false)
            // Sends the fund's contract id together with the current text, using an empty string
            // when the text is null.
            hypeBottomButton.actionBlueButton = {
                viewModel.changeName(EditFundSession.getContractId(), binding!!.changeTitleFund.text ?: "")
            }
        }
        binding?.changeTitleFund?.let { inputField ->
            // Saving is allowed only for a non-blank title that differs from the current one
            inputField.onAfterTextChanged { textChanged ->
                binding!!.changeTitleSaveButton.enableButton(textChanged.isNotBlank() && textChanged != args.title)
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Private methods
    // ---------------------------------------------------------------------------------------------

    private fun bindObservable() {
        // Each loading value is forwarded unchanged to the activity's loader.
        viewModel.liveEditFundLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        // Any error emission shows the same network-error toast whatever its content.
        viewModel.liveEditFundError.observe(viewLifecycleOwner) { showToast(R.string.errore_rete) }
        // The rename completed, so the screen closes by navigating up.
        viewModel.eventTitleChanged.observe(viewLifecycleOwner) { findNavController().navigateUp() }
    }
}
