/*
 * Lists savings types and leads a tapped type through a disclaimer into the creation flow.
 * onViewCreated attaches the adapter, registers the view model observers, then calls getType. A
 * row tap tracks an event and asks the view model for a disclaimer. The disclaimer's action, like
 * the navigate stream, ends in navigateToCreateSavings, while loading state is forwarded to the
 * activity-scoped view model.
 */
package it.hype.app.ui.risparmi.choosetype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.BonificoTypeRowBinding
import it.hype.app.databinding.FragmentChooseTypeSavingsBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.GenericDisclaimerPage
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.showToast
import it.hype.core.model.vo.risparmi.EnumSavingsType
import it.hype.core.model.vo.risparmi.SavingsType

class ChooseType : Fragment(), ViewBindingHolder<FragmentChooseTypeSavingsBinding> by ViewBindingHolderImpl() {

	private val viewModel: ChooseTypeViewModel by viewModels()
	private val mainViewModel: MainActivityViewModel by activityViewModels()

	/**
	 * Each row binds one SavingsType, and its click listener captures that row's type, so the
	 * tracked value and the disclaimer request match the tapped item.
	 */
	private val mAdapter: GenericHypeAdapter<SavingsType> by lazy {
		GenericHypeAdapter.create<SavingsType>()
			.register(R.layout.bonifico_type_row, SavingsType::class.java) { data, injector ->
				val type = data as SavingsType
				with(BonificoTypeRowBinding.bind(injector.holder.itemView).element) {
					title = type.title
					subtitle = type.subTitle
					left(
						getHypeDrawable(type.iconId, R.attr.spyroIcon, requireContext()),
						background = R.drawable.circle_spyro_alpha_20
					)
					setOnClickListener {
						HypeMixPanel.track("RISPARMIO_CREA", mapOf("tipologia" to type.getEnumType().mixPanelValue))
						viewModel.showDisclaimer(type.getEnumType())
					}
				}
			}
	}

	private fun liveObserve() {
		viewModel.loading.observe(viewLifecycleOwner, mainViewModel::showLoader)

		// Any error emission tries to open the result screen; if navigate throws, for example when
		// the current destination has no such action, a network-error toast is shown instead.
		viewModel.error.observe(viewLifecycleOwner) {
			try {
				findNavController().navigate(ChooseTypeDirections.toRisparmiResult())
			} catch (e: Exception) {
				showToast(R.string.errore_rete)
			}
		}

		// Gimmi types are dropped here, so a row tap never passes a Gimmi type on.
		viewModel.savingsBoxes.observe(viewLifecycleOwner) { types ->
			mAdapter.updateData(types.filterNot { it.getEnumType().isGimmi })
		}

		viewModel.navigate.observe(viewLifecycleOwner, ::navigateToCreateSavings)

		viewModel.disclaimer.observe(viewLifecycleOwner) { (page, enumSavingsType) ->
			GenericDisclaimerPage.getInstance(page, customAction = {
				it.dismiss()
				navigateToCreateSavings(enumSavingsType)
			}).show(activity?.supportFragmentManager!!)
		}
	}

	/**
	 * Gimmi types go to the investment screen; any other type is passed as the argument of the
	 * create-savings screen.
	 */
	private fun navigateToCreateSavings(type: EnumSavingsType) {
		findNavController().navigate(
			if (type.isGimmi) ChooseTypeDirections.toInvestment()
			else ChooseTypeDirections.toCreateSavings(type)
		)
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		return initBinding(FragmentChooseTypeSavingsBinding.inflate(inflater), this)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding?.hypeAppBar?.setNavigationOnClickListener {
			findNavController().navigateUp()
		}
		binding?.types?.adapter = mAdapter
		liveObserve()
		// Loading starts only after the adapter is attached and every observer is registered.
		viewModel.getType()
	}
}
