/*
 * Shows monthly outcome or income statistics, with a horizontal month picker on top and a
 * per-category list below. A switch chooses which of the two sides is shown. The presenter drives
 * the screen: onStart subscribes and asks for months, showList fills the picker and scrolls it,
 * and each picker change calls getStats, whose reply arrives in showStats. That reply is cached so
 * the switch can redraw the category list without a new request. The outcomes flag is shared by
 * both adapters, the bar view and the switch.
 */
package it.hype.app.mvp.statistics.statisticsmain

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.databinding.FragmentStatisticsBinding
import it.hype.app.mvp.model.statistics.PrettyChartDataItems
import it.hype.app.mvp.model.statistics.PrettyMonthData
import it.hype.app.mvp.model.statistics.PrettyStatsBundle
import it.hype.app.mvp.statistics.CategoryImageHelper
import it.hype.app.mvp.statistics.ColorHelper
import it.hype.app.mvp.statistics.StatsBarView
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.initSupportActionBar
import it.hype.app.util.showToast
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class StatisticsFragment : Fragment(), StatsView, KoinScopeComponent, AndroidScopeComponent {

    /**
     * Koin scope tied to this fragment's lifecycle; the injected presenter is resolved from it.
     */
    override val scope: Scope by fragmentScope()

    val presenter: StatsPresenter by inject()

    /**
     * Month key from the navigation arguments; when set, showList matches it against each item's
     * yearmounth and scrolls the picker there.
     */
    private var meseSceltoMovimenti: String? = null
    private var binding: FragmentStatisticsBinding? = null
    /**
     * Picker position of the shown month; -1 means none chosen yet, so showList falls back to the
     * last month.
     */
    private var currentIndex: Int = -1
    /**
     * Last bundle received in showStats, kept so the switch can swap between its outcomes and
     * incomes lists.
     */
    private var currentPrettyStatsBundle: PrettyStatsBundle? = null
    /**
     * true shows outcomes, false incomes; binders read it at bind time, so rows already bound keep
     * the old side until rebound.
     */
    internal var outcomes: Boolean = true

    /**
     * Each month header shows its label and the total for the side chosen by outcomes, with empty
     * text for nulls.
     */
    private val monthadapter = GenericHypeAdapter.create<PrettyMonthData>()
        .register(R.layout.stats_motnh_header, PrettyMonthData::class.java) { prettyMonthData, binder ->
            prettyMonthData as PrettyMonthData
            binder.text(R.id.field_label, prettyMonthData.monthAndYear ?: "")
            binder.text(R.id.field, (if (outcomes) prettyMonthData.outcomes else prettyMonthData.incomes) ?: "")

        }

    /**
     * Lazy because its binder calls requireContext, which needs an attached fragment; it is first
     * touched in onViewCreated.
     */
    private val statsAdapter by lazy {
        GenericHypeAdapter.create<PrettyChartDataItems>()
            .register(R.layout.statistics_list_row, PrettyChartDataItems::class.java)
            { prettyChartDataItems, binder ->
                prettyChartDataItems as PrettyChartDataItems
                binder.text(R.id.txt_category_name, prettyChartDataItems.categoryName ?: "")
                // A null movements list counts as 0.
                binder.text(R.id.number_of_movements, "${prettyChartDataItems.movements?.size ?: 0} movimenti")
                binder.text(R.id.percentage, prettyChartDataItems.prettyPercetage)
                binder.text(R.id.txt_amount, prettyChartDataItems.prettyAmount ?: "")
                binder.textColor(R.id.txt_amount, ColorHelper.get(requireContext()).getAmountColor(outcomes))

                (binder.findViewById(R.id.image) as? ImageView)?.let {
                    // Rows without a category id fall back to the image for id 1.
                    val resId = CategoryImageHelper.get(requireContext()).getImage(prettyChartDataItems.categoryId ?: 1)
                    it.setImageDrawable(resId)
                }

                (binder.findViewById(R.id.percentage_g) as? StatsBarView)?.let {
                    // The percentage is truncated, e.g. 42.9 draws 42; null draws 0.
                    it.progress = prettyChartDataItems.percentage?.toInt() ?: 0
                    it.outcomes = outcomes
                    // Needed because progress and outcomes are set directly on a recycled view.
                    it.invalidate()
                }

                // Tapping a row hands that category's name and movements to the presenter.
                binder.clicked(R.id.document_layout) {
                    presenter.saveMovements(prettyChartDataItems.categoryName, prettyChartDataItems.movements)
                }
            }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Every later binding access uses ?., so presenter callbacks arriving after this do
        // nothing.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // subscribe comes first so the presenter has a view to deliver the list to; this runs on
        // every start.
        presenter.subscribe(this)
        presenter.getMonthList()
    }

    override fun onStop() {
        super.onStop()
        // Paired with onStart so the presenter stops calling back while the fragment is stopped.
        presenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checked means incomes; the category list is refilled from the cached bundle, or emptied
        // if no stats have arrived yet.
        binding?.switchStatistic?.setOnCheckedChangeListener { compoundButton, b ->
            outcomes = !b
            binding?.titlePage?.setText(if (outcomes) R.string.uscite else R.string.entrate)
            (statsAdapter as GenericHypeAdapter<PrettyChartDataItems>)
                .updateData(
                    if (outcomes) (currentPrettyStatsBundle?.outcomesResume?.chartDataItems ?: emptyList())
                    else (currentPrettyStatsBundle?.incomesResume?.chartDataItems ?: emptyList())
                )
        }

        binding?.toolbarActionbar?.toolbar?.let { toolbar ->
            initSupportActionBar(toolbar) {
                findNavController().navigateUp()
            }
        }
        binding?.stats?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            statsAdapter.attachTo(it)
        }
        // Matches the default outcomes = true; the arguments below may flip the switch.
        binding?.titlePage?.setText(R.string.uscite)

        (binding?.picker as? DiscreteScrollView)?.also {
            // Side months shrink to 65% while the centred one stays full size, scaled about the
            // item centre.
            it.setItemTransformer(
                ScaleTransformer.Builder()
                    .setMaxScale(1.0f)
                    .setMinScale(0.65f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build()
            )
            // Each settled picker position requests stats for that month from the month adapter's
            // data.
            it.addOnItemChangedListener { viewHolder, adapterPosition ->
                currentIndex = adapterPosition
                presenter.getStats(monthadapter.data[currentIndex])
            }
        }

        arguments?.let {
            val args = StatisticsFragmentArgs.fromBundle(it)

            // Only when haiSpeso is present are the target month and side taken from the
            // arguments; the switch gets !outcomes because checked means incomes.
            args.haiSpeso?.let {
                meseSceltoMovimenti = it
                outcomes = args.outcomes

                binding?.switchStatistic?.setCheckedProgrammatically(!outcomes)
            }
        }
    }

    override fun openMovements(month: String?) {
        findNavController().navigate(StatisticsFragmentDirections.toMovementFromStatsFragment(month ?: ""))
    }

    override fun showError(e: Throwable?) {
        // The throwable is only printed; the user sees the generic network error toast.
        e?.printStackTrace()
        showToast(R.string.errore_rete, Toast.LENGTH_LONG)
    }

    override fun showList(list: List<PrettyMonthData>) {
        // Fills the picker once; later lists, one per onStart, are not appended, so months never
        // repeat.
        if (monthadapter.itemCount == 0) {
            monthadapter.updateData(monthadapter.data + list)
        }

        if (currentIndex == -1) {
            // With no month chosen, the last one is picked, e.g. 12 months gives index 11.
            currentIndex = list.size - 1
        }

        (binding?.picker as? DiscreteScrollView)?.setAdapter(monthadapter)

        // A requested month replaces any remembered index on every call.
        meseSceltoMovimenti?.let { meseMovimenti ->
            val selectedPrettyMonthData = list.find { it.yearmounth == meseMovimenti }
            currentIndex = list.indexOf(selectedPrettyMonthData)
        }
        (binding?.picker as? DiscreteScrollView)?.scrollToPosition(currentIndex)
    }

    /**
     * The host activity must be a MainActivity, or the cast throws.
     */
    override fun showLoader(isLoading: Boolean) {
        (activity as MainActivity).showLoader(isLoading)
    }

    override fun showSimpleLoader(show: Boolean) {
        // Fades in over 500 ms; at the start the category rows are cleared and alpha is set to 0
        // so the fade begins from invisible.
        if (show) {
            binding?.littleProgressViewPanel
                ?.animate()
                ?.alpha(1f)
                ?.setDuration(500)
                ?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {}
                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {
                        (statsAdapter as GenericHypeAdapter<PrettyChartDataItems>).updateData(emptyList())
                        binding?.littleProgressViewPanel?.alpha = 0f
                        binding?.littleProgressView?.startAnimation()
                        binding?.littleProgressViewPanel?.visibility = View.VISIBLE
                    }
                })
        } else {
            // Fades out over 500 ms; at the end the panel is hidden, the spinner stopped and alpha
            // reset to 1 for the next show.
            binding?.littleProgressViewPanel
                ?.animate()
                ?.alpha(0f)
                ?.setDuration(500)
                ?.setListener(object : Animator.AnimatorListener {
                    override fun onAnimationEnd(animation: Animator) {
                        binding?.littleProgressViewPanel?.visibility = View.GONE
                        binding?.littleProgressView?.stopAnimation()
                        binding?.littleProgressViewPanel?.alpha = 1f
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}

                    override fun onAnimationStart(animation: Animator) {}
                })
        }

        // Visibility and spinner state are also set right away, without waiting for the animation
        // callbacks.
        binding?.littleProgressViewPanel?.visibility = if (show) {
            binding?.littleProgressView?.startAnimation()
            View.VISIBLE
        } else {
            binding?.littleProgressView?.stopAnimation()
            View.GONE
        }
    }

    override fun showStats(currentPrettyStatsBundle: PrettyStatsBundle?) {
        // Finds the bundle's month in the picker data by equality.
        val indexOf = monthadapter.data.indexOf(currentPrettyStatsBundle?.prettyMonthData)

        // When the returned totals differ from those shown, that picker entry is replaced and only
        // it is redrawn.
        if (currentPrettyStatsBundle?.prettyMonthData != null && (monthadapter.data[indexOf].outcomes != currentPrettyStatsBundle.prettyMonthData.outcomes
                    || monthadapter.data[indexOf].incomes != currentPrettyStatsBundle.prettyMonthData.incomes)) {
            monthadapter.data[indexOf] = currentPrettyStatsBundle.prettyMonthData
            monthadapter.notifyItemChanged(indexOf)
        }

        // Cached for the switch listener in onViewCreated.
        this.currentPrettyStatsBundle = currentPrettyStatsBundle

        (statsAdapter as GenericHypeAdapter<PrettyChartDataItems>).updateData(
            if (outcomes) {
                // The selected resume must have a non-null chartDataItems, or the !! below throws.
                this.currentPrettyStatsBundle?.outcomesResume?.chartDataItems
            } else {
                this.currentPrettyStatsBundle?.incomesResume?.chartDataItems
            }!!
        )
    }

    /**
     * The binding is stored here and kept until onDestroyView; its root is a FrameLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FrameLayout =
        FragmentStatisticsBinding.inflate(inflater).let {
            binding = it
            it.root
        }
}
