/*
 * Shows a screen whose app bar navigates up and whose body shows HTML text loaded by the
 * presenter. Once the view exists, the fragment asks the presenter to populate it. The presenter
 * answers through this fragment's view callbacks, and the pending load is dropped when the view is
 * destroyed.
 */
package it.hype.app.mvp.bonificov2.agevolazionefiscale

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.FragmentAgevolazioneFiscaleBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.fromHtml
import it.hype.app.util.showToast
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class AgevolazioneFiscaleFragment : Fragment(),
	ViewBindingHolder<FragmentAgevolazioneFiscaleBinding> by ViewBindingHolderImpl(),
	AgevolazioneFiscaleView,
	KoinScopeComponent, AndroidScopeComponent {

	override val scope: Scope by fragmentScope()
	/**
	 * Resolved lazily through the fragment scope declared above.
	 */
	private val presenter: AgevolazioneFiscalePresenter by inject()


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
		initBinding(FragmentAgevolazioneFiscaleBinding.inflate(inflater), this)


	override fun onDestroyView() {
		super.onDestroyView()
		// Clears the subscription so a late result or error is no longer delivered to this
		// fragment.
		presenter.unsubscribe()
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding?.apply {
			hypeappbar?.apply {
				title = getString(R.string.bonifico_agevolato)
				setNavigationOnClickListener {
					findNavController().navigateUp()
				}
			}
		}

		presenter.populateView(this)
	}


	override fun showData(data: String) {
		binding?.apply {
			// Parses the string as HTML; nothing is shown if the binding or body view is null.
			body?.text = data.fromHtml()
		}
	}

	override fun showError() {
		showToast(R.string.errore_rete)
	}
}
