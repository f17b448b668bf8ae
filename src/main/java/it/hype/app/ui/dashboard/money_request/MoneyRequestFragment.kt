/*
 * Shows the pending money requests and handles accepting them. On view creation it asks the
 * activity-scoped MoneyRequestViewModel to load requests, sets up the list, then subscribes to the
 * view model's LiveData streams. List data and per-item loading or removal updates go to the
 * adapter. Error streams either navigate to a KO result screen or show a toast. When the view
 * model reports that an OTP is needed, the fragment launches the OTP contract and passes the
 * entered code back to acceptRequest.
 */
package it.hype.app.ui.dashboard.money_request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.databinding.MoneyRequestLayoutBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.ui.dashboard.DashboardFragmentDirections
import it.hype.app.ui.dashboard.MoneyRequestViewModel
import it.hype.app.ui.dashboard.adapters.MoneyRequestAdapter
import it.hype.app.ui.dashboard.otp.DashboardOtpContract
import it.hype.app.ui.dashboard.utilities.getSeparatedRequests
import it.hype.app.ui.main.MainActivityViewModel
import it.hype.app.util.ResultType
import it.hype.app.util.addVerticalItemSpace
import it.hype.app.util.showToast
import it.hype.app.util.toDp
import kotlinx.coroutines.launch

class MoneyRequestFragment : Fragment(), ViewBindingHolder<MoneyRequestLayoutBinding> by ViewBindingHolderImpl() {

    private val mainViewModel by activityViewModels<MainActivityViewModel>()
    private val moneyRequestViewModel by activityViewModels<MoneyRequestViewModel>()

    /**
     * Registered in a property initializer so it exists before the fragment starts, as the
     * Activity Result API requires. The result is a request paired with the entered OTP, where a
     * null OTP means the user gave no code.
     */
    private val otpContract = registerForActivityResult(
        DashboardOtpContract()
    ) { pair ->
        val (request, otp) = pair
        // Without a request there is nothing to accept or reset, so no state changes.
        if (request == null) return@registerForActivityResult
        if (otp != null)
            moneyRequestViewModel.acceptRequest(request, otp)
        else
            // OTP entry was cancelled: clear the item's loading state
            moneyRequestViewModel.tinyLoadingLiveData.postValue(request.copy(isLoading = false))
    }

    /**
     * Lazy, so the adapter is first built in onViewCreated, where findNavController can run. It
     * outlives each view, which is why onDestroyView detaches it. An emptied list closes the
     * screen, and tapping an item opens the acceptance dialog with the chosen acceptance type.
     */
    internal val adapter by lazy {
        MoneyRequestAdapter(emptyListAction = { findNavController().navigateUp() }) { request, moneyRequestAcceptanceType ->
            findNavController().navigate(
                MoneyRequestFragmentDirections.toMoneyRequestAcceptanceDialog(
                    request, moneyRequestAcceptanceType
                )
            )
        }
    }

    /**
     * Every observer is tied to viewLifecycleOwner, so this must run after the view exists; it is
     * called at the end of onViewCreated.
     */
    private fun liveObserve() = moneyRequestViewModel.run {
        loaderLiveData.observe(viewLifecycleOwner) { status ->
            mainViewModel.showLoader(status)
        }
        otpNeededErrorLiveData.observe(viewLifecycleOwner) {
            otpContract.launch(it)
        }
        spendableNotSufficientErrorLiveData.observe(viewLifecycleOwner) {
            MoneyRequestFragmentDirections.toResultP2P(
                ResultType.KO,
                getString(R.string.impossibile_eseguire_operazione),
                getString(R.string.saldo_non_sufficiente),
                getString(R.string.torna_alla_home)
            ).let { findNavController().navigate(it) }
        }
        genericErrorLiveData.observe(viewLifecycleOwner) {
            MoneyRequestFragmentDirections.toResultP2P(
                ResultType.KO,
                getString(R.string.impossibile_eseguire_operazione),
                getString(R.string.si_e_verificato_un_errore),
                getString(R.string.torna_alla_home)
            ).let { findNavController().navigate(it) }
        }
        errorLiveData.observe(viewLifecycleOwner) {
            DashboardFragmentDirections.toResultP2P(
                ResultType.KO,
                getString(R.string.impossibile_eseguire_operazione),
                it.orEmpty(),
                getString(R.string.torna_alla_home)
            ).let { findNavController().navigate(it) }
        }
        // A null resource id returns from the observer without navigating.
        errorResIdLiveData.observe(viewLifecycleOwner) {
            DashboardFragmentDirections.toResultP2P(
                ResultType.KO,
                getString(R.string.impossibile_eseguire_operazione),
                getString(it ?: return@observe),
                getString(R.string.torna_alla_home)
            ).let { findNavController().navigate(it) }
        }
        eventWrongOtp.observe(viewLifecycleOwner) {
            this@MoneyRequestFragment.showToast(R.string.codice_otp_errato, Toast.LENGTH_LONG)
        }
        loadRequestErrorLiveData.observe(viewLifecycleOwner) {
            this@MoneyRequestFragment.showToast(R.string.errore_rete)
        }
        // With no context the screen is closed and the update is dropped; a null payload clears
        // the list through orEmpty.
        pendingRequestsLiveData.observe(viewLifecycleOwner) { dataRequest ->
            val ctx = context ?: findNavController().navigateUp().let { return@observe }
            adapter.addElements(dataRequest?.getSeparatedRequests(ctx).orEmpty())
        }
        tinyLoadingLiveData.observe(viewLifecycleOwner) { request ->
            request?.let(adapter::updateElement)
        }
        // Removal runs in a coroutine on the fragment's lifecycleScope.
        updateRequestSuccessfulLiveData.observe(viewLifecycleOwner) { request ->
            request?.let { lifecycleScope.launch { adapter.removeElement(it) } }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // initBinding stores the binding, which later code reads through the nullable binding
        // property.
        return MoneyRequestLayoutBinding.inflate(inflater).let { initBinding(it, this) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading starts before the observers are attached. LiveData still hands the latest value
        // to an observer once it subscribes while active, so a quick result is not lost.
        moneyRequestViewModel.loadRequests()

        binding?.list?.apply {
            setHasFixedSize(true)
            addVerticalItemSpace(8.toDp().toInt())
            setAdapter(this@MoneyRequestFragment.adapter)
            // Slows add and remove animations to 800 ms each so items visibly enter and leave.
            itemAnimator = DefaultItemAnimator().apply {
                addDuration = 800
                removeDuration = 800
            }
        }

        binding?.hypeappbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        liveObserve()
    }

    override fun onDestroyView() {
        // Detaching the adapter stops it from holding a reference to the destroyed RecyclerView.
        view?.findViewById<RecyclerView>(R.id.list)?.adapter = null
        super.onDestroyView()
    }
}
