package it.hype.app.mvp.evrovex.terms

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import io.reactivex.disposables.CompositeDisposable
import it.hype.app.R
import it.hype.app.databinding.FragmentEvrovexTermsBinding
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import it.hype.app.mvp.evrovex.EvrovexResultFragment
import it.hype.app.mvp.evrovex.EnumEvrovexLogin
import it.hype.app.mvp.evrovex.getEvrovexUnderMaintenanceBundle
import it.hype.app.mvp.evrovex.isEvrovexUnderMaintenanceException
import it.hype.app.mvp.evrovex.logEvrovexSignSuccess
import it.hype.app.mvp.evrovex.toEvrovexDash
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.ResultType
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.evrovex.EvrovexException
import it.hype.evrovex.EnumEvrovexError
import it.hype.evrovex.WrappedAcceptance
import it.hype.evrovex.WrappedAcceptances
import it.hype.evrovex.WrappedLegalAcceptances
import org.koin.androidx.scope.fragmentScope
import org.koin.core.component.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

@Suppress("DEPRECATION")
class EvrovexTermsFragment : Fragment(), TermsView, KoinScopeComponent, AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    private lateinit var binding: FragmentEvrovexTermsBinding

    private val disposable by lazy { CompositeDisposable() }
    /**
     * The presenter shares this fragment's CompositeDisposable, so clearing it in onStop also
     * stops the presenter's work.
     */
    private val presenter: TermsPresenter by inject { parametersOf(disposable) }
    private var listAcceptance: MutableList<WrappedAcceptance> = mutableListOf()

    /**
     * Assumes this fragment is always hosted by MainActivity; any other host fails the cast.
     */
    override fun loading(isLoading: Boolean) {
        (activity as MainActivity).showLoader(isLoading)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        binding = FragmentEvrovexTermsBinding.inflate(inflater)
        return binding.root
    }

    override fun onFail(t: Throwable) {
        if (t.isEvrovexUnderMaintenanceException()) {
            findNavController().navigate(EvrovexTermsFragmentDirections.toEvrovexResultFragment(getEvrovexUnderMaintenanceBundle()))
        } else {
            showToast(R.string.errore_rete)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Answers given so far are saved so a recreated fragment can resume or resubmit, as
        // handled in populateWebView.
        outState.putParcelableArray(ACCEPTEDLISTKEY, listAcceptance.toTypedArray())
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
        presenter.getTermsByEvrovex()
    }

    override fun onStop() {
        super.onStop()
        // clear() cancels pending requests but keeps the container usable. That matters because
        // onStart subscribes and fetches the terms again on every start.
        disposable.clear()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        savedInstanceState?.let {
            // From API 33 the typed getter is used. Older versions read an untyped array, and
            // filterIsInstance drops any element that is not a WrappedAcceptance.
            val savedList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArray(ACCEPTEDLISTKEY, WrappedAcceptance::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArray(ACCEPTEDLISTKEY)
            }?.filterIsInstance<WrappedAcceptance>()
            savedList?.let {
                listAcceptance = it.toMutableList()
            }
        }

        // Back press hides the web view, navigating up when it isn't visible.
        val backAction: (view: View) -> Unit = {
            if (binding.webView.visibility != View.VISIBLE) {
                findNavController().navigateUp()
            }
            binding.webView.setVisible(false)
        }

        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    backAction(view)
                }
            }
        )

        // The app bar back button uses the same back action
        binding.hypeAppBar.let {
            it.title = getString(R.string.termini_del_servizio)
            it.setNavigationOnClickListener(backAction)
        }

        binding.hypeInfoLinkCardView.setOnInfoClickListener {
            findNavController().navigate(EvrovexTermsFragmentDirections.toBtcRiskInfoModal())
        }
    }

    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun populateWebView(acceptances: WrappedLegalAcceptances) {
        val webView = binding.webView
        val webViewSettings = webView.settings
        webViewSettings.setJavaScriptEnabled(true)
        webView.setVerticalScrollBarEnabled(true)

        binding.linkTandC.setOnClickListener {
            binding.webView.setVisible(true)
            binding.webView.loadUrl(acceptances.termsAndConditionsUrl)
        }
        binding.linkPrivacy.setOnClickListener {
            binding.webView.setVisible(true)
            binding.webView.loadUrl(acceptances.privacyPolicyUrl)
        }

        val supportFragmentManager = requireActivity().supportFragmentManager
        val adapter = PagerAdapter(supportFragmentManager, acceptances)
        // The pager does not restore its own position from the saved state; the position is
        // rebuilt from listAcceptance instead.
        binding.pager.isSaveFromParentEnabled = false
        binding.pager.adapter = adapter

        // Records the answer for the current page and advances the pager. With 3 acceptances, the
        // answer on page 2 is the third entry and triggers the submit.
        val setAcceptance = { accepted: Boolean, currentPage: Int ->
            val acceptance = acceptances.acceptances[currentPage]
            listAcceptance.add(
                WrappedAcceptance(
                    acceptance.type,
                    accepted
                )
            )
            binding.pager.currentItem = currentPage + 1
            if (currentPage == adapter.count - 1) {
                // listAcceptance is sent in page order, one entry per page answered.
                presenter.putTermsAndSignUp(listAcceptance)
            }
        }

        // Consuming every touch blocks swiping, so pages change only through the buttons. This
        // keeps the list size equal to the current page index.
        binding.pager.setOnTouchListener { _, _ ->
            // disable swipe
            true
        }
        // On restore, a list as long as the acceptances means every page was answered before
        // recreation, so the sign-up is sent again. A shorter non-empty list resumes at the first
        // unanswered page, because each answer adds one entry and moves one page forward.
        if (listAcceptance.size == acceptances.acceptances.size) {
            presenter.putTermsAndSignUp(listAcceptance)
        } else if (listAcceptance.size > 0) {
            binding.pager.currentItem = listAcceptance.size
        }

        binding.acceptTerms.setOnClickListener {
            val currentPage = binding.pager.currentItem
            setAcceptance(true, currentPage)
        }

        binding.notAcceptTerms.setOnClickListener {
            val currentPage = binding.pager.currentItem
            val acceptance = acceptances.acceptances[currentPage]
            // A refused mandatory term is never recorded. "Continue" leaves the user on the same
            // page, while "interrupt" drops all answers and leaves the flow.
            if (acceptance.isMandatory) {
                val alertOnBackDialog = AlertDialog.Builder(
                        requireContext(),
                        android.R.style.Theme_Material_Dialog_Alert)
                alertOnBackDialog.setTitle(R.string.accetta_termini)
                alertOnBackDialog.setMessage(R.string.accetta_termini_per_portafoglio)
                alertOnBackDialog.setPositiveButton(R.string.continua) { _, _ -> }
                alertOnBackDialog.setNegativeButton(R.string.interrompi) { _, _ ->
                    listAcceptance.clear()
                    findNavController().navigate(EvrovexTermsFragmentDirections.toEvrovexWalkThroughFragment())
                }
                alertOnBackDialog.show()
            } else {
                setAcceptance(false, currentPage)
            }
        }
    }

    override fun signUpFailed(t: Throwable) {
        if (t.isEvrovexUnderMaintenanceException()) {
            findNavController().navigate(EvrovexTermsFragmentDirections.toEvrovexResultFragment(getEvrovexUnderMaintenanceBundle()))
        } else {
            showToast(R.string.evrovex_wallet_unavailable)
            // Throwables that are not EvrovexException give a null enumError and fall into the
            // generic network-error pair.
            val (title, body) = when ((t as? EvrovexException)?.enumError) {
                EnumEvrovexError.INVALID_IBAN -> R.string.evrovex_iban_invalid_title to R.string.evrovex_iban_invalid_body
                EnumEvrovexError.CRYPTO_PROOF_EXPIRED -> R.string.crypto_proof_expired_title to R.string.back_to_evrovex_singup
                EnumEvrovexError.INVALID_CRYPTO_PROOF -> R.string.errore_rete to R.string.crypto_proof_invalid_body
                EnumEvrovexError.CARDS_SERVICE_COULD_NOT_CREATE_PAYER -> R.string.errore_rete to R.string.back_to_evrovex_singup
                EnumEvrovexError.DUPLICATE_EMAIL_ADDRESS -> R.string.duplicated_email_title to R.string.duplicated_email_body
                EnumEvrovexError.WALLET_ALREADY_OWNED_BY_ANOTHER_USER -> R.string.wallat_already_owned_title to R.string.wallat_already_owned_body
                EnumEvrovexError.CLIENT_SUPPORT_ACCEPTANCE_NOT_ACCEPTED,
                EnumEvrovexError.APP_IMPROVEMENT_ACCEPTANCE_NOT_ACCEPTED -> R.string.evrovex_tac_not_accepted_title to R.string.evrovex_tac_not_accepted_body
                else -> R.string.errore_rete to R.string.evrovex_wallet_unavailable
            }
            // The result screen's action is set before navigating. On failure it returns to the
            // previous destination, and on success it goes to the dashboard.
            EvrovexResultFragment.setAction { findNavController().navigateUp() }
            findNavController().navigate(
                EvrovexTermsFragmentDirections.toEvrovexResultFragment(
                    EvrovexResultBundle(
                        ResultType.KO,
                        getString(title),
                        getString(body),
                        getString(R.string.understand),
                        true,
                    )
                )
            )
        }
    }

    override fun signUpSuccess(result: WrappedAcceptances) {
        logEvrovexSignSuccess(EnumEvrovexLogin.SIGN_UP)
        EvrovexResultFragment.setAction { toEvrovexDash() }
        findNavController().navigate(
            EvrovexTermsFragmentDirections.toEvrovexResultFragment(
                EvrovexResultBundle(
                    ResultType.OK,
                    getString(R.string.congratulations),
                    getString(R.string.terms_and_conditions_accepted_body),
                    getString(R.string.ok),
                    true,
                )
            )
        )
    }

    companion object {
        const val ACCEPTEDLISTKEY = "WRAPPEDACCEPTEDLIST"
    }
}
