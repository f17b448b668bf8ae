/*
 * Popup screen for entering an amount set aside for a goal. The amount is read from saved state,
 * falling back to the arguments built by getFragment, and shown formatted in an edit text with a
 * currency watcher attached. The watcher and the back navigation push the stored amount into the
 * shared InfoGoalBuffer, where AddGoalPresenter.listenAmountPush forwards it to its view. The
 * watcher is registered and removed with onStart and onStop, and both exit paths hide the keyboard
 * and pop the back stack.
 */
package it.hype.app.mvp.goal.implementations.amountSetAside

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import it.hype.app.R
import it.hype.app.components.extra.CurrencyTextWatcher
import it.hype.app.fragments.BasePopupFragment
import it.hype.app.mvp.goal.util.InfoGoalBuffer
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.core.generics.getHypeLocale
import it.hype.core.generics.getSum
import java.math.BigDecimal

@Deprecated("Sostituito con la nuova sezione Risparmi")
class AmountSetAsideFragment : BasePopupFragment() {
    /**
     * String value saved under AMOUNT; this is what gets pushed to InfoGoalBuffer.
     */
    private var amount: String? = null

    private var amountEditText: EditText? = null
    private var currencyTextWatcher: TextWatcher? = null


    override val baseTAG: String
        get() = AmountSetAsideFragment::class.java.name


    override fun getLayoutRes(): Int {
        return R.layout.fragment_amount_set_aside
    }

    override fun onCreateBaseFragmentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        var savedinstance = savedInstanceState

        // Saved state is used only if it holds AMOUNT; otherwise the arguments from getFragment
        // are read, as on first creation when savedInstanceState is null.
        if (savedinstance == null || !savedinstance.containsKey(AMOUNT)) {
            savedinstance = arguments
        }

        amount = savedinstance?.getString(AMOUNT)

        val toolBar = findViewById(R.id.toolbar_actionbar) as Toolbar

        toolBar.menu.clear()
        toolBar.inflateMenu(R.menu.confirm_menu_action_pay)
        // Recolors the first menu item, so the inflated menu must have at least one item.
        toolBar.menu.getItem(0).icon = getHypeDrawable(R.drawable.icon_check, R.color.dark_mint)
        toolBar.setOnMenuItemClickListener(object : Toolbar.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                if (item.itemId == R.id.action_confirm_pay) {
                    onConfirm()
                }
                return true
            }
        })

        toolBar.navigationIcon = getHypeDrawable(R.drawable.icon_cancel, R.color.cloudy_blue)

        toolBar.setNavigationOnClickListener { onBackPressed() }

        amountEditText = findViewById(R.id.import_2_editText) as EditText?
        currencyTextWatcher = object : CurrencyTextWatcher(amountEditText!!) {
            override fun afterTextChanged(s: Editable) {
                // Every text change pushes the current value of the amount field, not the edit
                // text's contents.
                InfoGoalBuffer.getInstance().pushAmount(amount);
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

        }

        if (amountEditText != null) {
            // When amount is exactly "0" the field stays empty; any other value goes through
            // getSum with the app locale, and the cursor is moved to the end.
            val bdValue = if (amount != BigDecimal.ZERO.toString()) amountEditText else null
            bdValue.apply {
                this?.setText(amount.getSum(getHypeLocale()))
                this?.setSelection(amountEditText?.length() ?: -2)
            }
        }
        // Attached after setText, so filling in the initial value does not push to the buffer.
        amountEditText?.addTextChangedListener(currencyTextWatcher)
    }

    private fun onBackPressed() {
        setSoftKeyboardVisibility(this, false)
        // Pushed before popping so the previous screen's buffer listener receives the amount.
        InfoGoalBuffer
                .getInstance()
                .pushAmount(amount)
        this.activity?.let {
            it.supportFragmentManager?.popBackStack()
        }
    }

    private fun onConfirm() {
        setSoftKeyboardVisibility(this, false)
        // Confirm pushes nothing itself; it relies on the pushes the watcher already made.
        this.activity?.supportFragmentManager?.popBackStack()
    }

    override fun onResume() {
        super.onResume()
        // The keyboard is shown on every resume and hidden by both exit paths.
        setSoftKeyboardVisibility(this, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets a recreated fragment read the amount before falling back to its arguments.
        outState.putString(AMOUNT, amount)
    }

    override fun onStart() {
        super.onStart()
        // Re-registers after onStop; removing first keeps a single registration.
        amountEditText?.removeTextChangedListener(currencyTextWatcher)
        amountEditText?.addTextChangedListener(currencyTextWatcher)
    }

    override fun onStop() {
        super.onStop()
        // Removed while stopped; onStart puts it back.
        amountEditText?.removeTextChangedListener(currencyTextWatcher)
    }

    companion object {

        /**
         * Shared key for both the arguments and the saved state.
         */
        const val AMOUNT = "amount_k"

        /**
         * Builds the fragment with its starting amount in the arguments that
         * onCreateBaseFragmentView reads.
         */
        fun getFragment(amount: String): AmountSetAsideFragment {
            val fragment = AmountSetAsideFragment()
            val args = Bundle()
            args.putString(AMOUNT, amount)
            fragment.arguments = args
            return fragment
        }
    }
}
