/*
 * Shows the investment pre-sign screen from data held in RatingSession: an app bar title, an
 * optional splash, a list of document links and a checklist of consents. The confirm button is
 * enabled only once the number of checked consents equals the number of consents shown. Pressing
 * it asks PreSignViewModel for a disclaimer page, whose primary action starts registration, and a
 * registration result moves on to the next screen. Network errors leave the investment flow, and
 * backend errors open a KO result screen.
 */
package it.hype.app.ui.investments.presign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.CheckRowBinding
import it.hype.app.databinding.FragmentPreSignBinding
import it.hype.app.databinding.GenericHypeRowBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.ResultType
import it.hype.app.util.browser
import it.hype.app.util.fromHtml
import it.hype.app.util.hypeColor
import it.hype.app.util.load
import it.hype.app.util.showToast
import it.hype.app.util.toDp
import it.hype.core.model.vo.investments.CheckboxGroup
import it.hype.core.model.vo.investments.DocPreSign
import it.hype.core.model.vo.investments.Row
import it.hype.core.repository.investments.RatingSession

class PreSignFragment : Fragment(),
    ViewBindingHolder<FragmentPreSignBinding> by ViewBindingHolderImpl() {

    /**
     * Number of consent checkboxes currently checked. It is compared with numOfCheckBox, the total
     * set in preSignInflate, to decide whether the button is enabled.
     */
    private var checkRowCounter = 0
    private var numOfCheckBox = 0

    internal val viewModel: PreSignViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentPreSignBinding.inflate(inflater), this)
    }

    /**
     * Built lazily on first use. Each Row becomes a link row showing textLink on the right;
     * tapping it opens the row URL in the browser, with a null URL passed as an empty string.
     */
    private val docAdapter: GenericHypeAdapter<Row> by lazy {
        GenericHypeAdapter.create<Row>()
            .register(R.layout.generic_hype_row, Row::class.java) { data, injector ->
                data as Row
                val binding = GenericHypeRowBinding.bind(injector.holder.itemView)

                binding.element.title = data.title
                binding.element.right(HypeRow.Type.LINK, amount = data.textLink)
                binding.element.margin16 = true
                binding.element.action = {
                    activity?.browser(data.url ?: "")
                }
            }
    }

    /**
     * Each CheckboxGroup shows its HTML text. Tapping the text opens the portability popup only
     * when detail is non-null. Every checkbox toggle is passed to checkRows.
     */
    private val consentsAdapter: GenericHypeAdapter<CheckboxGroup> by lazy {
        GenericHypeAdapter.create<CheckboxGroup>()
            .register(R.layout.check_row, CheckboxGroup::class.java) { data, injector ->
                data as CheckboxGroup
                val binding = CheckRowBinding.bind(injector.holder.itemView)

                binding.text.text = data.text?.fromHtml()
                binding.text.setOnClickListener {
                    data.detail?.let { detail ->
                        PreSignFragmentDirections.toPortabilityPopup(detail).run(
                            findNavController()::navigate
                        )
                    }

                }
                binding.check.setOnCheckedChangeListener { buttonView, isChecked ->
                    checkRows(isChecked)
                }
            }
    }

    /**
     * Updates the counter from each toggle rather than from item state. With 3 consents, two
     * checks give 2 ≠ 3, so the button stays disabled; the third check gives 3 = 3 and enables it;
     * unchecking any one disables it again.
     */
    internal fun checkRows(isChecked: Boolean) {
        if (isChecked)
            checkRowCounter++
        else
            checkRowCounter--
        binding?.button?.isEnabled = checkRowCounter == numOfCheckBox
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they are removed along with the view.
     */
    private fun liveObserve() {
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)

        viewModel.error.observe(viewLifecycleOwner) {
            // On a network error, a toast is shown and navigation leaves the investment flow.
            showToast(R.string.errore_rete)
            PreSignFragmentDirections.outOfInvestiment().run(findNavController()::navigate)
        }
        // The error is destructured into title and description, and a null title becomes an empty
        // string.
        viewModel.beError.observe(viewLifecycleOwner) { (title, description) ->
            findNavController().navigate(
                PreSignFragmentDirections.actionRefundFragmentToInvestmentResult(
                    ResultType.KO,
                    title.orEmpty(),
                    description,
                    getString(R.string.understand)
                )
            )
        }

        // The disclaimer is shown on the activity's fragment manager. Its primary action dismisses
        // the dialog and calls register; the secondary action only dismisses it.
        viewModel.liveIsChooseTypeFound.observe(viewLifecycleOwner) { page ->
            val dialog = GenericDisclaimerPage.getInstance(
                page,
                customAction = {
                    it.dismiss()
                    viewModel.register()
                },
                customSecondaryAction = {
                    it.dismiss()
                },
            )
            requireActivity().supportFragmentManager.let(dialog::show)
        }

        // The registration result is passed on as the navigation argument.
        viewModel.registered.observe(viewLifecycleOwner) {
            findNavController().navigate(PreSignFragmentDirections.selectorFoundFragment(it))
        }
    }

    /**
     * Every input is nullable. When docPreSign is null, both lists are emptied and numOfCheckBox
     * becomes 0.
     */
    private fun preSignInflate(title: String?, docPreSign: DocPreSign?) {
        binding?.hypeappbar?.title = title

        docPreSign?.minimizedSplash?.let { minimizedSplash ->

            // Style Background
            binding?.splashContainer?.background = binding?.splashContainer?.background?.let {
                // Tints the existing background, falling back to white when no colour is given.
                it.hypeColor(minimizedSplash.backgroundColor ?: "#FFFFFF")
            }

            // height splash
            binding?.splashContainer?.let {
                val params = it.layoutParams
                // A null heightEnd sets the height to 0, which collapses the splash.
                params.height = minimizedSplash.heightEnd?.toDp()?.toInt() ?: 0

                it.layoutParams = params
            }

            binding?.logo?.let {
                it.load(minimizedSplash.imageURL)
            }
        }

        binding?.docPreSign?.title = docPreSign?.info?.title
        binding?.docPreSignDesc?.text = docPreSign?.info?.description

        docAdapter.updateData(docPreSign?.rows ?: emptyList())

        binding?.consents?.title = docPreSign?.consents?.title

        val checkboxGroup = docPreSign?.consents?.checkboxGroup ?: emptyList()
        numOfCheckBox = checkboxGroup.size
        // The counter is reset together with the total so the comparison in checkRows starts from
        // a consistent state when the data is reloaded.
        checkRowCounter = 0
        consentsAdapter.updateData(checkboxGroup)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setNavigationOnClickListener { findNavController().navigateUp() }

        binding?.docsList?.adapter = docAdapter
        binding?.consentsList?.adapter = consentsAdapter

        // Data comes from RatingSession, not from fragment arguments. If the session holds
        // nothing, the screen shows empty lists.
        preSignInflate(RatingSession.getTitle(), RatingSession.getDocPreSign())

        binding?.button?.setOnClickListener {
            viewModel.showDisclaimer()
        }

        liveObserve()
    }
}
