/*
 * Serves as the entry screen for investments, where the view model decides which flow to start and
 * this fragment turns each resulting LiveData event into a navigation, a walkthrough or a
 * disclaimer page. The first request goes out in onViewCreated with the splash container and the
 * fragmentInStack flag, and liveObserve then attaches every observer to the view lifecycle, so
 * values already posted arrive once the view is active. Rating data fills the presentation texts,
 * a two-option radio group and the partner rows list. The radio choice sets toPreSign, which the
 * main button reads both to store the education flag in RatingSession and to pick its destination.
 */
package it.hype.app.ui.investments.entrypoint

import android.content.Intent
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
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.FragmentEntryPointInvestmentBinding
import it.hype.app.databinding.GenericHypeRowBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.getdocuments.StartGetDocumentsActivity
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.ResultType
import it.hype.app.util.fromHtml
import it.hype.app.util.hypeColor
import it.hype.app.util.load
import it.hype.core.model.vo.investments.Row
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.risparmi.GoalLight
import it.hype.core.repository.investments.RatingSession

/**
 * View binding comes from the ViewBindingHolderImpl delegate, initialised in onCreateView and read
 * through the nullable binding property.
 */
class EntryPointFragment : Fragment(),
    ViewBindingHolder<FragmentEntryPointInvestmentBinding> by ViewBindingHolderImpl() {

    private val viewModel: EntryPointViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val args: EntryPointFragmentArgs by navArgs()

    /**
     * Stays false until a radio option is chosen, and becomes true only for index 0, so the
     * button's education branch is the default.
     */
    private var toPreSign = false

    /**
     * Built lazily on first access in onViewCreated and renders only Row items, each as a link row
     * whose tap opens the partner presentation with that row's title and description.
     */
    private val docAdapter by lazy {
        GenericHypeAdapter.create<Any>().register(R.layout.generic_hype_row, Row::class.java) { d, inj ->
            val row = d as Row
            GenericHypeRowBinding.bind(inj.holder.itemView).element.apply {
                title = row.title
                right(
                    type = HypeRow.Type.LINK,
                    amount = row.textLink
                )
                margin16 = true
                action = {
                    findNavController().navigate(
                        EntryPointFragmentDirections.toPartnerPresentation(
                            title = row.title,
                            description = row.description
                        )
                    )
                }
            }
        }
    }

    // True when this fragment sits in the child fragment manager of the activity's first fragment
    private val fragmentInStack: Boolean
        get() {
            // The result is false whenever any step of the chain is null, for example when the
            // fragment is detached from its activity.
            return activity?.supportFragmentManager?.fragments?.get(0)?.childFragmentManager?.fragments?.contains(
                this
            ) == true
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return initBinding(FragmentEntryPointInvestmentBinding.inflate(inflater), this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag and splash container let the view model choose between the walkthrough, splash
        // and rating paths. The same call is repeated when the walkthrough's main action is
        // pressed.
        viewModel.getInvestmentsWtOrRating(fragmentInStack, binding?.splashContainer)

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        mainViewModel.getCRMGenericDisclaimer(
            event = CrmGenericDisclaimerEvent.INVESTMENTS_DEPOSITS_EVENT
        )

        binding?.button?.setOnClickListener {
            // The education flag is always the inverse of toPreSign and is written before
            // navigating, so the destination screen can read it.
            RatingSession.setEducation(!toPreSign)
            findNavController().navigate(
                when {
                    toPreSign -> EntryPointFragmentDirections.toPreSignFragment()
                    else -> EntryPointFragmentDirections.toEducationBedFragment()
                }
            )
        }

        binding?.docsList?.adapter = docAdapter
        liveObserve()
    }

    private fun liveObserve() {
        // The loading state is forwarded straight to the activity-wide loader.
        viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        // Each error message becomes the description of a KO result screen.
        viewModel.liveError.observe(viewLifecycleOwner) {
            findNavController(
            ).navigate(
                EntryPointFragmentDirections.toInvestmentResult(
                    type = ResultType.KO,
                    title = getString(R.string.richiesta_negata),
                    description = it,
                    buttonText = getString(R.string.understand)
                )
            )
        }
        // Confirming the walkthrough dismisses it and asks the view model again, so the flow can
        // continue, while cancelling it also leaves this screen.
        viewModel.walkThrough.observe(viewLifecycleOwner) {
            GenericWalkThroughFragment.fromWtBean(
                activity = requireActivity(),
                list = it,
                onAction = { wt ->
                    wt.dismiss()
                    viewModel.getInvestmentsWtOrRating(fragmentInStack, binding?.splashContainer)
                },
                cancelWt = { wt ->
                    wt.dismiss()
                    findNavController(
                    ).navigateUp()
                }
            )
                .show(activity?.supportFragmentManager!!)
        }
        viewModel.liveSplash.observe(viewLifecycleOwner) {
            // When the splash has no background colour, white is used as the tint.
            binding?.splashContainer?.background = binding?.splashContainer?.background?.hypeColor(
                it.backgroundColor?: "#FFFFFF"
            )
            binding?.logo?.load(it.imageUrl)
        }
        viewModel.liveNavigateToDisclaimerBed.observe(viewLifecycleOwner) {
            findNavController().navigate(EntryPointFragmentDirections.toRatingDisclaimer())
        }
        // The pair holds a disclaimer page and a flag. This screen is left first, then the page's
        // action content chooses what follows: a page that opens the document-update activity, the
        // fund list or another back step, or a plain disclaimer for any other content.
        viewModel.liveNavigateToDisclaimerClassic.observe(viewLifecycleOwner) {
            findNavController().navigateUp()

            if (it.first.action?.content == "OPEN_UPDATE_DOC") {

                // The activity is kept in a local so that the page's custom action can start
                // StartGetDocumentsActivity from it later.
                val hostActivity = activity
                hostActivity?.supportFragmentManager?.let { fm ->

                    GenericDisclaimerPage.getInstance(
                        page = it.first,
                        customAction = { page ->
                            hostActivity?.let { act ->
                                act.startActivity(
                                    Intent(
                                        act,
                                        StartGetDocumentsActivity::class.java
                                    )
                                )
                            }
                            page.dismiss()
                        }
                    ).show(fm)
                }


            } else if (it.first.action?.content == "PENDING_DOC_ACTION") {
                // Only a true flag opens the fund list; otherwise the back step is repeated.
                if (it.second) {
                    findNavController().navigate(
                        args.goalId?.let { goalId ->
                            EntryPointFragmentDirections.toListFoundsFragment(
                                GoalLight(
                                    id = goalId,
                                    amount = args.amount.toDouble()
                                )
                            )
                        } ?: EntryPointFragmentDirections.toListFoundsFragment(null)
                    )
                } else {
                    findNavController().navigateUp()
                }
            } else {

                activity?.supportFragmentManager?.let { fm ->
                    GenericDisclaimerPage.getInstance(it.first).show(fm)
                }
            }
        }
        // An update signal for the questionnaire jumps straight to its screen.
        viewModel.liveIsUpdateQar.observe(viewLifecycleOwner) {
            findNavController().navigate(
                EntryPointFragmentDirections.toQar(),
            )
        }
        // The primary action of this page leads to the fund type selector, and the secondary
        // action leaves this screen. Both dismiss the page first.
        viewModel.liveIsChooseTypeFound.observe(viewLifecycleOwner) {
            GenericDisclaimerPage.getInstance(
                page = it,
                customAction = { page ->
                    page.dismiss()
                    findNavController(
                    ).navigate(EntryPointFragmentDirections.selectorFoundFragment())
                },
                customSecondaryAction = { page ->
                    page.dismiss()
                    findNavController().navigateUp()
                }
            ).show(requireActivity().supportFragmentManager)
        }
        // With a goalId argument the fund list gets a GoalLight carrying that id and the amount
        // converted to Double; without one it is opened with null.
        viewModel.liveIsActive.observe(viewLifecycleOwner) {
            findNavController().navigate(
                args.goalId?.let { goalId ->
                    EntryPointFragmentDirections.toListFoundsFragment(
                        GoalLight(
                            id = goalId,
                            amount = args.amount.toDouble()
                        )
                    )
                } ?: EntryPointFragmentDirections.toListFoundsFragment(null)
            )
        }
        // The button and the scroll content are shown only once this event arrives.
        viewModel.liveIsNew.observe(viewLifecycleOwner) {
            binding?.button?.visibility = View.VISIBLE
            binding?.scroll?.visibility = View.VISIBLE
        }
        viewModel.liveRating.observe(viewLifecycleOwner) {
            binding?.hypeappbar?.title = it.title
            binding?.founds?.title = it.presentation?.founds?.title
            binding?.foundsDesc?.setText(it.presentation?.founds?.description?.fromHtml())
            binding?.what?.title = it.presentation?.what?.title
            // The two radio labels come from the first and second radioGroup entries in that
            // order, matching indexes 0 and 1 that the check listener reads.
            binding?.whatRadio?.firstValueText = (it.presentation?.what?.radioGroup?.get(0)?.radio)
            binding?.whatRadio?.secondValueText = (it.presentation?.what?.radioGroup?.get(1)?.radio)
            // Any check enables the button, and index 0 selects the pre-sign route.
            binding?.whatRadio?.setOnItemChecked { id ->
                binding!!.button.isEnabled = true
                toPreSign = id == 0
            }
            // Handles a selection that already exists when rating data arrives, so the button
            // state and toPreSign match it without a new check.
            binding?.whatRadio?.let { radioGroup ->
                if (radioGroup.getSelectedIndex() > -1) {
                    binding!!.button.isEnabled = true
                    toPreSign = radioGroup.getSelectedIndex() == 0
                }
            }
            binding?.who?.title = it.presentation?.who?.title
            binding?.whoDesc?.setText(it.presentation?.who?.description?.fromHtml())
            // Missing rows give an empty list, which clears the partner list.
            docAdapter.updateData(it.presentation?.rows?: emptyList())
        }
    }
}
