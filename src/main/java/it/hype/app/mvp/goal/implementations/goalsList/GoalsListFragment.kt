package it.hype.app.mvp.goal.implementations.goalsList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import it.hype.app.R
import it.hype.app.databinding.GoalFragmentLayoutBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.goal.util.FullGoalAdapter
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.showToast
import it.hype.core.model.vo.goal.Goal
import it.hype.core.model.vo.goal.GoalsReport
import org.koin.androidx.scope.fragmentScope
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

/**
 * The old goals list: the goals report by status, a goal opens its detail and the button adds one;
 * both come back with a reload when they report a change.
 */
@Deprecated("Sostituito con la nuova sezione Risparmi")
class GoalsListFragment : Fragment(), GoalsListView, KoinScopeComponent, FullGoalAdapter.OnGoalClickListener,
    ViewBindingHolder<GoalFragmentLayoutBinding> by ViewBindingHolderImpl() {

    override val scope: Scope by fragmentScope()
    private val presenter: GoalsListPresenter by lazy { scope.get { parametersOf(this) } }
    private val adapter by lazy { FullGoalAdapter(this, requireContext()) }

    private val addGoal = registerForActivityResult(GoalAddResultContract()) { if (it) presenter.loadGoal(false, true) }
    private val detailGoal = registerForActivityResult(GoalDetailResultContract()) { if (it) presenter.loadGoal(false, true) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        initBinding(GoalFragmentLayoutBinding.inflate(inflater), this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.toolbar2?.setNavigationOnClickListener { findNavController().navigateUp() }
        binding?.recyclerView?.adapter = adapter
        binding?.swipeRefreshLayout?.setOnRefreshListener { presenter.loadGoal(true, true) }
        binding?.btnAddGoal?.setOnClickListener { addGoal.launch(Unit) }
        presenter.loadGoal(false)
    }

    override fun onDestroyView() {
        presenter.unsubscribe()
        super.onDestroyView()
    }

    override fun onGoalClick(goal: Goal) = detailGoal.launch(goal.id)

    override fun handleLoadSuccess(goalsReport: GoalsReport) {
        adapter.addAll(goalsReport)
        adapter.notifyDataSetChanged()
    }

    override fun handleLoadError(t: Throwable) = showToast(R.string.errore_generico)

    override fun showLoader(show: Boolean) {
        if (!show) binding?.swipeRefreshLayout?.isRefreshing = false
        (activity as? MainActivity)?.showLoader(show)
    }
}
