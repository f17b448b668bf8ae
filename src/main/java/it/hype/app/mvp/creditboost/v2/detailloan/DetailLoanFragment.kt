/*
 * Shows the details of one loan, with a summary block and a list of monthly instalments. The loan
 * comes from the navigation arguments and is handed to the presenter in onViewCreated, together
 * with any saved state. The fragment registers itself with the presenter in onStart and
 * unregisters in onStop, then asks for a load in onResume. That order means the presenter already
 * holds the loan and a view before loading starts. The presenter answers through showLoader and
 * showLoan. showLoan fills the summary text views and passes the months to the list adapter.
 */
package it.hype.app.mvp.creditboost.v2.detailloan

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeRow
import it.hype.app.databinding.ActivityDetailLoanBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.core.model.vo.creditboost.PrettyLoan
import it.hype.core.model.vo.creditboost.PrettyLoanMonth

class DetailLoanFragment : Fragment(),
    ViewBindingHolder<ActivityDetailLoanBinding> by ViewBindingHolderImpl(),
    DetailLoanContractView {
    /**
     * Read from the fragment arguments on first access; fromBundle throws if the "loan" key is
     * absent.
     */
    private val args: DetailLoanFragmentArgs by navArgs()
    /**
     * Built on first use, which is restoreState in onViewCreated, when the fragment is attached
     * and context is available.
     */
    private val presenter by lazy { DetailLoanPresenter(context) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is kept by the ViewBindingHolder delegate, and every other method reads it
        // through the nullable binding property.
        return initBinding(ActivityDetailLoanBinding.inflate(inflater), this)
    }

    /**
     * Built on first access. onViewCreated attaches it to the list of each new binding.
     */
    private val mAdapter by lazy {
        GenericHypeAdapter.create<PrettyLoanMonth>()
            .register(R.layout.loan_month_row, PrettyLoanMonth::class.java) { data, injector ->
                (data as PrettyLoanMonth).run {
                    // Each month fills one HypeRow: the month name as title and the next
                    // instalment as a right-aligned amount.
                    injector.with<HypeRow>(R.id.row) {
                        it.title = month
                        it.right(
                            type = HypeRow.Type.AMOUNT,
                            amount = nextInstalment
                        )

                        // Paid months get a blue check on a tinted circle; unpaid months get a
                        // cancel icon on a dark circle.
                        it.left(
                            drawable =
                            if (isPaid) {
                                getHypeDrawable(R.drawable.icon_check_ok, R.color.spyro_blue)
                            } else {
                                getHypeDrawable(R.drawable.icon_annulla, R.color.stone_light)
                            },
                            background =
                            if (isPaid) {
                                R.drawable.circle_spyro_alpha_20
                            } else {
                                R.drawable.circle_black_forced
                            }
                        )
                    }
                }
            }.attachTo(binding?.list)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen reloads the loan; the view is already
        // subscribed from onStart.
        presenter.loadLoan()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The presenter writes its own state into the bundle, and receives it back through
        // restoreState when the view is recreated.
        presenter.saveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Pairs with unsubscribe in onStop, so the presenter only calls back while the fragment is
        // started.
        presenter.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first creation savedInstanceState is null and only the navigation loan is available.
        presenter.restoreState(args.loan, savedInstanceState)
        mAdapter.attachTo(binding?.list)


        // The app bar back arrow pops this destination.
        binding?.hypeAppBar?.setNavigationOnClickListener { findNavController().navigateUp() }
    }

    override fun showLoader(b: Boolean?) {
        // Only an explicit true shows the loader; both false and null hide it.
        binding?.loaderView?.setVisible(b == true)
    }

    /**
     * Lint flags text built by concatenation; here it is only the " / " prefix below.
     */
    @SuppressLint("SetTextI18n")
    override fun showLoan(loanBean: PrettyLoan?) {
        // A null loan leaves the current views unchanged.
        loanBean?.run {
            binding?.run {
                progressBar.setProgress(percentage)
                paidAmountTv.text = paidAmount
                // The total is prefixed with " / ", so a total of "600" displays as " / 600" after
                // the paid amount.
                totalAmoutTv.text = " / $totalAmount"
                missingAmountTv.text = remainingAmount
                nextInstTv.text = nextInstalment
                paidInstTv.text = paidInstalments
                deadlineTv.text = deadline
            }

            // A null month list clears the rows instead of keeping the previous ones.
            mAdapter.updateData(months ?: emptyList())
        }
    }

}
