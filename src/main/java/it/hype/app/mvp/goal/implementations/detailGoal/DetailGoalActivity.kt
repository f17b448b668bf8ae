/*
 * Shows one savings goal, loaded by the id in the launching intent, and lets the user pause it,
 * mark it achieved, change its category, edit or delete it, and move a completed goal's leftover
 * to the balance. setupScreen builds the presenter, subscribes this activity as its view, binds
 * the widgets and only then asks the presenter to populate. The presenter answers through the
 * IView callbacks, and each status callback switches the same set of panels, messages and progress
 * drawable. User input goes back to the presenter through onClick, onCheckedChanged, the options
 * menu and the confirmation dialogs. The presenter is unsubscribed in onDestroy and asked to
 * update the balance in onStop.
 */
@file:Suppress("DEPRECATION")

package it.hype.app.mvp.goal.implementations.detailGoal

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import it.hype.app.R
import it.hype.app.SecondaryActivity
import it.hype.app.components.views.EmojiTextView
import it.hype.app.components.views.EnhancedRadioButton
import it.hype.app.components.views.EnhancedSwitch
import it.hype.app.dialogs.CategoryBottomSheet
import it.hype.app.dialogs.GenericBottomDialog
import it.hype.app.dialogs.GenericBottomDialog.DialogButton
import it.hype.app.mvp.goal.implementations.addGoal.AddGoalActivity
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.setVisible
import it.hype.app.util.showToast
import it.hype.components.views.HypeButton
import it.hype.components.views.HypeTextView
import it.hype.core.generics.DateUtil
import it.hype.core.generics.getHypeLocale
import it.hype.core.generics.ModelUtil
import it.hype.core.generics.getSum
import it.hype.core.model.vo.category.Category
import it.hype.core.model.vo.goal.EnumGoalStatus
import it.hype.core.model.vo.goal.Goal
import it.hype.core.model.vo.goal.goalCompletedMemoFormatStringHtml
import it.hype.core.model.vo.goal.goalMemoFormatStringHtml

@Deprecated(
    message = "Sostituito con la nuova sezione Risparmi"
)
/**
 * One instance acts as the presenter's view and as the click, check-change and category-choice
 * listener, so the widget callbacks below are told apart by view id.
 */
