/*
 * Shows the investment settings screen. When the view is created it asks SettingsViewModel for the
 * settings, then watches its loading, error and settings LiveData. These drive the activity
 * loader, an error toast followed by leaving the screen, or the toolbar title and a list of rows.
 * Rows are bound by a lazily built generic adapter, and tapping one tracks a Mixpanel event and
 * opens assistance or documents, depending on which info the row carries.
 */
package it.hype.app.ui.investments.settings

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
import it.hype.app.databinding.FragmentInvestmentSettingBinding
import it.hype.app.databinding.FundTypeRowBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.showToast
import it.hype.core.model.vo.investments.SettingRow

class SettingsFragment : Fragment(), ViewBindingHolder<FragmentInvestmentSettingBinding> by ViewBindingHolderImpl() {

    private val viewModel: SettingsViewModel by viewModels()
    /**
     * Activity-scoped, so showLoader drives the loader owned by the hosting activity rather than
     * this screen.
     */
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Built on first access and kept on the fragment, so the same adapter is reattached whenever
     * the view is recreated.
     */
    private val rowAdapter by lazy {
        GenericHypeAdapter.create<Any>()
            .register(
                R.layout.fund_type_row, SettingRow::class.java
            ) { d, injector ->
                FundTypeRowBinding.bind(injector.holder.itemView).root.run {
                    val row = d as SettingRow
                    title = row.title
                    left(
                        row.icon.getHypeDrawable(
                            R.attr.spyroIcon,
                            requireContext()
                        ),
                        background = R.drawable.circle_spyro_alpha_20
                    )
                    setOnClickListener {
                        val navController = findNavController()
                        // Assistance is checked first, so a row carrying both infos opens
                        // assistance. A row with neither returns early and is neither tracked nor
                        // navigated.
                        val direction = when {
                            row.assistanceInfo != null -> {
                                HypeMixPanel.track(
                                    "INVESTIMENTI_IMPOSTAZIONI",
                                    mapOf("pagina" to "assistenza")
                                )
                                SettingsFragmentDirections.toAssistanceFragment(row.assistanceInfo!!)
                            }
                            row.documentInfo != null -> {
                                HypeMixPanel.track(
                                    "INVESTIMENTI_IMPOSTAZIONI",
                                    mapOf("pagina" to "documenti")
                                )
                                SettingsFragmentDirections.toDocumentsFragment(row.documentInfo!!)
                            }
                            else -> return@setOnClickListener

                        }
                        navController.navigate(direction)
                    }
                }

            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = initBinding(FragmentInvestmentSettingBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding?.list?.adapter = rowAdapter
        // The request goes out before the observers are attached. LiveData still delivers its
        // latest value to an observer once it becomes active.
        viewModel.settings()
        liveObserve()
    }

    private fun liveObserve() {
        viewModel.liveLoading.observe(viewLifecycleOwner, mainViewModel::showLoader)
        // Any error closes the screen, so it is never left showing without data.
        viewModel.liveError.observe(viewLifecycleOwner) {
            showToast(R.string.be_error)
            findNavController().navigateUp()
        }
        viewModel.liveSettings.observe(viewLifecycleOwner) {
            binding?.hypeappbar?.title = it.title
            // Null rows clear the list instead of keeping the previous rows.
            rowAdapter.updateData(it.rows ?: emptyList())
        }
    }

}
