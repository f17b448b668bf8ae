/*
 * Lets the user create or edit a savings goal from a title, a target total, an amount already set
 * aside and an end date. The activity acts as the presenter's view: it subscribes in
 * onCreateHypeActivity and unsubscribes in onDestroy. Each input (the total's currency watcher,
 * the seekbar, the date picker, the set-aside popup) first updates currentAmount or endDate and
 * then asks the presenter for a new daily rate and an affordability check. The presenter's answers
 * come back through callbacks such as showToDayText, showCanPay, addSuccessful and
 * updateSuccessful. currentItsOver, set by showCanPay, is the only thing that blocks saving once
 * both fields are filled.
 */
package it.hype.app.mvp.goal.implementations.addGoal

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.DatePicker
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener

import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.app.components.extra.CurrencyTextWatcher
import it.hype.app.dialogs.HypeDatePickerDialog
import it.hype.app.fragments.ConfirmOkActionPopupFragment
import it.hype.app.mvp.goal.implementations.amountSetAside.AmountSetAsideFragment
import it.hype.app.mvp.mixpanel.HypeMixPanel
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.components.views.HypeEditText
import it.hype.components.views.HypeTextView
import it.hype.core.generics.DateUtil
import it.hype.core.generics.hypeLocale
import it.hype.core.generics.getSum
import it.hype.core.model.vo.financialsituation.Balance
import it.hype.core.model.vo.goal.Goal
import it.hype.core.model.vo.goal.GoalBundle

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

import org.apache.commons.text.StringEscapeUtils

/**
 * Implements the presenter's view contract, together with the click, focus, seekbar and date-set
 * listeners, so all widget events land in this one class.
 */