class DetailGoalActivity : SecondaryActivity(), IView, View.OnClickListener,
    CompoundButton.OnCheckedChangeListener, CategoryBottomSheet.OnCategoryChooseListener {
    /**
     * Created in setupScreen; calling any presenter-driven method before that throws because the
     * property is lateinit.
     */
    private lateinit var presenter: DetailGoalPresenter
    /**
     * Also passed as the "Goal id" extra when the edit screen is opened, so both screens work on
     * the same goal.
     */
    private var goalId: Long? = null
    private var progressBar: ProgressBar? = null
    /**
     * Created on the first category tap and reused after that; onDestroy dismisses it.
     */
    private var categoryBottomSheet: CategoryBottomSheet? = null

    private var amount: HypeTextView? = null
    private var dailyAmount: HypeTextView? = null
    private var category: HypeButton? = null
    private var getGoalCheckBox: EnhancedRadioButton? = null
    private var pausedSwitch: EnhancedSwitch? = null
    private var goalActivedText: HypeTextView? = null
    private var messageGoalStatus: HypeTextView? = null
    private var expiredDataExpiredGoal: HypeTextView? = null
    private var emojiTV: EmojiTextView? = null
    private var titleMovement: HypeTextView? = null

    override fun getLayoutId(): Int = R.layout.activity_goal_detail

    override fun setupScreen(savedInstanceState: Bundle?) {
        // getLongExtra falls back to 0 when the extra is missing, so the value is never null and
        // the !! on the next line cannot fail.
        goalId = intent.getLongExtra("Goal id", 0)
        presenter = DetailGoalPresenter(goalId!!)
        // Subscribing comes before populateLayout so the presenter has a view to call back into.
        presenter.subscribe(this)

        setSupportActionBar(findViewById(R.id.toolbar_actionbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = ""

        titleMovement = findViewById(R.id.title_movement)
        amount = findViewById(R.id.amount)
        dailyAmount = findViewById(R.id.daily_resp)
        progressBar = findViewById(R.id.progressBar)
        getGoalPanel = findViewById(R.id.get_goal_panel)
        category = findViewById(R.id.category)
        category?.setOnClickListener(this)
        pausedSwitch = findViewById(R.id.paused_switch)
        getGoalCheckBox = findViewById(R.id.get_goal_checkbox)
        // The checkbox listener stays attached for the whole lifetime, unlike the paused switch,
        // which is only listened to between onResume and onPause.
        getGoalCheckBox?.setOnCheckedChangeListener(this)
        goalActivedText = findViewById(R.id.is_active)
        messageGoalStatus = findViewById(R.id.message_status_goal)
        emojiTV = findViewById(R.id.emojiT)
        moveResiduo = findViewById(R.id.completed_goal_extra_panel)
        moveResiduo?.setOnClickListener(this)
        expiredDataExpiredGoal = findViewById(R.id.scadenza_expired_goal)
        // Runs last because the presenter's callbacks write into the fields bound above; a field
        // still null would make its ?. calls silently do nothing.
        presenter.populateLayout()
    }

    override fun showMovementByGoal(goal: Goal?) {}

    override fun onSuccessDelete() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Does nothing when isNotCompleted is false; for completed goals, title, amount, category and
     * progress are filled by completedGoalLayout instead.
     */
    override fun setGenericPopulate(goal: Goal?, isNotCompleted: Boolean) {
        if (isNotCompleted) {
            category?.text = goal?.category?.name
            titleMovement?.text = goal?.title
            progressBar?.visibility = View.INVISIBLE
            // The bar starts invisible at alpha 0. The animation below takes it to alpha 1 over
            // 1000 ms and makes it visible when it starts, so it fades in.
            progressBar?.alpha = 0.toFloat()
            amount?.text = goalMemoFormatStringHtml(R.string.hai_completato_goal_short, goal, this, true)
            dailyAmount?.text = getString(R.string.stai_risparmiando_n_al_giorno, goal?.dailyRateAmount
                ?.toString().getSum(getHypeLocale()))
            // ProgressBar keeps progress within 0..max, so setting max to 0 first forces progress
            // to 0 before the range becomes 100 and the new percentage is set.
            progressBar?.max = 0
            progressBar?.progress = 0
            progressBar?.max = 100
            progressBar?.progress = ModelUtil.percentage(goal?.currentAmount, goal?.totalAmount)
            progressBar?.animate()?.alpha(1F)?.let {
                it.duration = 1000
                it.setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        progressBar?.setVisible(true)
                    }
                })
            }
        }
    }

    override fun completedGoalLayout(goal: Goal?) {
        titleMovement?.text = goal?.title
        amount?.text = goalCompletedMemoFormatStringHtml(R.string.ti_rimane_da_spendere_goal, goal, this)
        category?.text = goal?.category?.name
        progressBar?.max = 0
        progressBar?.progress = 0
        progressBar?.max = 100
        progressBar?.progress = ModelUtil.percentage(goal?.currentAmount, goal?.totalAmount)
        progressBar?.animate()?.alpha(1F)?.let {
            it.duration = 1000L
            it.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    progressBar?.setVisible(true)
                }
            })
        }
        // Emoji code point for the completed state; the paused and ongoing layouts pass their own
        // code points.
        emojiTV?.setEmojiText(0x1F389)
        getGoalPanel?.setVisible(true)
        // Ticked to reflect that the goal is already achieved.
        getGoalCheckBox?.setCheckedProgrammatically(true)
        // The panel for moving the leftover shows whenever currentAmount is not exactly zero. A
        // null goal or amount gives null != 0.0, which is true, so the panel is shown then as
        // well.
        moveResiduo?.setVisible(goal?.currentAmount?.toDouble() != 0.0)
        findViewById<View>(R.id.second_divider).setVisible(false)
        findViewById<View>(R.id.on_going_goal_extra_panel).setVisible(false)
        findViewById<View>(R.id.archived_goal_message).setVisible(false)
        findViewById<View>(R.id.expired_goal_message).setVisible(false)
        findViewById<ImageView>(R.id.residuo_imageview).setImageDrawable(R.drawable.icon_right_angle.getHypeDrawable(
            R.color.midnight))
    }

    /**
     * Needs a non-null goal with a non-null endDate, because the date line below uses !! and would
     * throw otherwise.
     */
    override fun expiredGoalLayout(goal: Goal?) {
        findViewById<View>(R.id.completed_goal_extra_panel).setVisible(false)
        findViewById<View>(R.id.get_goal_panel).setVisible(false)
        findViewById<View>(R.id.on_going_goal_extra_panel).setVisible(true)
        findViewById<View>(R.id.expired_goal_message).setVisible(true)
        findViewById<View>(R.id.archived_goal_message).setVisible(false)
        dailyAmount?.setVisible(false)
        pausedSwitch?.setVisible(false)
        emojiTV?.setVisible(false)
        goalActivedText?.setText(R.string.obiettivo_scaduto)
        goalActivedText?.setTextColor(ContextCompat.getColor(this, R.color.red))
        messageGoalStatus?.setText(R.string.puoi_estendere_data_goal)
        messageGoalStatus?.setTextColor(ContextCompat.getColor(this, R.color.red))
        expiredDataExpiredGoal?.text = getString(R.string.scadenza_expired_goal_string,
            DateUtil.getTitleSectionDate(goal?.endDate!!, this))
        // Only the drawable changes here; progress and max keep the values set earlier by
        // setGenericPopulate.
        progressBar?.progressDrawable = ContextCompat.getDrawable(this, R.drawable.background_progress_bar_expired)
    }

    /**
     * Hides the progress bar and every goal panel, so only the archived message stays visible,
     * with the amount in purple.
     */
    override fun archivedGoalLayout() {
        amount?.setTextColor(ContextCompat.getColor(this, R.color.purple))
        progressBar?.setVisible(false)
        emojiTV?.setVisible(false)
        findViewById<View>(R.id.completed_goal_extra_panel).setVisible(false)
        findViewById<View>(R.id.get_goal_panel).setVisible(false)
        findViewById<View>(R.id.on_going_goal_extra_panel).setVisible(false)
        findViewById<View>(R.id.archived_goal_message).setVisible(true)
        findViewById<View>(R.id.expired_goal_message).setVisible(false)
    }

    /**
     * Off means paused: onGoingGoalLayout sets the same switch on, and onCheckedChanged passes the
     * new state to pausedSwitchedAction.
     */
    override fun pausedGoalLayout() {
        findViewById<View>(R.id.completed_goal_extra_panel).setVisible(false)
        findViewById<View>(R.id.get_goal_panel).setVisible(false)
        findViewById<View>(R.id.on_going_goal_extra_panel).setVisible(true)
        findViewById<View>(R.id.archived_goal_message).setVisible(false)
        findViewById<View>(R.id.expired_goal_message).setVisible(false)
        dailyAmount?.setVisible(false)
        emojiTV?.setEmojiText(0x1F4A4)
        pausedSwitch?.setCheckedProgrammatically(false)
        goalActivedText?.setText(R.string.obiettivo_in_pausa)
        messageGoalStatus?.setText(R.string.puoi_riattivare_il_risparmio_quando_vuoi)
        progressBar?.progressDrawable = ContextCompat.getDrawable(this, R.drawable.background_progress_bar_paused)
    }

    override fun setChecked() {
        getGoalCheckBox?.setCheckedProgrammatically(true)
    }

    override fun loading(show: Boolean) {
        findViewById<View>(R.id.loader_view).setVisible(show)
    }

    /**
     * The delete button is always present. Edit is inserted at index 0, so it is listed first,
     * only when the status is neither archived nor completed; a null goal has a null status, so it
     * also gets Edit.
     */
    override fun showBottomSheetDialog(goal: Goal?) {
        val th: MutableList<DialogButton> = mutableListOf(DialogButton(getString(R.string.elimina_obiettivo)) {
            //delete goal
            presenter.deleteGoal()
        })

        if ((goal?.status != EnumGoalStatus.ARCHIVED.value && goal?.status != EnumGoalStatus.COMPLETED.value)) {
            th.add(0, DialogButton(getString(R.string.modifica_obiettivo)) {
                Intent(this, AddGoalActivity::class.java).apply {
                    putExtra("Goal id", goalId)
                }.also {
                    // The result comes back to onActivityResult under MODIFY_REQUEST.
                    startActivityForResult(it, MODIFY_REQUEST)
                }
            })
        }

        GenericBottomDialog(this, dialogButtons = th).showBottomSheetDialog()
    }

    /**
     * Clears the tick straight away so the box only ends up checked through the presenter after
     * OK; Cancel clears it again.
     */
    override fun setUpdateAndChecked() {
        getGoalCheckBox?.setCheckedProgrammatically(false)

        AlertDialog.Builder(this).setMessage(R.string.hai_completato_goal_question)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                presenter.updateStatus()
            }.setNegativeButton(android.R.string.cancel) { _, _ ->
                getGoalCheckBox?.setCheckedProgrammatically(false)
            }.show()
    }

    /**
     * Unlike the other layouts, this sets progress without first resetting max, so it relies on
     * the range of 100 set earlier.
     */
    override fun onGoingGoalLayout(goal: Goal?) {
        findViewById<View>(R.id.completed_goal_extra_panel).setVisible(false)
        findViewById<View>(R.id.on_going_goal_extra_panel).setVisible(true)
        findViewById<View>(R.id.get_goal_panel).setVisible(true)
        findViewById<View>(R.id.archived_goal_message).setVisible(false)
        findViewById<View>(R.id.expired_goal_message).setVisible(false)
        dailyAmount?.setVisible(true)
        emojiTV?.setEmojiText(0x1F6A9)
        pausedSwitch?.setCheckedProgrammatically(true)
        goalActivedText?.setText(R.string.obiettivo_attivo)
        messageGoalStatus?.setText(R.string.puoi_sospendere_il_risparmio_quando_vuoi)
        progressBar?.progressDrawable = ContextCompat.getDrawable(this,
            R.drawable.background_progress_bar)
        amount?.text = goalMemoFormatStringHtml(R.string.hai_completato_goal_short, goal, this)
        progressBar?.progress = ModelUtil.percentage(goal?.currentAmount, goal?.totalAmount)
    }

    /**
     * The label changes before the presenter call, so it shows the new name whether or not the
     * update succeeds.
     */
    override fun onCategoryChoose(category: Category?) {
        categoryBottomSheet?.dismiss()
        this.category?.text = category?.name

        presenter.updateCategory(category)
    }

    override fun showGenericError() {
        showToast(R.string.errore_rete, 1)
    }

    /**
     * After a successful edit the presenter reloads the view; a cancelled edit shows a toast;
     * other result and request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            MODIFY_REQUEST -> when (resultCode) {
                RESULT_OK -> presenter.updateView()
                RESULT_CANCELED -> showToast("L'obiettivo non è stato aggiornato")
                else -> Unit
            }
            else -> Unit
        }
    }

    override fun impossibleToUpdateGoalWithZero() {
        showToast(R.string.impossible_to_complete_goal)
    }

    /**
     * Declared here but bound in setupScreen together with the other views.
     */
    private var getGoalPanel: View? = null
    private var moveResiduo: View? = null

    /**
     * Asks for confirmation first; only OK reaches the presenter, and Cancel just closes the
     * dialog.
     */
    private fun moveRestToSpend() {
        AlertDialog.Builder(this).setMessage(R.string.sei_sicuro_di_muovere_il_residuo_al_saldo)
            .setPositiveButton(android.R.string.ok
            ) { _, _ ->
                presenter.moveRestToSpend()
            }.setNegativeButton(android.R.string.cancel) { _, _ ->
            }.show()
    }

    /**
     * Routes by view id: the checkbox action takes no state, while the switch passes the new
     * checked value on.
     */
    override fun onCheckedChanged(item: CompoundButton?, isChecked: Boolean) = when (item?.id) {
        R.id.get_goal_checkbox -> presenter.goalCheckBoxAction()
        R.id.paused_switch -> presenter.pausedSwitchedAction(isChecked)
        else -> Unit
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.completed_goal_extra_panel -> moveRestToSpend()
            // category?.id can only match when the category button was bound; if it is null the
            // branch can never equal the view's Int id.
            category?.id -> {
                if (categoryBottomSheet == null) {
                    categoryBottomSheet = CategoryBottomSheet(this, this)
                }
                categoryBottomSheet?.showBottomSheetDialog()
            }
            else -> Unit
        }
    }

    /**
     * Tints the first item of the inflated menu white, so goal_detail_menu must contain at least
     * one item.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.goal_detail_menu, menu)
        menu.getItem(0)
            .setIcon(R.drawable.icon_edit.getHypeDrawable(R.color.white))
        return true
    }

    /**
     * The action item leaves the choice to the presenter; showBottomSheetDialog is the view
     * callback that builds the options sheet.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        R.id.action_menu -> {
            presenter.checkSheetDialog()
            true
        }

        else -> super.onOptionsItemSelected(item)
    }

    /**
     * Unsubscribing after super.onDestroy stops presenter callbacks to a destroyed activity, and
     * dismissing the sheet closes its window along with the screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.unsubscribe()
        categoryBottomSheet?.dismiss()
    }

    /**
     * Detaching the listener means switch changes made while the screen is not resumed, such as
     * programmatic or restored ones, do not reach the presenter.
     */
    override fun onPause() {
        super.onPause()
        pausedSwitch?.setOnCheckedChangeListener(null)
    }

    /**
     * Reattaches the switch listener each time the screen becomes interactive again.
     */
    override fun onResume() {
        super.onResume()
        pausedSwitch?.setOnCheckedChangeListener(this)
    }

    /**
     * Runs every time the screen leaves view, including before onDestroy when the activity
     * finishes.
     */
    override fun onStop() {
        super.onStop()
        presenter.updateBalance()
    }

    companion object {
        /**
         * Request code for the edit screen, checked in onActivityResult; it only needs to be
         * distinct among this activity's own requests.
         */
        private const val MODIFY_REQUEST = 99
    }
}
