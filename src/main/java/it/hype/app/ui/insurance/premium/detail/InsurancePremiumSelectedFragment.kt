/*
 * Shows the details of one insurance coverage that comes in through the navigation arguments. The
 * details are a toolbar title, an assistance row, a description and an action button. Tapping the
 * button asks the view model for disclaimer data by URL. When that live data emits a non-null
 * page, a disclaimer dialog opens, and its custom action writes an email from the coverage's email
 * fields and the user's profile name. Live data for loading and generic errors drives the loader's
 * visibility and toasts. All observers and view setup are attached in onViewCreated.
 */
package it.hype.app.ui.insurance.premium.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.LayoutPremiumCoverageBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.browser
import it.hype.app.util.dial
import it.hype.app.util.email
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setCollapsingToolbar
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.ActionType
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.oldcore.data.DataStorage
import org.apache.commons.text.StringEscapeUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class InsurancePremiumSelectedFragment : Fragment(),
    ViewBindingHolder<LayoutPremiumCoverageBinding> by ViewBindingHolderImpl() {

    private val viewModel: InsurancePremiumSelectedViewModel by viewModel()
    private val args: InsurancePremiumSelectedFragmentArgs by navArgs()

    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view and are registered
     * again each time onViewCreated runs.
     */
    private fun bindObservable() {
        viewModel.liveLoading.observe(viewLifecycleOwner) {
            binding?.loaderView?.setVisible(it)
        }
        viewModel.liveDisclaimerData.observe(viewLifecycleOwner) {
            it?.let { showDisclaimer(it) }
        }
        viewModel.liveGenericError.observe(viewLifecycleOwner) {
            showToast(it)
        }
    }

    private fun showDisclaimer(disclaimerData: DisclaimerPage) {
        // The subject is the coverage subject, then the user's last name and first name, each
        // uppercased with the default locale and separated by single spaces. A missing address or
        // body is passed as an empty string.
        val disclaimer = GenericDisclaimerPage.getInstance(
            disclaimerData,
            "",
            customAction = {
                activity?.let { activity ->
                    activity.email(
                        address = args.coverage.email?.to ?: "",
                        subject = args.coverage.email?.subject + " " + DataStorage.userProfile?.lastname?.uppercase(Locale.getDefault()) + " " + DataStorage.userProfile?.firstname?.uppercase(Locale.getDefault()),
                        body = args.coverage.email?.body ?: ""
                    )
                }
            }
        )
        disclaimer.show(requireActivity().supportFragmentManager)
    }

    // Falls back to the raw description when it cannot be unescaped
    private fun unescapeDescription(): String? {
        // A null description gives null text. Otherwise escape sequences such as a written
        // backslash followed by n become a real newline.
        return args.coverage.description?.let {
            try {
                StringEscapeUtils.unescapeJava(it)
            } catch (e: Throwable) {
                it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = initBinding(LayoutPremiumCoverageBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindObservable()
        setCollapsingToolbar(
            titleId = args.coverage.title,
        )
        // Every view access uses a safe call on the nullable binding, so a step is skipped if the
        // binding is not there.
        binding?.openAccident?.apply {
            setText(args.coverage.button)
            setOnClickListener {
                viewModel.getDisclaimerData(args.coverage.disclaimerUrl)
            }
        }
        binding?.row?.apply {
            left(
                drawable = args.coverage.assistance?.iconId.getHypeDrawable(),
                background = R.drawable.circle_spyro_alpha_20
            )
            title = args.coverage.assistance?.title
            subtitle = args.coverage.assistance?.subtitle
            // The assistance type is resolved through ActionType.getType, and a missing type
            // becomes an empty string. Only WEB opens the browser. DIAL and every other type dial
            // the value.
            action = {
                when (ActionType.getType(args.coverage.assistance?.type ?: "")) {
                    ActionType.DIAL -> activity?.dial(
                        args.coverage.assistance?.value ?: ""
                    )
                    ActionType.WEB -> activity?.browser(url = args.coverage.assistance?.value ?: "")
                    else -> activity?.dial(
                        args.coverage.assistance?.value ?: ""
                    )
                }
            }
        }
        binding?.coverageDetail?.text = unescapeDescription()
    }
}
