package it.hype.app.mvp.bonificov2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import it.hype.app.R
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.showToast
import it.hype.core.model.vo.DisclaimerPage
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

/**
 * Shows the transfer disclaimer. Each onStart attaches the fragment to the presenter and requests
 * data, and each onStop detaches it, so results only arrive between the two. The presenter calls
 * back into showData, loading and error. loading drives the activity-wide view model's loader, and
 * error shows a network-error toast. The fragment's view is a bare FrameLayout built in code, and
 * showData adds a GenericDisclaimerPage into it as a child fragment.
 */
class DisclaimerBonificoUpgrade : Fragment(), BonificoDisclaimerView, KoinScopeComponent, AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private val presenter: DisclaimerBonificoPresenter by inject()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    // The frame's id, kept for the fragment's life so the pages find it again when the view comes back
    private val containerId = View.generateViewId()

    override fun error() {
        activity?.showToast(R.string.errore_rete)
    }

    override fun loading(show: Boolean) {
        mainViewModel.showLoader(show)
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
        presenter.getData()
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun showData(disclaimer: DisclaimerPage) {
        val disclaimerPage: GenericDisclaimerPage = GenericDisclaimerPage.getInstance(
            page = disclaimer,
            tagPOEMixpanel = hashMapOf(
                "point_of_engagement" to "BONIFICI_AGEVOLATI"
            ),
        )
        // The page goes into this fragment's own FrameLayout through its child fragment manager.
        // If this fragment has no view, nothing is committed.
        childFragmentManager.beginTransaction().run {
            view?.let {
                add(it.id, disclaimerPage, GenericDisclaimerPage.TAG)
                commit()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout? {
        // With no parent container this returns null and the fragment has no view, so showData
        // then commits nothing.
        return container?.context?.let {
            FrameLayout(it).apply {
                id = containerId
            }
        }
    }

}
