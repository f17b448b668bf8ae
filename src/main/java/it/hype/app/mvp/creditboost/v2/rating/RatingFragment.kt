/*
 * Shows a checklist of FieldChecked rows from RatingPresenter and lets the user continue to a
 * disclaimer screen. onStart attaches the presenter and asks for data. The presenter then calls
 * back loader, showRating, showTitleSubtitle, showDisclaimer and showButton to fill the screen.
 * showDisclaimer stores a DisclaimerPage that the continue button reads later, so a tap navigates
 * only if a non-null page arrived before it.
 */
package it.hype.app.mvp.creditboost.v2.rating

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeActionMenuRow
import it.hype.app.components.dls.menuAdHoc
import it.hype.app.databinding.FragmentRatingCreditBoostBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.genericdisclaimer.GenericDisclaimer
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.browser
import it.hype.core.model.vo.DisclaimerPage
import it.hype.app.mvp.model.creditboost.v2.FieldChecked

class RatingFragment : Fragment(), RatingView,ViewBindingHolder<FragmentRatingCreditBoostBinding> by ViewBindingHolderImpl() {

    /**
     * Created once per fragment instance and reused across start/stop cycles; it is attached in
     * onStart and detached in onStop.
     */
    private val presenter by lazy { RatingPresenter() }
    /**
     * Stays null until showDisclaimer supplies a page; while it is null the continue button does
     * nothing.
     */
    private var disclaimerPage: DisclaimerPage? = null

    /**
     * Enabled from construction, so while it is registered a back press goes to the loans menu
     * instead of popping the back stack.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigate(R.id.action_ratingFragment_to_loansMenuFragment)
        }
    }

    /**
     * Binds every FieldChecked item to layout_rate_row, where a HypeActionMenuRow shows the title,
     * icon, optional link and optional subtitle.
     */
    private val mAdaper: GenericHypeAdapter<Any> by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.layout_rate_row, FieldChecked::class.java) { d, injector ->
                val data = d as FieldChecked
                injector.with(R.id.row) { row: HypeActionMenuRow ->
                    // Row type: 8 plain, 9 with action, 10 with extended description
                    row.subtitle = ""
                    // Each bind resets subtitle, type and listener first, because recycled views
                    // keep the last item's state; otherwise a row without an action could keep an
                    // old click listener.
                    row.setRowType(8)
                    row.setOnClickListener(null)

                    row.title = data.description

                    // A value of true shows ic_state_alert; false or null shows the orange check
                    // icon.
                    row.icon = (
                        if (data.value == true)
                            R.drawable.ic_state_alert
                        else
                            R.drawable.icon_check_alert_orange
                    )

                    // A non-null action makes the whole row open that link in the browser.
                    data.action?.also { action ->
                        row.setRowType(9)
                        row.setOnClickListener {
                            activity?.browser(action)
                        }
                    }


                    // This check runs last, so it overrides type 9: an item with both an action
                    // and a non-empty extended text gets type 10 with the subtitle and still keeps
                    // the link listener. An empty string is skipped.
                    data.descriptionExtended?.takeIf { !it.isNullOrEmpty() }?.also {
                        row.setRowType(10)
                        row.subtitle = it
                    }
                }
            }
    }

    override fun loader(show: Boolean) {
        (activity as MainActivity).showLoader(show)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return initBinding(FragmentRatingCreditBoostBinding.inflate(inflater), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        onBackPressedCallback.remove()
    }

    override fun onStart() {
        super.onStart()
        // The presenter is subscribed before getData, so it has a view to call back into when
        // results arrive.
        presenter.subscribe(this)
        presenter.getData()
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering with viewLifecycleOwner limits the back override to the lifetime of the
        // view.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            onBackPressedCallback
        )

        binding?.hypeappbar?.apply {

            title = getString(R.string.verifica_profilo)

            setNavigationOnClickListener {
                findNavController().navigateUp()
            }

            // The FAQ icon opens CreditBoostFragment with a fixed string argument.
            toolbarLayout?.menuAdHoc(
                R.drawable.icon_faq,
            ) {
                findNavController().navigate(
                    RatingFragmentDirections.actionRatingFragmentToCreditBoostFragment("position_keeping_action")
                )
            }
        }

        binding?.recycler?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdaper
        }
    }

    override fun showButton(daFare: String?) {
        binding?.btnProsegui?.apply {

            // Only whether daFare is null matters here; its text is not used.
            enableButton(daFare != null)

            actionBlueButton = {
                disclaimerPage?.let {
                    // The page is stored in a static field before the deep-link navigation, so the
                    // disclaimer screen reads it from there and not from navigation arguments.
                    GenericDisclaimer.genericdisclaimer = GenericDisclaimerPage.getInstance(
                        it,
                        getString(R.string.credit_boost), "ATTIVA_CREDIT_BOOST"
                    )
                    findNavController().navigate(
                        Uri.parse("android-app:/it.hype.app/generalDisclaimer")
                    )
                }
            }
        }
    }

    override fun showDisclaimer(disclaimerPage: DisclaimerPage?) {
        this.disclaimerPage = disclaimerPage
    }

    override fun showRating(date: List<FieldChecked>?) {
        // Replaces the whole adapter list with the presenter's result.
        mAdaper.updateData(date!!)
    }

    override fun showTitleSubtitle(title: String, subtitle: String, supportString: String, supportUrl: String) {
        binding?.apply {
            hypeTitle?.title = title
            description?.text = subtitle
            // Tapping the support text opens supportUrl in the browser.
            support?.apply {
                text = supportString
                setOnClickListener {
                    activity?.browser(supportUrl)
                }
            }
        }
    }
}
