/*
 * Shows a list of banks under a title and subtitle, and lets the user act on one through a
 * confirmation dialog. The three LiveData sources come from the constructor or, when those are
 * null, from the parent fragment's ConsentsManagementViewModel. The controller fills the list, and
 * its action callback opens the dialog. The positive button calls viewModel.revoca, and the list
 * that comes back through otherBanksDeleted is written into otherBanks, which redraws the list.
 */
package it.hype.app.ui.mmh.management.thirdpart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import it.hype.app.R
import it.hype.app.databinding.FragmentThirdPartBinding
import it.hype.app.generics.SingleLiveEvent
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivity
import it.hype.app.ui.mmh.management.ConsentsManagementViewModel
import it.hype.app.util.showToast
import it.hype.core.model.vo.bed.BEDModel
import kotlinx.coroutines.launch

class ThirdPartFragment(
    private val givenBanks: SingleLiveEvent<List<BEDModel>>?,
    private val givenTitle: SingleLiveEvent<String>?,
    private val givenSubtitle: SingleLiveEvent<String>?
) : Fragment(),
    ViewBindingHolder<FragmentThirdPartBinding> by ViewBindingHolderImpl() {

    /**
     * The system recreates the page through this constructor after a rotation or a restore; the
     * pager's values are gone then, so the page takes them from the consents screen that holds them.
     */
    constructor() : this(null, null, null)

    /**
     * Scoped to the parent fragment, so this page shares that view model instance;
     * requireParentFragment throws if the fragment has no parent.
     */
    private val consents by viewModels<ConsentsManagementViewModel>({ requireParentFragment() })
    /**
     * Lazy, so the parent lookup waits until onViewCreated reads it; a non-null given event always
     * takes precedence.
     */
    private val otherBanks by lazy { givenBanks ?: consents.otherBanks }
    private val titleOtherBank by lazy { givenTitle ?: consents.titleOtherBank }
    private val subtitleOtherBank by lazy { givenSubtitle ?: consents.subtitleOtherBank }
    private val viewModel: ThirdPartViewModel by viewModels()

    private val controller = ThirdPartController { action ->
        action.ui?.run {
            // A dialog opens only when action.ui is non-null; a missing CANCEL or ACTION button
            // leaves an empty label.
            AlertDialog.Builder(requireContext(), android.R.style.Theme_Material_Dialog_Alert)
                .setTitle(this.title)
                .setMessage(this.description)
                .setNegativeButton(this.buttons?.firstOrNull { it.type == "CANCEL" }?.title ?: "") { dialog, which ->
                    dialog.dismiss()
                }
                .setPositiveButton(this.buttons?.firstOrNull { it.type == "ACTION" }?.title ?: "") { _, _ ->
                    lifecycleScope.launch {
                        // Runs in the fragment's lifecycleScope, so it is cancelled if the
                        // fragment is destroyed; a missing parameter is passed as "".
                        viewModel.revoca(this@run.buttons?.firstOrNull { it.type == "ACTION" }?.action?.parameter ?: "")
                    }
                }
                .show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(FragmentThirdPartBinding.inflate(layoutInflater), this)
    }

    override fun onResume() {
        super.onResume()
        // Forces the page to be measured and laid out again each time it resumes.
        binding?.root?.requestLayout()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observers, so the first setData reaches a list that
        // is already showing.
        binding?.third?.adapter = controller.adapter
        otherBanks.observe(viewLifecycleOwner) {
            controller.setData(it)
        }
        titleOtherBank.observe(viewLifecycleOwner) {
            binding?.title?.text = it
        }
        subtitleOtherBank.observe(viewLifecycleOwner) {
            binding?.subtitle?.text = it
        }
        viewModel.error.observe(viewLifecycleOwner) {
            showToast(R.string.errore_generico)
        }
        viewModel.loader.observe(viewLifecycleOwner) {
            (activity as MainActivity).showLoader(it)
        }
        viewModel.otherBanksDeleted.observe(viewLifecycleOwner) {
            // Setting the value triggers the otherBanks observer above, which passes the new list
            // to controller.setData.
            otherBanks.value = it
        }

    }

}
