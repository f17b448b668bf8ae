/*
 * Screen shown for unpaid credit boost instalments. It styles the icon, wires the app bar to the
 * dashboard and the proceed button to the presenter, and implements the view callbacks. The
 * presenter is attached in onStart and detached in onStop, so checks still running when the screen
 * stops are cancelled and reach no view. A positive result navigates to
 * BonificoCreditBoostFragment with the status as arguments, and any failure shows a long toast.
 */
package it.hype.app.mvp.creditboost.v2.blocked

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.fragments.BaseFragment
import it.hype.app.mvp.creditboost.v2.bonifico.BonificoCreditBoostFragment
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.showToast
import it.hype.core.model.vo.creditboost.instantcredit.InstalmentStatus

class UnpaidInstalmentMessageFragment : BaseFragment(), UnpaidInstMsgView {

    companion object {
        private val TAG = UnpaidInstalmentMessageFragment::class.java.name
        fun getFragment(): UnpaidInstalmentMessageFragment = UnpaidInstalmentMessageFragment()
    }
    private var unpMessagePresenter: UnpaidInstMsgPresenter = UnpaidInstMsgPresenter()

    override fun setupViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {

        val iconConfirm = findViewById(R.id.image_confirm) as ImageView
        iconConfirm.setImageDrawable(getHypeDrawable(R.drawable.icon_cancel, R.color.white))

        // Converts 35 dp to pixels for the current density and truncates with toInt, e.g. 35 × 3.0
        // = 105 px at density 3.
        val paddingPix = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            35f,
            this.resources.displayMetrics
        ).toInt()
        iconConfirm.setPadding(paddingPix, paddingPix, paddingPix, paddingPix)

        (findViewById(R.id.hypeappbar) as HypeAppBar?)?.setNavigationOnClickListener {
            // Pops the back stack up to and including the dashboard before navigating to it, so
            // the dashboard is not stacked twice.
            this.findNavController().navigate(R.id.dashboard,null, NavOptions.Builder().setPopUpTo(R.id.dashboard,true,false).build())
        }

        (findViewById(R.id.proceed_button) as Button).setOnClickListener {
            unpMessagePresenter.onClick()
        }
    }

    override fun getBaseTAG(): String = TAG

    override fun onStart() {
        super.onStart()
        unpMessagePresenter.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        unpMessagePresenter.unsubscribe()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_unpaid_instalment_message
    }

    override fun openPaymentOfInstalments(item: InstalmentStatus?) {
        findNavController().navigate(
            R.id.bonificoCreditBoostFragment,
            BonificoCreditBoostFragment.getArguments(item)
        )
    }

    /**
     * The throwable is not used, so every error shows the same message.
     */
    override fun showError(item: Throwable) {
        showToast(R.string.errore_rete, Toast.LENGTH_LONG)
    }
}
