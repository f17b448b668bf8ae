/*
 * Shows a list of cashback types and routes the user from it. onViewCreated asks the view model
 * for the types, attaches the lazily built controller to the list, then observes the view model's
 * LiveData. The list result either fills the controller or, when the stored deep link matches and
 * a STATO type is present, requests the walkthrough directly. The walkthrough result opens a
 * walkthrough dialog whose action, like an empty result, navigates to the accumulated cashback
 * screen, while either error stream navigates to a KO result screen.
 */
package it.hype.app.ui.cashback.selettore

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import it.hype.app.databinding.FragmentTypeCashbackBinding
import it.hype.app.mvp.buyon.shoplist.BuyOnShopActivity
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.GenericWalkThroughFragment
import it.hype.app.util.ResultType
import it.hype.core.model.vo.cashback.CashBackType
import it.hype.core.model.vo.splashscreen.DeepLinksSharedPrefs
import it.hype.core.model.vo.splashscreen.EnumDeepParam

class CashBackSelectorFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so view access goes through safe calls.
     */
    private var binding: FragmentTypeCashbackBinding? = null

    private val viewModel: CashBackSelectorViewModel by viewModels()
    /**
     * Built on first use in onViewCreated. The first callback handles a tapped type, and the
     * second pops this fragment off the back stack before opening BuyOnShopActivity.
     */
    private val controller by lazy {
        CashBackTypeController(
            { type ->
                if (type.type == CashBackType.STATO) {
                    HypeMixPanel.track("GO_TO_CASHBACK_DI_STATO")
                    // A STATO type does not navigate here; the wt observer chooses between the
                    // dialog and direct navigation.
                    viewModel.getWT()
                } else {
                    HypeMixPanel.track("GOTO_BUYON")
                    startActivity(Intent(activity, BuyOnShopActivity::class.java))
                }
            },
            {
                HypeMixPanel.track("GOTO_BUYON")
                findNavController().popBackStack()
                startActivity(Intent(activity, BuyOnShopActivity::class.java))
            }
        )
    }

    private fun observe() {
        with(viewModel) {
            loading.observe(viewLifecycleOwner) {
                (activity as MainActivity).showLoader(it)
            }
            error.observe(viewLifecycleOwner) {
                findNavController()
                    .navigate(
                        CashBackSelectorFragmentDirections.toCashbackResultFragment(
                            it,
                            ResultType.KO
                        )
                    )
            }
            // Same KO result as error, plus a fixed message.
            errorTypes.observe(viewLifecycleOwner) {
                findNavController()
                    .navigate(
                        CashBackSelectorFragmentDirections.toCashbackResultFragment(
                            it,
                            ResultType.KO,
                            "Funzionalità non attiva"
                        )
                    )
            }
            list.observe(viewLifecycleOwner) {
                // The deep-link type is read and then cleared, so any later list emission sees it
                // cleared and shows the list.
                val type = DeepLinksSharedPrefs.getType()
                DeepLinksSharedPrefs.clear()
                // A state-cashback deep link skips the list and opens the walkthrough directly
                if (type == EnumDeepParam.CBDS.value && it.any { w -> w.type == CashBackType.STATO }
                ) {
                    viewModel.getWT()
                    return@observe
                }
                controller.setData(it)
            }
            wt.observe(viewLifecycleOwner) {
                // An empty walkthrough skips the dialog and navigates straight to the accumulated
                // screen.
                if (it.isNotEmpty()) {
                    (activity as AppCompatActivity).let { ac ->
                        GenericWalkThroughFragment.fromWtBean(
                            ac,
                            it,
                            onAction = {
                                findNavController().navigate(CashBackSelectorFragmentDirections.actionCashBackSelectorFragmentToAccumulatedFragment())
                                it.dismiss()
                            },
                            skipVisible = true
                        ).show(activity?.supportFragmentManager!!)
                    }
                } else {
                    findNavController().navigate(
                        CashBackSelectorFragmentDirections.actionCashBackSelectorFragmentToAccumulatedFragment()
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = FragmentTypeCashbackBinding.inflate(inflater).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references while the fragment itself may stay alive on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The request starts before observe() runs, but LiveData hands its latest value to each
        // newly attached active observer, so a result set earlier is still delivered.
        viewModel.getTypes()
        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        binding?.list?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.setController(controller)
        }
        // Observers are tied to viewLifecycleOwner, so they are removed with the view and added
        // again on each onViewCreated.
        observe()
    }
}
