/*
 * Fragment that shows the consolidation walkthrough. Once its view exists, it attaches to a
 * presenter taken from its Koin fragment scope and requests the address and slides. On success it
 * places a walkthrough fragment in its own FrameLayout. Finishing the walkthrough navigates to the
 * InviaBitcoin destination with the address, and cancelling navigates up. Detaching in
 * onDestroyView stops results from arriving after the view is gone.
 */
package it.hype.app.mvp.evrovex.inviabitcoin.consolida

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import it.hype.app.R
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.CONTAINER_ID_KEY
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.keptContainerId
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.showToast
import it.hype.core.model.vo.WalkThroughSlide
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class ConsolidaWalkThrough : Fragment(), ConsolidaView, KoinScopeComponent, AndroidScopeComponent {
    override val scope: Scope by fragmentScope()
    private val presenter: ConsolidaPresenter by inject()
    /**
     * Id of the FrameLayout: NO_ID until onCreateView assigns it, then written into the saved
     * state.
     */
    private var containerId = View.NO_ID

    override fun loading(show: Boolean) {
        // The loader belongs to the host activity, so this fragment expects to be hosted by
        // MainActivity.
        val mainActivity = (activity as MainActivity)
        mainActivity.showLoader(show)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setSoftKeyboardVisibility(this, false)
        // A bare FrameLayout with a generated id serves as the container for the walkthrough
        // fragment; the id is kept for this fragment's life, so a walkthrough brought back with a
        // new view finds its container. Returns null when there is no container.
        return container?.context?.let {
            FrameLayout(it).apply {
                containerId = keptContainerId(containerId, savedInstanceState)
                id = containerId
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under CONTAINER_ID_KEY, which keptContainerId receives through savedInstanceState
        // when the view is created again.
        outState.putInt(CONTAINER_ID_KEY, containerId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Counterpart of subscribe in onViewCreated. It drops the view reference and disposes the
        // pending request.
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attach before requesting, so that loading(true) and the result reach this fragment.
        presenter.subscribe(this)
        presenter.getConsolidaWT()
    }

    override fun showConsolidaWT(myAddress: String, wt: List<WalkThroughSlide>) {
        // Both callbacks navigate through this.view, so once the view is gone they do nothing.
        val genericWt = GenericWalkThroughFragment.fromWtBean(
                activity as AppCompatActivity, wt,
                onAction = {
                    this.view?.findNavController()?.navigate(ConsolidaWalkThroughDirections.toInviaBitcoinFragment(address = myAddress))
                },
                skipVisible = true,
                cancelWt = { this.view?.findNavController()?.navigateUp() }
        )
        // Added through this fragment's child fragment manager into its FrameLayout. Nothing
        // is added once the view is gone.
        view?.let { childFragmentManager.beginTransaction() }?.let { transaction ->
            view?.id?.let {
                // replace with TAG means a repeated result swaps in the new walkthrough instead of
                // stacking a second one in the container.
                transaction.replace(it, genericWt, GenericWalkThroughFragment.TAG)
                transaction.commit()
            }
        }
    }

    override fun showError() {
        // Only a generic message is shown; the presenter has already logged the cause.
        showToast(R.string.errore_generico)
    }
}

