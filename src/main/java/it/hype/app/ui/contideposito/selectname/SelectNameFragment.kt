/*
 * Lets the user name a deposit account by typing it or by tapping one of the keyword chips passed
 * in the navigation arguments. The continue button is enabled only while the text is not blank.
 * While it is blank, taps on a container around the button are tracked with a separate event. The
 * chip listener and the text watcher keep the chips and the text in step, with the fromChips flag
 * stopping them from re-triggering each other. Continue calls SelectNameViewModel.create, and its
 * loading, error and create LiveData drive the activity loader, the error result screen or the
 * consent screen.
 */
package it.hype.app.ui.contideposito.selectname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import it.hype.app.R
import it.hype.app.databinding.ChipBinding
import it.hype.app.databinding.FragmentSelectNameContiBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.ResultType
import it.hype.core.repository.contideposito.ContiDepositoSession
import it.hype.core.repository.contideposito.ContractSignMixPanelSession
import timber.log.Timber

class SelectNameFragment : Fragment(), ViewBindingHolder<FragmentSelectNameContiBinding> by ViewBindingHolderImpl() {
    private val viewModel: SelectNameViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    private val args by navArgs<SelectNameFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentSelectNameContiBinding.inflate(inflater), this)
    }

    // Set when the input text is filled from a chip, so the text watcher skips syncing the chips once
    private var fromChips = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            hypeappbar.apply {
                title = getString(R.string.chiami_deposito)
                setNavigationOnClickListener { findNavController().navigateUp() }
            }
            // Each chip's view id is its keyword's index, so the text watcher below can find a
            // chip with findViewById(index).
            args.keywords.forEachIndexed { index, s -> addChip(s, index) }
            btnProsegui.apply {
                // Records the "si" tracking event before creating. A null input text is sent as an
                // empty string, and a missing session processId is sent the same way.
                actionBlueButton = {
                    HypeMixPanel.track(
                        "CONTI_DEPOSITO_INSERIMENTO_TITOLO",
                        hashMapOf("titolo_inserito" to "si")
                    )
                    viewModel.create(binding!!.inputName.text ?: "", ContiDepositoSession.processId ?: "")
                }
                // The link text is cut out of the footer text because it is shown separately
                // through descriptionLink. For example, "Read more here" with link "here" leaves
                // "Read more ".
                val descriptionWithoutLink = args.footerDescription?.text?.let { text ->
                    text.replace(args.footerDescription?.link ?: "", "")
                }
                description = descriptionWithoutLink

                descriptionLink = args.footerDescription?.link
                // Tapping the link opens a dialog with the footer's dialog title and body, each
                // falling back to an empty string when absent.
                descriptionLinkAction = {
                    findNavController().navigate(
                        SelectNameFragmentDirections.toPortabilityDialog(
                            title = args.footerDescription?.dialogTitle ?: "",
                            body = args.footerDescription?.dialogBody ?: ""
                        )
                    )
                }
            }
            // This container is only visible while the input is blank, so it records the "no"
            // event only when the disabled button is tapped.
            btnDisabledTrackContainer.setOnClickListener {
                Timber.d("track titolo inserito no")
                HypeMixPanel.track(
                    "CONTI_DEPOSITO_INSERIMENTO_TITOLO",
                    hashMapOf("titolo_inserito" to "no")
                )
            }
            bindObservable()
            // checkedId is View.NO_ID when the checked chip is cleared. In that case the text is
            // left unchanged. Otherwise the chip's text is copied in and the cursor is moved to
            // the end.
            chipsName.setOnCheckedChangeListener { group, checkedId ->
                if (checkedId != View.NO_ID) {
                    val chip = group.findViewById<Chip>(checkedId)
                    fromChips = true
                    binding!!.inputName.text = chip?.text?.toString()
                    binding!!.inputName.setSelection(binding!!.inputName.text?.length ?: 0)
                }
            }

            binding!!.inputName.onAfterTextChanged {
                binding!!.btnProsegui.enableButton(!it.isNullOrBlank())
                if (it.isNotBlank()) {
                    binding!!.btnDisabledTrackContainer.visibility = View.GONE
                }
                if (it.isNullOrBlank()) {
                    binding!!.btnDisabledTrackContainer.visibility = View.VISIBLE
                }
                // A chip is checked only when the text equals its keyword exactly. When the change
                // came from a chip, the flag is cleared and the loop stops on its first pass, so
                // the chip group's own selection stays untouched.
                for ((index, s) in args.keywords.withIndex()) {
                    if (fromChips) {
                        fromChips = false
                        break
                    }
                    binding?.chipsName?.findViewById<Chip>(index)?.isChecked = it == s
                }
            }
        }
    }

    /**
     * The chip is appended to the group, so chip order follows keyword order.
     */
    private fun addChip(s: String, index: Int) {
        val chipView = ChipBinding.inflate(layoutInflater).chip
        chipView.text = s
        chipView.id = index
        binding?.chipsName?.addView(chipView)
    }

    private fun bindObservable() {
        // Each loading value goes straight to the activity's showLoader, so the loader is shared
        // with the host activity.
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        viewModel.error.observe(viewLifecycleOwner) {e ->
            findNavController().navigate(
                SelectNameFragmentDirections.toContiResult(
                    ResultType.KO,
                    getString(R.string.errore_rete),
                    description = e,
                    buttonText = getString(R.string.ok)
                )
            )
        }
        viewModel.create.observe(viewLifecycleOwner) {
            // The entered name is saved to the tracking session before navigating, with the
            // created result passed on as the destination argument.
            ContractSignMixPanelSession.setName(binding?.inputName?.text.toString())
            findNavController().navigate(
                SelectNameFragmentDirections.toInfoConsensiFragment(it)
            )
        }
    }

}