@Deprecated("Sostituito con la nuova sezione Risparmi")
class AddGoalActivity : SecondaryActivity(), View.OnClickListener,
        View.OnFocusChangeListener, SeekBar.OnSeekBarChangeListener, IView, DatePickerDialog.OnDateSetListener {

    /**
     * Bundle keys written by onSaveInstanceState and read back by restoreOperation; each value is
     * stored as a string except the end date, which is stored as a long.
     */
    companion object {
        private val ENDDATE_STR_KEY = "enddatestrkey"
        private val ENDDATE_LONG_KEY = "enddatelongkey"
        private val CURRENT_AMOUNT_TEXT = "currentamounttext"
        private val TOT_DAY_KEY = "totdaykey"
        private val CURRENT_AMOUNT_KEY = "currentamountkey"
        private val AMOUNT_PLAIN_KEY = "amount_plain_key"
        private val DAY_AMOUNT_KEY = "day_amount"
        private val CURRENT_AMOUNT_FORCOUNT_KEY = "currentamountforcountkey"
    }

    /**
     * Epoch millis of the goal's deadline. It is set in onCreateHypeActivity before any listener
     * can fire, so the later non-null assertions rely on that order.
     */
    private var endDate: Long? = null
    private lateinit var totalCurrencyTextWatcher: CurrencyTextWatcher
    private var totalEd: HypeEditText? = null
    private var messageOver: View? = null
    private var errorTitle: HypeTextView? = null
    private var errorTotal: HypeTextView? = null
    private var labelSum: HypeTextView? = null
    private var labelTitle: HypeTextView? = null
    private var deviRecuperare: HypeTextView? = null
    private var totDay: HypeTextView? = null
    private var currentAmountEd: HypeTextView? = null
    private var titleEd: HypeEditText? = null
    private var endDateEd: HypeEditText? = null
    private var seekbar: SeekBar? = null
    private var dateLowerLimit: Date? = null
    private var currentItsOver: Boolean = false
    private val presenter = AddGoalPresenter()
    /**
     * Amount set aside for the goal as currently edited, changed by the seekbar, by
     * manageAmountPushed, or by restoring a goal.
     */
    private var currentAmount: BigDecimal = BigDecimal.ZERO
    /**
     * Baseline amount the goal already had when loaded or restored (zero for a new goal).
     * Differences from it are what calculateCanPay checks against the spendable balance.
     */
    private var currentAmountForCount: BigDecimal = BigDecimal.ZERO
    private var dayAmount: BigDecimal = BigDecimal.ZERO

    /**
     * Checks the fields in a fixed order: title, then total, then the over-balance flag. Only the
     * first failure is flagged, so an empty title hides a missing total until the title is fixed.
     */
    private fun checkInsertField(): Boolean {
        if (titleEd?.text.isNullOrEmpty()) {
            errorTitle?.visibility = View.VISIBLE
            labelTitle?.setTextColor(ContextCompat.getColor(this, R.color.reddish))
            errorTitle?.setText(R.string.inserisci_cosa_vuoi_comprare)
            return false
        } else if (totalEd?.text.isNullOrEmpty()) {
            errorTotal?.visibility = View.VISIBLE
            labelSum?.setTextColor(ContextCompat.getColor(this, R.color.reddish))
            errorTotal?.setText(R.string.importo_maggiore_zero)
            return false
        } else if (currentItsOver) {
            Toast.makeText(
                    this,
                    R.string.puoi_spendere_superato,
                    Toast.LENGTH_LONG
            ).show()
            return false
        } else {
            return true
        }
    }

    /**
     * Parses the text as a BigDecimal, so a non-numeric string throws NumberFormatException.
     */
    private fun setCurrentAmountText(`val`: String) {
        this.setCurrentAmountText(BigDecimal(`val`))
    }

    private fun setCurrentAmountText(currentAmount: BigDecimal?) {
        currentAmountEd?.text = getString(R.string.hai_messo_da_parte, getSum(
                currentAmount,
                hypeLocale
        ))
    }

    private fun setTotDayText(`val`: String) {
        this.setTotDayText(BigDecimal(`val`))
    }

    private fun setTotDayText(currentAmount: BigDecimal) {
        totDay?.text = getString(R.string.risparmierai_tot_al_giorno, getSum(
                currentAmount,
                hypeLocale
        ))
    }

    override fun addSuccessful() {
        // Records the creation event before the confirmation popup replaces the form.
        HypeMixPanel.track("CREATE_NEW_GOAL")
        addPopUpFragment(
                ConfirmOkActionPopupFragment.getFragment(
                        8
                )
        )
    }

    override fun errorInSaveOrUpdate(t: Throwable) {
        showToast(this, R.string.errore_rete, Toast.LENGTH_LONG)
        hidePopUpContainer()
        // onCreateOptionsMenu inflates the confirm item anew, enabled, so the user can retry.
        invalidateOptionsMenu()
    }

    override fun errorToDayText() {
        showToast(this, R.string.errore_calcolo_ammontare_giornaliero, Toast.LENGTH_SHORT)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_goal
    }

    override fun onCreateHypeActivity(savedInstanceState: Bundle?) {
        presenter.subscribe(this)

        // Without the extra, goalId stays null and the screen works as a new-goal form; 0 is only
        // the default for getLongExtra.
        val goalId: Long? = if (intent.hasExtra("Goal id"))
            intent.getLongExtra("Goal id", 0)
        else
            null
        val toolbar = findViewById<Toolbar>(R.id.toolbar_actionbar)
        toolbar.setNavigationOnClickListener({ v -> onBackPressed() })
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle("")
        toolbar.setNavigationOnClickListener { v -> onBackPressed() }
        // Default deadline: ten days after DateUtil.today.
        endDate = DateUtil.today.time + TimeUnit.DAYS.toMillis(10)
        currentAmountEd =
            findViewById<HypeTextView>(R.id.current_dep).apply {
                text = getString(R.string.hai_messo_da_parte, getString(R.string.hint_euro))
            }
        labelSum = findViewById<HypeTextView>(R.id.importo_label).apply {
            setOnClickListener { _ ->
                totalEd?.requestFocus()
            }
        }
        totalEd = findViewById(R.id.sum)
        totDay =
                findViewById<HypeTextView>(R.id.tot_day).apply {
                    text = getString(R.string.risparmierai_tot_al_giorno, getString(R.string.hint_euro))
                }
        labelTitle = findViewById<HypeTextView>(R.id.title_label).apply {
            setOnClickListener { _ ->
                titleEd?.requestFocus()
            }
        }
        titleEd = findViewById<HypeEditText>(R.id.text)
        findViewById<HypeTextView>(R.id.label_data).setOnClickListener(this)
        endDateEd = findViewById<HypeEditText>(R.id.end_date).apply {
            setOnFocusChangeListener(this@AddGoalActivity)
            setOnClickListener(this@AddGoalActivity)
            setText(DateUtil.getDataString(endDate!!, "dd/MM/yyyy"))
        }
        seekbar = findViewById(R.id.seekbar)
        errorTitle = findViewById(R.id.text_error)
        errorTotal = findViewById(R.id.importo_error)

        currentAmountEd?.setOnClickListener {
            addPopUpFragment(
                    AmountSetAsideFragment.getFragment(
                            currentAmount.toString()
                    )
            )
        }
        // The watcher keeps a plain numeric string in amount, which the rest of the class reads as
        // the goal total.
        totalCurrencyTextWatcher = object : CurrencyTextWatcher(totalEd!!) {

            // Any edit of the total clears the error state of both the total and the title fields.
            override fun onBeforeAmountChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                errorTotal?.visibility = View.GONE
                labelSum?.setTextColor(
                        ContextCompat.getColor(
                                this@AddGoalActivity,
                                R.color.cloudy_blue
                        )
                )
                labelTitle?.setTextColor(
                        ContextCompat.getColor(
                                this@AddGoalActivity,
                                R.color.cloudy_blue
                        )
                )

                errorTitle?.visibility = View.GONE
            }

            override fun onAfterAmountChanged(s: Editable) {
                // A total of zero skips the progress update, which would otherwise divide by zero.
                // For example, 30.00 set aside against a total of 120 gives 100*30.00 = 3000.00,
                // divided with FLOOR to 25.00, so the progress is 25.
                val totalAmount = BigDecimal(amount)
                if (BigDecimal.ZERO.compareTo(totalAmount) != 0) {
                    seekbar?.progress =
                            (BigDecimal.valueOf(100).multiply(currentAmount).divide(
                                    BigDecimal(
                                            amount
                                    ), RoundingMode.FLOOR
                            )).toInt()
                }

                // The daily rate is recalculated even when the total is zero.
                presenter.calculateTotDay(totalAmount.toString(), currentAmount, endDate!!)
            }
        }
        totalEd?.addTextChangedListener(totalCurrencyTextWatcher)
        titleEd?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Typing a title only clears the title's error state; the total's state is left as it
            // is.
            override fun afterTextChanged(s: Editable?) {
                labelTitle?.setTextColor(
                        ContextCompat.getColor(
                                this@AddGoalActivity,
                                R.color.cloudy_blue
                        )
                )
                errorTitle?.visibility = View.GONE
            }
        })
        seekbar?.setOnSeekBarChangeListener(this)
        // Empty listener so clicks on the banner are consumed
        messageOver = findViewById<View>(R.id.message_over)?.apply {
            setOnClickListener { _ ->
            }
        }
        deviRecuperare = findViewById(R.id.devi_recuperare)

        // Runs last so that restoreOperation, which writes into these views and reassigns the
        // watcher's amount, finds every field and listener already in place.
        presenter.restoreInstanceState(goalId, savedInstanceState)
    }

    override fun loading(show: Boolean) {
        findViewById<View>(R.id.loader_view)?.setVisible(show)
    }

    /**
     * Takes a plain numeric amount, makes it the new set-aside amount, refreshes its label and the
     * daily rate, and checks affordability of the difference from the baseline.
     */
    override fun manageAmountPushed(s: String) {
        currentAmount = BigDecimal(s)
        presenter.calculateTotDay(totalCurrencyTextWatcher.amount, currentAmount, endDate!!)
        val totalAmountPlain = BigDecimal(totalCurrencyTextWatcher.amount)
        val goalPushedAmount = BigDecimal(s)
        val amountDiff = goalPushedAmount.subtract(currentAmountForCount)
        currentAmount = goalPushedAmount
        setCurrentAmountText(currentAmount)
        presenter.calculateTotDay(totalCurrencyTextWatcher.amount, currentAmount, endDate!!)
        presenter.calculateCanPay(amountDiff)
        // A total of zero makes the division throw, and the catch resets the progress to 0.
        // Otherwise, for example, 50 against a total of 200 gives progress 25.
        try {
            val percentToSet = currentAmount.times(BigDecimal("100")).divide(
                    totalAmountPlain,
                    RoundingMode.FLOOR
            )
            seekbar?.progress = percentToSet.toInt()
        } catch (e: Exception) {
            seekbar?.progress = 0
        }
    }

    /**
     * Any back navigation, including the toolbar arrow, ends the screen with RESULT_CANCELED.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    override fun onClick(item: View?) {
        setSoftKeyboardVisibility(this, false)

        if (item?.id == R.id.confirm_button) {

            if (checkInsertField()) {
                presenter.addOrUpdateGoal(
                        GoalBundle(
                                StringEscapeUtils.escapeJava(titleEd?.text.toString()),
                                currentAmount,
                                totalCurrencyTextWatcher.amount,
                                endDate!!
                        )
                )
                // Disabling the button blocks a second submit while the request runs.
                item.isEnabled = false
            }
        } else if (item?.id == R.id.end_date || item?.id == R.id.label_data) {
            // Both the end date field and its label open the picker, preset to the current
            // endDate.
            HypeDatePickerDialog.getDatePickerDialog(this, this, endDate).show()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val drawable =
            getHypeDrawable(R.drawable.icon_check, R.color.dark_mint)
        // Clearing first keeps re-inflation after invalidateOptionsMenu from duplicating the
        // confirm item.
        menu.clear()
        val inflater = menuInflater
        inflater.inflate(R.menu.confirm_menu, menu)
        // The confirm item is assumed to be the first item of confirm_menu; it gets a check icon
        // tinted with dark_mint.
        menu.getItem(0).icon = drawable
        return true
    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // The lower limit is computed once, on the first date set, as that moment plus one day, so
        // it stays fixed while the screen stays open.
        if (dateLowerLimit == null) {
            val limit = Calendar.getInstance()
            limit.add(Calendar.DAY_OF_YEAR, 1)
            dateLowerLimit = limit.time
        }
        // The chosen day is formatted and parsed back through dd/MM/yyyy, so endDate holds the
        // parsed day rather than the picker's raw fields.
        val dataStr = DateUtil.getDataString(year, month, dayOfMonth, "dd/MM/yyyy")
        val nuovaData = DateUtil.getDateFromString(dataStr, "dd/MM/yyyy")
        // Accepts only dates strictly later than the limit. A rejected date leaves endDate and the
        // field unchanged and shows a toast.
        if (dateLowerLimit == null || nuovaData.time > dateLowerLimit!!.time) {
            endDateEd?.setText(dataStr)
            endDate = nuovaData.time
            presenter.calculateTotDay(totalCurrencyTextWatcher.amount, currentAmount, endDate!!)
        } else
            showToast(this, R.string.data_non_valida, Toast.LENGTH_LONG)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The date field opens the picker as soon as it gains focus and hides the soft keyboard,
        // so the field is never typed into.
        if (v?.id == R.id.end_date && hasFocus) {
            HypeDatePickerDialog.getDatePickerDialog(this, this, endDate).show()
            setSoftKeyboardVisibility(this, false)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Mirrors the confirm_button branch of onClick. The item stays disabled until
        // errorInSaveOrUpdate rebuilds the menu.
        if (id == R.id.action_confirm) {
            setSoftKeyboardVisibility(this, false)
            if (checkInsertField()) {
                presenter.addOrUpdateGoal(
                        GoalBundle(
                                StringEscapeUtils.escapeJava(titleEd?.text.toString()),
                                currentAmount,
                                totalCurrencyTextWatcher.amount,
                                endDate!!
                        )
                )
                item.isEnabled = false
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only drags by the user are handled, so setting progress from code does not feed back
        // into currentAmount.
        if (fromUser) {
            val totalAmountPlain = BigDecimal(totalCurrencyTextWatcher.amount)
            // Derives the set-aside amount as a share of the total, to 2 decimals with FLOOR. For
            // example, a total of 200.00 at progress 37 gives 7400.00 / 100 = 74.00; with a
            // baseline of 50 the difference checked is 24.00.
            val goalPushedAmount =
                    totalAmountPlain.multiply(BigDecimal(progress.toString())).divide(
                            BigDecimal.valueOf(
                                    100
                            ), 2, RoundingMode.FLOOR
                    )
            val amountDiff = goalPushedAmount.subtract(currentAmountForCount)
            currentAmount = goalPushedAmount
            setCurrentAmountText(currentAmount)
            presenter.calculateTotDay(totalCurrencyTextWatcher.amount, currentAmount, endDate!!)
            presenter.calculateCanPay(amountDiff)
        }
    }

    override fun onResume() {
        super.onResume()
        // Starts listening for pushed amounts each time the screen comes to the front.
        presenter.listenAmountPush()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The amount fields are written as strings so they can be rebuilt with BigDecimal(String)
        // on restore.
        outState.putLong(ENDDATE_LONG_KEY, endDate!!)
        outState.putString(ENDDATE_STR_KEY, endDateEd?.text.toString())
        outState.putString(CURRENT_AMOUNT_TEXT, currentAmountEd?.text.toString())
        outState.putString(TOT_DAY_KEY, totDay?.text.toString())
        // Only a value equal to BigDecimal.ZERO, scale included, is written as "0.0"; anything
        // else is written through toString.
        outState.putString(
                CURRENT_AMOUNT_KEY,
                if (currentAmount == BigDecimal.ZERO) "0.0" else currentAmount.toString()
        )
        outState.putString(
                CURRENT_AMOUNT_FORCOUNT_KEY,
                if (currentAmountForCount == BigDecimal.ZERO) "0.0" else currentAmountForCount.toString()
        )
        outState.putString(AMOUNT_PLAIN_KEY, totalCurrencyTextWatcher.amount)
        outState.putString(DAY_AMOUNT_KEY, if (dayAmount == BigDecimal.ZERO) "0.0" else dayAmount.toString())
    }


    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        // Hides the keyboard and clears focus from the set-aside label when a drag starts, so the
        // keyboard does not cover the seekbar.
        val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(currentAmountEd?.windowToken, 0)
        currentAmountEd?.clearFocus()
    }

    override fun onStop() {
        super.onStop()
        // Asks the presenter to refresh the balance whenever the screen stops.
        presenter.updateBalance()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Shows the edit title when a goal is given, otherwise the new-goal title. Saved state, when
     * present, takes priority over the goal's stored values.
     */
    override fun restoreOperation(goal: Goal?, savedInstanceState: Bundle?) {
        findViewById<HypeTextView>(R.id.title_page).setText(if (goal != null) R.string.modifica_obiettivo else R.string.nuovo_obiettivo)
        if (savedInstanceState == null) {
            if (goal != null) {
                endDateEd?.setText(
                        DateUtil.getDataString(
                                goal.endDate!!,
                                "dd/MM/yyyy"
                        )
                )
                endDate = goal.endDate!!
                // The watcher is detached while the formatted total is written, so that write
                // cannot trigger a seekbar or daily-rate update. Its amount is then set directly
                // to the goal's plain total.
                totalEd?.removeTextChangedListener(totalCurrencyTextWatcher)
                totalEd?.setText(getSum(goal.totalAmount?.toString(), hypeLocale))
                // Loading a goal sets the baseline to the amount already saved, so only amounts
                // set aside beyond it count against the balance.
                currentAmount = BigDecimal(goal.currentAmount?.toString())
                currentAmountForCount = currentAmount
                totalEd?.addTextChangedListener(totalCurrencyTextWatcher)
                totalCurrencyTextWatcher.amount = goal.totalAmount?.toString() ?: ""
                titleEd?.setText(goal.title)
                setCurrentAmountText(goal.currentAmount!!.toString())
                setTotDayText(goal.dailyRateAmount!!.toString())
                dayAmount = BigDecimal(goal.dailyRateAmount?.toString())
                // The goal's percentage is multiplied by 100 and truncated to an int; for example,
                // 0.25 gives a progress of 25.
                seekbar?.progress =
                BigDecimal(goal.percentage?.toString()).multiply(BigDecimal.valueOf(100)).toInt()
            } else {
                // A new goal starts with both labels showing zero amounts.
                setCurrentAmountText(BigDecimal.ZERO)
                setTotDayText(BigDecimal.ZERO)
            }
        } else {
            // Restores the values written by onSaveInstanceState, including the label texts as
            // they were, so no recalculation is needed.
            endDate = savedInstanceState.getLong(ENDDATE_LONG_KEY)
            endDateEd?.setText(savedInstanceState.getString(ENDDATE_STR_KEY))
            currentAmountEd?.setText(savedInstanceState.getString(CURRENT_AMOUNT_TEXT))
            totDay?.setText(savedInstanceState.getString(TOT_DAY_KEY))
            currentAmount = BigDecimal(savedInstanceState.getString(CURRENT_AMOUNT_KEY))
            currentAmountForCount = BigDecimal(savedInstanceState.getString(CURRENT_AMOUNT_FORCOUNT_KEY))
            dayAmount = BigDecimal(savedInstanceState.getString(DAY_AMOUNT_KEY))
            totalCurrencyTextWatcher.amount = savedInstanceState.getString(AMOUNT_PLAIN_KEY) ?: ""
        }
    }

    override fun showCanPay(diffAccounted: BigDecimal, balance: Balance?) {
        // A missing balance or spendable value counts as zero. For example, with 50 spendable and
        // a difference of 74, the flag is set and the label shows the 24 still missing.
        val balanceAmount = BigDecimal(balance?.spendable?.toString() ?: "0")
        if (balanceAmount < diffAccounted) {
            currentItsOver = true
            deviRecuperare?.text = getString(
                    R.string.devi_recuperare_tot,
                    getSum(
                            diffAccounted.subtract(
                                    balanceAmount),
                            hypeLocale)
            )
            // An already visible banner returns early without restarting its animation.
            // currentItsOver has already been updated at that point.
            messageOver?.let { messageOver ->
                if (messageOver.visibility == View.VISIBLE) {
                    return
                }
                // Slides the banner back to its rest position; the banner is made visible as the
                // animation starts.
                ViewCompat.animate(messageOver)
                        .translationY(0f)
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .setListener(object : ViewPropertyAnimatorListener {
                            override fun onAnimationStart(view: View) {
                                this@AddGoalActivity.messageOver?.visibility = View.VISIBLE
                            }

                            override fun onAnimationEnd(view: View) {
                                this@AddGoalActivity.messageOver?.translationY = 0f
                            }

                            override fun onAnimationCancel(view: View) {}
                        }).start()
            }
        } else {
            currentItsOver = false
            // An already gone banner returns early. Otherwise the banner slides down by its own
            // height and is set to GONE when the animation ends.
            messageOver?.let { messageOver ->
                if (messageOver.visibility == View.GONE) {
                    return
                }
                ViewCompat.animate(messageOver)
                        .translationY(messageOver.height.toFloat())
                        .setInterpolator(AccelerateDecelerateInterpolator())
                        .setListener(object : ViewPropertyAnimatorListener {
                            override fun onAnimationStart(view: View) {}

                            override fun onAnimationEnd(view: View) {
                                this@AddGoalActivity.messageOver?.visibility = View.GONE
                            }

                            override fun onAnimationCancel(view: View) {}
                        }).start()
            }

        }
    }

    /**
     * The presenter delivers the computed daily rate here; the same setTotDayText shows it.
     */
    override fun showToDayText(amount: BigDecimal) {
        setTotDayText(amount)
    }

    override fun updateSuccessful() {
        // A successful update returns RESULT_OK to the caller and closes the screen, unlike a new
        // goal, which shows the confirmation popup.
        setResult(Activity.RESULT_OK)
        finish()
    }


}
