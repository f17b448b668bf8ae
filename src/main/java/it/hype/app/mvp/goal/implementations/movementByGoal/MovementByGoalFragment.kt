/*
 * Popup screen for the movements tied to one goal, with the goal's title and a progress bar.
 * initViews builds the presenter from the id in the arguments and attaches this fragment as its
 * view. The title is requested only on a fresh start, while the bar and the movement list reload
 * on every resume. Movement callbacks mostly hide the spinner.
 */
package it.hype.app.mvp.goal.implementations.movementByGoal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rahatarmanahmed.cpv.CircularProgressView
import it.hype.app.R
import it.hype.app.fragments.BasePopupFragment
import it.hype.app.util.getHypeDrawable
import it.hype.app.util.showToast
import it.hype.core.generics.ModelUtil
import it.hype.core.model.vo.movement.Movement
import java.math.BigDecimal
import net.idik.lib.slimadapter.SlimAdapter

@Deprecated("Sostituito con la nuova sezione Risparmi")
class MovementByGoalFragment : BasePopupFragment(), IView {

    /**
     * Set from saved state or the arguments in onActivityCreated and written back in
     * onSaveInstanceState.
     */
    private var goalID: Long? = null
    private var mAdapter: SlimAdapter? = null
    private var list: RecyclerView? = null
    private var loaderSpinner: CircularProgressView? = null
    private var title: TextView? = null
    private var progressBar: ProgressBar? = null
    private lateinit var presenter: MovementByGoalPresenter

    override fun getBaseTAG(): String {
        return MovementByGoalFragment::class.java.name
    }

    override val layoutResId: Int
        get() = R.layout.fragment_movement_by_goal

    override fun initViews(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        // Reads the arguments directly; if they exist but lack the key, Bundle.getLong gives 0,
        // and with no arguments the id is null.
        presenter = MovementByGoalPresenter(arguments?.getLong(GOAL_ID))

        (findViewById(R.id.toolbar_actionbar) as Toolbar).apply {
            navigationIcon = getHypeDrawable(R.drawable.icon_cancel, R.color.cloudy_blue)
            setNavigationOnClickListener(closeClickListener)
        }
        title = findViewById(R.id.title) as TextView?
        progressBar = findViewById(R.id.progressBar) as ProgressBar?
        list = findViewById(R.id.list) as RecyclerView?
        list!!.layoutManager = LinearLayoutManager(activity)
        mAdapter = SlimAdapter.create().attachTo(list!!)
        loaderSpinner = findViewById(R.id.progress_view) as CircularProgressView?
        presenter.subscribe(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // On recreation goalID comes from saved state and the title is not requested again.
        if (savedInstanceState != null)
            goalID = savedInstanceState.getLong(GOAL_ID)
        else {
            goalID = arguments?.getLong(GOAL_ID)
            presenter.getTitle()
        }
    }

    override fun setTitle(title: String) {
        this.title?.let {
            it.text = title
        }
    }

    override fun setProgressBar(remaining: BigDecimal?, total: BigDecimal?) {
        // toInt truncates the percentage, so a value such as 42.9 shows as 42.
        progressBar!!.progress = ModelUtil.percentage(remaining, total).toInt()
    }

    override fun onResume() {
        super.onResume()
        // Both requests run on every resume, so coming back to the screen refreshes the bar and
        // the list.
        presenter.setProgressBar()
        presenter.getMovementList()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // goalID!! throws if neither saved state nor the arguments supplied an id.
        outState.putLong(GOAL_ID, goalID!!)
    }

    override fun movementOnCompleted() {
        // When the adapter is empty at completion, the spinner is hidden here and a toast reports
        // an empty list.
        if (mAdapter!!.itemCount == 0) {
            loaderSpinner!!.stopAnimation()
            loaderSpinner!!.visibility = View.GONE
            showToast(this, R.string.lista_spese_associate_vuota, Toast.LENGTH_LONG)
        }
        mAdapter!!.notifyDataSetChanged()
    }

    override fun movementOnError() {
        showToast(this, R.string.errore_rete, Toast.LENGTH_LONG)
        loaderSpinner!!.stopAnimation()
        loaderSpinner!!.visibility = View.GONE
    }

    override fun movementOnNext(movement: Movement) {
        // Hides the spinner when a movement arrives; the movement is not handed to the adapter.
        loaderSpinner!!.stopAnimation()
        loaderSpinner!!.visibility = View.GONE
    }

    companion object {
        private const val GOAL_ID = "goal_id"

        /**
         * A null id throws at id!!, so callers must pass a value.
         */
        fun getFragment(id: Long?): MovementByGoalFragment {
            val f = MovementByGoalFragment()
            val args = Bundle()
            args.putLong(GOAL_ID, id!!)
            f.arguments = args
            return f
        }
    }
}
