/*
 * Shows an info screen made of an app bar title, a description text, a list of limit rows and a
 * list of tappable link rows, all filled from one InfoLimitBean. Views are found in onViewCreated,
 * and the two RecyclerViews get their lazily built adapters there. The presenter is subscribed and
 * asked for data in every onStart and unsubscribed in onStop. It answers through the InfoView
 * callbacks error, loading and showData. Taps on link rows navigate by using the description view
 * to find the NavController.
 */
package it.hype.app.mvp.incassa.v2.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.formatCurrencyMultiSource
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.getImageFromCode
import it.hype.app.util.showToast
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.ActionType
import it.hype.core.model.vo.incassa.Info
import it.hype.core.model.vo.incassa.InfoLimitBean
import it.hype.core.model.vo.incassa.Link
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class InCassaInfoFragment : Fragment(), InfoView, KoinScopeComponent, AndroidScopeComponent {

    /**
     * Koin scope bound to this fragment's lifecycle; the inject() delegate below resolves the
     * presenter from it.
     */
    override val scope: Scope by fragmentScope()

    /**
     * Kept as the anchor view for findNavController in link taps; while it is null, the safe calls
     * there turn a tap into a no-op.
     */
    internal var description: HypeTextView? = null
    private var appbar: HypeAppBar? = null

    private val presenter: InfoPresenter by inject()

    /**
     * Built on first access, which is the adapter assignment in onViewCreated. Each Link item is
     * bound to the incassa_provider_row layout.
     */
    private val linkAdapter by lazy { GenericHypeAdapter
        .createGenericAdapter()
        .register(R.layout.incassa_provider_row, Link::class.java) { data, injector ->
            val link = data as Link
            injector.with<HypeRow>(R.id.row) {
                it.title = link.description
                // Icon comes from the link's iconId, tinted with the spyroIcon theme attribute
                // over a circular background.
                it.left(
                        getHypeDrawable(
                                getImageFromCode(link.iconId), R.attr.spyroIcon, requireContext()
                        ),
                        null,
                        R.drawable.circle_spyro_alpha_20
                )

                // The when has no else branch, so a link whose type matches none of the three
                // ActionType values does nothing when tapped.
                it.action = {
                    when (link.type) {
                        ActionType.MAP.type -> {
                            description?.findNavController()
                                    ?.navigate(InCassaInfoFragmentDirections.toMapFragment())
                        }

                        ActionType.DISCLAIMER.type -> {
                            description?.findNavController()
                                    ?.navigate(InCassaInfoFragmentDirections.toDisclaimerNoMap())
                        }

                        ActionType.WALKTHROUGH.type -> {
                            // Passes false explicitly, overriding the true default of
                            // fromSelector.
                            description?.findNavController()
                                    ?.navigate(InCassaInfoFragmentDirections.toRicaricaContantiWT(false))
                        }
                    }
                }
            }
        }
    }

    /**
     * Binds each Info item to a two-text row: the description on the left and the value on the
     * right.
     */
    private val infoAdapter by lazy { GenericHypeAdapter
            .createGenericAdapter()
            .register(R.layout.incassa_limit_row, Info::class.java) { data, injector ->
                val info = data as Info
                // A null description is shown as an empty text rather than "null".
                injector.text(R.id.title_commissione, info.description ?: "")

                // Only values containing a euro sign go through currency formatting; any other
                // value is shown as it is, and a null value becomes an empty string.
                val value = if (info.value?.contains('€') == true) {
                    info.value?.formatCurrencyMultiSource().orEmpty()
                } else {
                    info.value.orEmpty()
                }

                injector.text(R.id.importo_commissione, value)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_info_in_cassa, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appbar = view.findViewById<HypeAppBar>(R.id.hypeappbar).apply {
            setNavigationOnClickListener {
                // Back arrow pops this destination from the navigation stack.
                findNavController().navigateUp()
            }
        }
        description = view.findViewById(R.id.description)

        view.findViewById<RecyclerView>(R.id.links).apply {

            layoutManager = LinearLayoutManager(context)
            adapter = linkAdapter
        }

        view.findViewById<RecyclerView>(R.id.infos).apply {

            layoutManager = LinearLayoutManager(context)
            adapter = infoAdapter
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Removes every item already in the menu, so this screen shows no options-menu entries.
        menu.clear()
    }

    override fun onStart() {
        super.onStart()
        // Subscribing before getData gives the presenter a view to report to. Since this runs on
        // every start, data is fetched again each time the screen returns to the foreground.
        presenter.subscribe(this)
        presenter.getData()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with the subscribe in onStart, so the presenter no longer holds this view after it
        // stops.
        presenter.unsubscribe()
    }

    override fun error() {
        activity?.showToast(R.string.errore_rete)
    }

    /**
     * Requires the host activity to be MainActivity, because the cast is unchecked.
     */
    override fun loading(isLoading: Boolean) {
        (activity as MainActivity).showLoader(isLoading)
    }

    /**
     * A null bean clears both lists to empty and sets the title and description to null.
     */
    override fun showData(bean: InfoLimitBean?) {
        appbar?.title = bean?.title
        description?.setText(bean?.description)
        infoAdapter.updateData(bean?.infos ?: emptyList())
        linkAdapter.updateData(bean?.links ?: emptyList())
    }
}
