/*
 * Shows the payments menu: three fixed actions (send, request, QR code) and a list of extra
 * options that appear one by one as the view model reports each as available. The send, request
 * and QR paths reset the shared P2PSessionStorage, set its action and then navigate into the P2P
 * graph; QR first passes through a camera permission request. List rows carry a numeric id in
 * their tag, and onClick maps that id to a MainActivityViewModel start method. onViewCreated wires
 * the listeners and adapter, starts observing, and only then asks for the availability check, so
 * no result arrives before the observers exist.
 */
package it.hype.app.ui.menupayments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.FragmentPaymentMenuBinding
import it.hype.app.databinding.PaymentRowBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.showToast
import it.hype.app.util.permission.allPermissionGranted
import it.hype.app.util.permission.getCameraPermission
import it.hype.core.model.vo.crm.CrmGenericDisclaimerEvent
import it.hype.core.model.vo.menu.HypeOptionButton
import it.hype.core.model.vo.p2p.P2pAction
import it.hype.core.repository.p2p.P2PSessionStorage

/**
 * The binding comes from the delegated holder and is nullable, so every access below uses safe
 * calls.
 */
class PaymentMenuFragment : Fragment(), View.OnClickListener,
    ViewBindingHolder<FragmentPaymentMenuBinding> by ViewBindingHolderImpl() {

    private val viewModel: PaymentMenuViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Backing list handed to the adapter; it is a fragment field, so options added earlier survive
     * a view rebuild and are shown again in onViewCreated.
     */
    private val optionsList: MutableList<HypeOptionButton> = mutableListOf()

    /**
     * Built on first access, which is the adapter assignment in onViewCreated; the row lambda runs
     * whenever a payment_row item is bound.
     */
    private val mAdapter: GenericHypeAdapter<HypeOptionButton> by lazy {
        GenericHypeAdapter.create<HypeOptionButton>()
            .register(R.layout.payment_row) { data: HypeOptionButton, injector ->
                val row = data
                // Binds the already inflated row view rather than inflating a new one.
                val binding = PaymentRowBinding.bind(injector.holder.itemView)
                with(binding.element) {
                    title = row.title
                    left(
                        row.image.getHypeDrawable(R.attr.spyroIcon, requireContext()),
                        background = R.drawable.circle_spyro_alpha_20
                    )
                    // The option id is carried in the tag so onClick can dispatch it
                    setOnClickListener {
                        it.tag = row.id
                        onClick(it)
                    }
                }
            }
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val askCameraPermission = this.registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        if (permissions.allPermissionGranted(*getCameraPermission())) {
            // Like the request flow, QR clears the session contact as well as the session before
            // setting its action.
            P2PSessionStorage.p2pSession.clear()
            P2PSessionStorage.clearSessionContact()
            P2PSessionStorage.setAction(P2pAction.QRCODE)
            findNavController().navigate(PaymentMenuFragmentDirections.actionPaymentMenuFragmentToP2pNavigation())
        } else {
            showToast(R.string.enable_photo)
        }
    }

    private fun addMenuItem(element: HypeOptionButton) {
        // Duplicates are checked against the adapter's current data using HypeOptionButton's
        // equality, so a LiveData that re-delivers true (for example after the view is rebuilt)
        // adds nothing twice.
        if (!mAdapter.data.contains(element)) {
            optionsList.add(element)
            mAdapter.updateData(optionsList)
        }
    }

    private fun liveObserve() {
        // Only true values add an item; a later false does not remove one. Items appear in the
        // order their flags turn true, not in id order.
        viewModel.bankTransferAvailability.observe(viewLifecycleOwner) {
            it.takeIf { it }?.let {
                addMenuItem(
                    HypeOptionButton(
                        2,
                        getString(R.string.bonifico),
                        R.drawable.e_icon_bonifico
                    )
                )
            }
        }
        viewModel.billsAvailability.observe(viewLifecycleOwner) {
            it.takeIf { it }?.let {
                addMenuItem(
                    HypeOptionButton(
                        3,
                        getString(R.string.bollettino),
                        R.drawable.icon_bollettino
                    )
                )
            }
        }
        viewModel.showShopPay.observe(viewLifecycleOwner) {
            it.takeIf { it }?.let {
                addMenuItem(
                    HypeOptionButton(
                        1,
                        getString(R.string.paga_in_negozio),
                        R.drawable.e_icon_paga_in_negozio
                    )
                )
            }
        }
        viewModel.showPhoneRecharge.observe(viewLifecycleOwner) {
            it.takeIf { it }?.let {
                addMenuItem(
                    HypeOptionButton(
                        4,
                        getString(R.string.title_ricarica_telefonica),
                        R.drawable.icon_ricarica_cellulare
                    )
                )
            }
        }
        viewModel.liveF24Available.observe(viewLifecycleOwner) {
            it.takeIf { it }?.let {
                addMenuItem(
                    HypeOptionButton(
                        5,
                        getString(R.string.semplified_f24),
                        R.drawable.icon_bollettino
                    )
                )
            }
        }
    }

    override fun onClick(view: View?) {
        // A null view is ignored.
        view ?: return
        when (view.id) {

            R.id.send_money_action -> {
                // Sending clears the session but keeps the stored contact, unlike the request and
                // QR paths.
                P2PSessionStorage.p2pSession.clear()
                P2PSessionStorage.setAction(P2pAction.SEND)
                findNavController().navigate(PaymentMenuFragmentDirections.actionPaymentMenuFragmentToP2pNavigation())
            }
            R.id.request_money_action -> {
                P2PSessionStorage.p2pSession.clear()
                P2PSessionStorage.clearSessionContact()
                P2PSessionStorage.setAction(P2pAction.RECEIVE)
                findNavController().navigate(PaymentMenuFragmentDirections.actionPaymentMenuFragmentToP2pNavigation())
            }
            R.id.qrCodeAction -> {
                askCameraPermission.launch(getCameraPermission())
            }
            // Every list row shares this view id, so the tag set by the row listener picks the
            // option: 1 shop pay, 2 bank transfer, 3 bills, 4 phone recharge, 5 F24. Any other tag
            // does nothing.
            R.id.element -> {
                when (view.tag) {
                    1 -> mainViewModel.startPayShopActivity()
                    2 -> mainViewModel.startBankTransferActivity()
                    3 -> mainViewModel.startPayBolActivity()
                    4 -> mainViewModel.startRechargePhone()
                    5 -> mainViewModel.goToF24()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        initBinding(FragmentPaymentMenuBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Asks the activity view model for the CRM disclaimer tied to the payments event each time
        // the view is created.
        mainViewModel.getCRMGenericDisclaimer(CrmGenericDisclaimerEvent.PAYMENTS_EVENT)

        binding?.sendMoneyAction?.setOnClickListener(this)
        binding?.requestMoneyAction?.setOnClickListener(this)
        binding?.otherActions?.adapter = mAdapter
        binding?.qrCodeAction?.setOnClickListener(this)

        // Shows any options kept from a previous view at once, before fresh availability results
        // arrive.
        mAdapter.updateData(optionsList)


        liveObserve()

        // Runs after liveObserve so each availability result finds an observer ready to add its
        // row.
        viewModel.checkPaymentAvailability()
    }
}
