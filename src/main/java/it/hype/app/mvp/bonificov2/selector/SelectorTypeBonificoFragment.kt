/*
 * Screen for choosing the transfer type. Each time it starts, it asks the presenter for the
 * available types. With two or more types it fills the list. With none or one, or after any error,
 * it sets the ordinary type in the session and goes straight to the beneficiary screen. Tapping a
 * row stores its type in the session, tracks it, then either requests a disclaimer or navigates.
 * Pending requests are dropped in onStop.
 */
package it.hype.app.mvp.bonificov2.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentTypeBonificoBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.mvp.bonificov2.trackEventMixPanelBonifico
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericDisclaimerPage
import it.hype.core.model.vo.DisclaimerPage
import it.hype.core.model.vo.bonifico.BonificoRowModel
import it.hype.core.model.vo.bonifico.BonificoType
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class SelectorTypeBonificoFragment : Fragment(),
    SelectorBonificoView,
    KoinScopeComponent, AndroidScopeComponent,
    ViewBindingHolder<FragmentTypeBonificoBinding> by ViewBindingHolderImpl() {

    /**
     * The presenter below is resolved from this fragment-bound Koin scope.
     */
    override val scope: Scope by fragmentScope()

    internal val presenter: SelectorBonificoPresenter by inject()

    /**
     * Lazy, so the same adapter and its data survive view recreation while the fragment instance
     * lives.
     */
    private val selectorAdapter by lazy {
        SelectorAdapter { model ->
            SessionBonifico.type = model.type
            trackEventMixPanelBonifico("PAYMENT_BONIFICO", model.type)
            // A row with a non-blank disclaimer URL only opens the disclaimer and never navigates here.
            // Periodic types go to the periodic list, all others to the beneficiary screen.
            model.urlDisclaimer?.takeIf { it.isNotBlank() }?.let { url ->
                presenter.getDisclaimer(this, url)
            } ?: findNavController().navigate(
                if (model.type.isPeriodico())
                    SelectorTypeBonificoFragmentDirections.toPeriodicListFragment()
                else
                    SelectorTypeBonificoFragmentDirections.toBeneficiarioFragment()
            )
        }
    }

    private fun onlyOrdinario() {
        val ordinario = BonificoType.ORDINARIO
        SessionBonifico.type = ordinario
        trackEventMixPanelBonifico("PAYMENT_BONIFICO", ordinario)

        // Popping the selector inclusively removes it from the back stack. Back from the
        // beneficiary screen then skips this screen, which would otherwise reload and forward
        // again.
        findNavController().navigate(
            SelectorTypeBonificoFragmentDirections.toBeneficiarioFragment(),
            NavOptions.Builder().setPopUpTo(R.id.selectorTypeBonificoFragment, true)
                .build()
        )
    }

    override fun loadType(rowList: List<BonificoRowModel>) {
        // For example, three rows fill the list. One row or zero rows call onlyOrdinario, so a
        // lone row is never shown and ORDINARIO is used whatever its type.
        if (rowList.isEmpty().not() && rowList.size != 1) {
            selectorAdapter.data = rowList
        } else onlyOrdinario()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val layout = FragmentTypeBonificoBinding.inflate(inflater)
        return initBinding(layout, this)
    }

    override fun onStart() {
        super.onStart()
        // Paired with unsubscribe in onStop, so every return to the foreground reloads the types.
        presenter.load(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.title = getString(R.string.bonifico)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // Reattaches the lazily created adapter, so it keeps any rows it already holds.
        binding?.list?.adapter = selectorAdapter
    }

    override fun showLoader(loading: Boolean) {
        (activity as? MainActivity)?.showLoader(loading)
    }

    override fun showDisclaimer(disclaimer: DisclaimerPage) {
        // The disclaimer replaces the activity's container via its fragment manager, not the nav
        // controller. It is added to the back stack so that back returns here.
        val page = GenericDisclaimerPage.getInstance(disclaimer, "")
        activity?.supportFragmentManager?.beginTransaction()
            ?.replace(R.id.container, page, GenericDisclaimerPage.TAG)
            ?.addToBackStack(GenericDisclaimerPage.TAG)
            ?.commit()
    }


    override fun showError() {
        // No message is shown; any failure falls back to the ordinary transfer flow.
        onlyOrdinario()
    }
}
