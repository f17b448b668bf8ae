/*
 * Shows the user's bank coordinates, which a presenter fetches and hands back through populateInfo
 * or showError. The presenter is subscribed in onStart and unsubscribed in onStop. It fetches on
 * every onResume, and again with a true flag on pull-to-refresh. The refresh spinner is switched
 * on in onStart and switched off when populateInfo runs. System back and the toolbar arrow share
 * one navigation action. Tapping the IBAN copies it to the clipboard, and the share button sends
 * the displayed IBAN and BIC as text.
 */
package it.hype.app.mvp.profile.bankaccount

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.databinding.FragmentBankCoordBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.setVisible
import it.hype.app.util.share
import it.hype.app.util.showToast
import it.hype.core.model.vo.iban.IbanModel
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class BankAccountCoordFragment : Fragment(), IBankAccountView, KoinScopeComponent, AndroidScopeComponent, ViewBindingHolder<FragmentBankCoordBinding> by ViewBindingHolderImpl() {
    /**
     * The presenter below is resolved from this fragment-bound Koin scope.
     */
    override val scope: Scope by fragmentScope()
    private val presenter: BankAccountCoordsPresenter by inject()

    private val args by navArgs<BankAccountCoordFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentBankCoordBinding = FragmentBankCoordBinding.inflate(inflater)
        return initBinding(binding, this)
    }

    override fun onResume() {
        super.onResume()
        presenter.getBankAccountCoords()
    }

    override fun onStart() {
        super.onStart()

        presenter.subscribe(this)

        // Posting defers the spinner change until the view handles its message queue, and the
        // binding is re-read inside because it may be null by then.
        binding?.refreshView?.post {
            binding?.refreshView?.isRefreshing = true
        }
    }

    override fun onStop() {
        super.onStop()

        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One action serves both the system back callback and the toolbar, so both navigate the
        // same way.
        val backAction = {
            runCatching {
                if (args.fromRecharge) {
                    // Popping up to chooseRechargeCardMethodFragment inclusively removes it and
                    // everything above it before navigating, which leaves a single copy of that
                    // screen on top.
                    findNavController().navigate(R.id.chooseRechargeCardMethodFragment, null, NavOptions.Builder()
                        .setPopUpTo(R.id.chooseRechargeCardMethodFragment, true).build())
                }
                else findNavController().navigateUp()
            }.onFailure {
                // Any exception while reading args or navigating falls back to plain navigateUp.
                findNavController().navigateUp()
            }
        }
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // callbacks do not pile up across view recreations.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backAction.invoke()
                }
            }
        )
        binding?.hypeappbar?.setNavigationOnClickListener { backAction.invoke() }
        // With no arguments the message stays hidden.
        binding?.rechargeMessage?.setVisible(arguments?.let { BankAccountCoordFragmentArgs.fromBundle(it).fromRecharge } == true)

        binding?.refreshView?.setOnRefreshListener {
            presenter.getBankAccountCoords(true)
        }

        binding?.ibanContainer?.setOnClickListener {
            try {
                // If activity is null the cast throws, the catch below logs it and nothing is
                // copied.
                val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("iban", binding!!.iban.text)
                clipboard.setPrimaryClip(clip)
                showToast(R.string.iban_copiato_appunti)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The share text reads the IBAN and BIC from the views, so it carries whatever
        // populateInfo last displayed.
        binding?.btnCondividi?.actionBlueButton = {
            activity?.let { activity ->
                activity.share(
                    getString(R.string.share_via),
                    "",
                    getString(R.string.share_text_bank_coords, binding?.iban?.text, binding?.codiceBic?.text)
                )
            }
        }

    }

    override fun populateInfo(model: IbanModel?) {

        // The spinner is stopped before the null check, so it stops for both outcomes.
        binding?.refreshView?.post {
            binding!!.refreshView.isRefreshing = false
        }

        if(model != null) {
            binding?.iban?.text = model.iban
            binding?.codicePaese?.text = model.countryCode
            binding?.cin?.text = model.cin
            binding?.abi?.text = model.abi
            binding?.cab?.text = model.cab
            binding?.account?.text = model.accountNumber
            binding?.cinEuropeo?.text = model.europeanCin
            binding?.codiceBic?.text = model.bic
        } else {
            // A null model is reported as a generic RuntimeException, which shows the same
            // network-error toast as a failed fetch.
            showError(RuntimeException())
        }
    }

    override fun showError(throwable: Throwable?) {
        try {
            // The toast is the same network-error message for every throwable, and the throwable
            // itself is not shown.
            showToast(R.string.errore_rete)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
