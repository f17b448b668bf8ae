/*
 * Shows an InfoContent page that the presenter loads for the type given in the navigation
 * arguments. The fragment subscribes to the presenter once its view exists, asks for the data, and
 * unsubscribes when the view is destroyed. The presenter then calls back showLoader, showData or
 * showError. showData fills the app bar, the HTML body, an optional link and a list built from the
 * first section's rows.
 */
package it.hype.app.mvp.evrovex.compravendibitcoin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.FragmentLimitiCompraVendiBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.browser
import it.hype.app.util.fromHtml
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.core.model.vo.InfoContent
import it.hype.core.model.vo.Row

class LimitiCompraVendiFragment : Fragment(), LimitiCompraVendiView,
        ViewBindingHolder<FragmentLimitiCompraVendiBinding> by ViewBindingHolderImpl() {

    /**
     * The presenter is created with the fragment, but each subscription lasts only as long as one
     * view.
     */
    private val presenter = LimitiCompraVendiPresenter()
    private val args: LimitiCompraVendiFragmentArgs by navArgs()

    /**
     * Lazy, so one adapter per fragment instance is built and reused whenever showData runs. Its
     * only registration renders Row items with evrovex_row.
     */
    val mAdapter by lazy {
        GenericHypeAdapter.createGenericAdapter()
                // bind row
                .register(R.layout.evrovex_row, Row::class.java) { item, holder ->
                    item as Row
                    holder.with<HypeRow>(R.id.row) {
                        it.title = item.title
                        // Only the first right-hand value is shown as the amount. A null or empty
                        // right list gives a null value.
                        it.right(HypeRow.Type.AMOUNT, amount = item.right?.firstOrNull()?.value)
                    }
                }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentLimitiCompraVendiBinding.inflate(inflater)
                .let { initBinding(it, this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops presenter callbacks from reaching the view after it is gone.
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subscribing before getData ensures the view is attached when the result or loader calls
        // arrive.
        presenter.subscribe(this)
        presenter.getData(args.type)
    }

    override fun showData(content: InfoContent?) {
        binding?.hypeappbar?.let {
            it.title = content?.title
            it.setNavigationOnClickListener { findNavController().navigateUp() }
        }

        binding?.body?.text = content?.header?.description?.fromHtml()

        val hrefs = content?.header?.hrefs
        // Only the first href is used. When hrefs is null or empty, the link keeps whatever
        // visibility its layout sets.
        if (hrefs != null && hrefs.isNotEmpty()) {
            binding?.link?.let { link ->
                link.text = hrefs[0].title
                link.visibility = View.VISIBLE

                link.setOnClickListener {
                    // A null href value opens the browser with an empty string.
                    activity?.browser(hrefs[0].value.orEmpty())
                }
            }
        }

        val sections = content?.sections
        if (sections != null && sections.isNotEmpty()) {
            binding?.titleLimiti?.let {
                it.text = sections[0].title
                // The label is hidden when the first section has no title.
                val v = sections[0].title != null
                it.setVisible(v)
            }

            binding?.recycler?.let { recycler ->
                recycler.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                recycler.adapter = mAdapter
            }
            // Only the first section is listed. Null rows are passed as an empty list.
            mAdapter.updateData(sections[0].rows.orEmpty())
        }
    }

    override fun showError(e: Throwable) {
        // The throwable is not inspected, so every failure shows the same generic toast.
        showToast(R.string.errore_generico)
    }

    override fun showLoader(show: Boolean) {
        (activity as MainActivity).showLoader(show)
    }
}
