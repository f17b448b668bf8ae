/*
 * Shows a list of insurance providers passed in as navigation arguments. When one is tapped, it
 * records that provider's name on fastQuoteToSend and navigates to the privacy disclaimer with
 * that provider. The adapter is created lazily the first time onViewCreated uses it, then filled
 * from SelectProviderArgs and detached from the view in onDestroyView.
 */
package it.hype.app.mvp.insurance.auto.fastquote.selectProvider

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.components.dls.HypeRow
import it.hype.app.mvp.insurance.auto.fastQuoteToSend
import it.hype.core.model.vo.insurance.auto.Provider

class SelectProvider : Fragment(R.layout.fragment_incassa_provider) {

    /**
     * The adapter is lazy and held by the fragment, so the same instance outlives each view
     * recreation. Each Provider item is bound to the provider_row layout.
     */
    private val mAdapter: GenericHypeAdapter<Any> by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.provider_row, Provider::class.java) { item, injector ->
                val provider = item as Provider
                injector.with(R.id.row) { row: HypeRow ->
                    with(row) {
                        title = provider.description
                        left(imageURL = provider.logoUrl)
                        // partnerName is written before navigating; when fastQuoteToSend is null
                        // only the navigation runs.
                        action = {
                            fastQuoteToSend?.partnerName = provider.name
                            findNavController().navigate(
                                SelectProviderDirections.toPrivacyDisclaimer(
                                    provider
                                )
                            )
                        }
                    }
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HypeAppBar>(R.id.hypeappbar).apply {
            title = getString(R.string.scegli_provider)
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        view.findViewById<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        // Without arguments the list stays empty. fromBundle throws if listProvider is missing or
        // null.
        arguments?.let {
            val args = SelectProviderArgs.fromBundle(it)
            mAdapter.updateData(args.listProvider.toList())
        }
    }

    override fun onDestroyView() {
        // Clearing the adapter stops the longer-lived adapter from keeping this destroyed
        // RecyclerView attached.
        view?.findViewById<RecyclerView>(R.id.recycler)?.adapter = null
        super.onDestroyView()
    }
}
