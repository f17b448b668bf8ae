/*
 * Shows the plans and help entries for one guarantee of an auto insurance option, and lets the
 * user pick one plan. onViewCreated reads the option code, guarantee code and info type from the
 * navigation arguments, then binds the recycler to a lazily built adapter. onResume creates a new
 * presenter and list, and fills the list when getData calls back; onPause unsubscribes that
 * presenter. When a plan is tapped, the list marks it as selected and the presenter is asked to
 * select it. The resulting price, and for bundles the bundle index, are then written to
 * AutoInsuranceOptionStorage.
 */
package it.hype.app.mvp.insurance.auto.info

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.adapters.genericadapter.GenericHypeAdapter
import it.hype.app.components.dls.HypeAppBar
import it.hype.app.mvp.insurance.auto.AutoInsuranceOptionStorage
import it.hype.app.util.getColorFromAttr
import it.hype.app.util.setAllMargins
import it.hype.app.util.toDp
import it.hype.components.views.HypeTextView
import it.hype.core.model.vo.insurance.auto.Help
import it.hype.core.model.vo.insurance.auto.Plan
import it.hype.core.model.vo.insurance.auto.Typeinfo

class InfoFragment : Fragment(R.layout.info_auto_insurance_fragment) {

    /**
     * Rebuilt on every onResume and changed in place by updateSelection; it holds a heading
     * string, then Plan items, then Help items.
     */
    lateinit var list: MutableList<Any>
    lateinit var title: String
    /**
     * Typed as Any and cast to InfoBundlePresenter at each use; it is replaced in each onResume.
     */
    var presenter: Any? = null
    var type: Typeinfo? = null

    private val elevationdp by lazy { resources.getDimensionPixelSize(R.dimen.elevation) }
    private val ottodp by lazy { resources.getDimensionPixelSize(R.dimen.margin_movimenti) }
    /**
     * Filled from the arguments in onViewCreated; codeGuarantee is force-unwrapped in onResume and
     * updateSelection, so the arguments must carry it.
     */
    private var codeOption: Int = 0
    private var codeGuarantee: String? = null
    /**
     * The row layout is chosen by the item's class: Plan, Help and String each have a layout, and
     * any other item falls back to the title layout.
     */
    private val adapter: GenericHypeAdapter<Any> by lazy {
        GenericHypeAdapter.createGenericAdapter()
            .register(R.layout.insurance_row2, Plan::class.java) { any, injector ->
                val d = any as Plan
                val containerTop = injector.findViewById<LinearLayout>(R.id.containerTop)
                (containerTop?.layoutParams as ViewGroup.MarginLayoutParams).run {
                    // Top and bottom margins are reset to zero first, so a recycled view does not
                    // keep the extra spacing of a first or last row.
                    leftMargin = ottodp * 3
                    rightMargin = ottodp * 3
                    topMargin = 0
                    bottomMargin = 0
                    // A unique plan is drawn as a plain total row with no tap handler. Other plans
                    // are stacked as one card: the first row has rounded top corners and a top
                    // margin, the last has rounded bottom corners and a bottom margin, and middle
                    // rows have straight sides.
                    if (d.isUnique) {
                        injector.background(R.id.containerTop, getColorFromAttr(R.attr.whiteBackground, requireContext(), true))
                        injector.textColor(R.id.subtitle, R.color.cloudy_blue)
                        injector.visibility(R.id.separator, View.GONE)
                        injector.visibility(R.id.separator2, View.VISIBLE)
                    } else {
                        injector.visibility(R.id.separator, View.VISIBLE)
                        injector.visibility(R.id.separator2, View.GONE)
                        if (d.isFirst) {
                            injector.background(R.id.containerBottom, R.drawable.background_card_button_selector_top_rounded)
                            injector.background(R.id.containerTop, R.drawable.background_card_button_selector_top_rounded)
                            injector.visibility(R.id.separator, View.GONE)
                            topMargin = ottodp
                        } else if (d.isLast) {
                            injector.background(R.id.containerBottom, R.drawable.background_card_button_selector_bottom_rounded)
                            injector.background(R.id.containerTop, R.drawable.background_card_button_selector_bottom_rounded)
                            bottomMargin = ottodp
                        } else {
                            injector.background(R.id.containerBottom, R.drawable.background_card_button_selector_lr)
                            injector.background(R.id.containerTop, R.drawable.background_card_button_selector_lr)
                        }
                        injector.findViewById<LinearLayout>(R.id.containerBottom)?.isSelected = d.selected
                        injector.findViewById<LinearLayout>(R.id.containerTop)?.elevation = elevationdp.toFloat()
                        // A tap passes the plan code, or an empty string when the code is null, to
                        // updateSelection.
                        injector.clicked(R.id.containerBottom) { if (!d.isUnique) updateSelection(d.code ?: "") }
                    }
                    containerTop.layoutParams = this
                }
                // A unique plan shows the total label instead of its description.
                injector.text(R.id.subtitle, if (d.isUnique) getString(R.string.totale) else d.description ?: "")
                injector.text(R.id.amount, d.prettyPrice ?: "")
                injector.text(R.id.period, "${d.period}")
            }
            .register(R.layout.row_piano_car_insurance, Help::class.java) { any, injector ->
                val d = any as Help
                injector.text(R.id.title, d.code)
                injector.text(R.id.body, d.description)
            }
            .register(R.layout.money_request_title_layout, String::class.java) { any, injector ->
                val d = any as String
                injector.holder.itemView.setAllMargins(16.toDp().toInt())
                injector.text(R.id.title, d)
            }
            .registerDefault(R.layout.money_request_title_layout) { d, injector ->
                injector.holder.itemView.setAllMargins(16.toDp().toInt())
                // Items of any other type are only printed, and their row shows no text.
                println(d.toString())
            }
    }


    /**
     * Marks as selected each Plan whose code equals codePlan and clears the rest. For example,
     * with plans A, B and C, tapping B gives false, true, false. It then asks the presenter to
     * apply the choice and stores the price it returns.
     */
    fun updateSelection(codePlan: String) {
        list.forEach {
            if (it is Plan)
                it.selected = (it.code == codePlan)
        }
        adapter.updateData(list)
        (presenter as InfoBundlePresenter).selectChoose(codeOption, codeGuarantee!!, codePlan, type == Typeinfo.ADDITIONAL) { option, erroneOption ->
            if (option == null) return@selectChoose
            when (type) {
                Typeinfo.BUNDLES -> {
                    (presenter as InfoBundlePresenter).indexOfOption(option) { index, erroreIndexOf ->
                        if (index == null) return@indexOfOption
                        // The price is kept only while the returned option is selected; otherwise
                        // it is cleared to null.
                        AutoInsuranceOptionStorage.total_amount = if (option.selected) option.prettyPrice else null
                        AutoInsuranceOptionStorage.index_bundle_to_refersh = index
                    }
                }
                Typeinfo.ADDITIONAL -> {
                    AutoInsuranceOptionStorage.total_amount_additional =
                        if (option.selected) option.prettyPrice else null
                }
                else -> {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh list and presenter on each resume mean that returning to the screen fetches the
        // data again.
        list = mutableListOf()
        presenter = InfoBundlePresenter()
        (presenter as InfoBundlePresenter).getData(codeOption, codeGuarantee!!, type == Typeinfo.ADDITIONAL) { t, c, inf, err ->
            title = t
            view?.findViewById<HypeTextView>(R.id.title)?.text = title
            list.run {
                // The heading comes first, then the plans, then the help entries, which is the
                // order the adapter shows them in.
                this.add(getString(R.string.scegli_piano))
                this.addAll(c)
                this.addAll(inf)
            }
            adapter.updateData(list)
        }

    }

    override fun onPause() {
        super.onPause()
        // Pairs with the request of onResume: data that arrives after the screen is left reaches no fragment
        (presenter as InfoBundlePresenter).unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<HypeAppBar>(R.id.hypeappbar).run {
            // The app bar title is left empty; the fetched title goes into the title text view
            // instead.
            title = ""
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        view.findViewById<RecyclerView>(R.id.recycler).run {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@InfoFragment.adapter
        }

        // onViewCreated runs before onResume, so these values are set before getData reads them.
        arguments?.run {
            codeGuarantee = InfoFragmentArgs.fromBundle(this).codeGuarantee
            codeOption = InfoFragmentArgs.fromBundle(this).codeOption
            type = InfoFragmentArgs.fromBundle(this).type
        }
    }
}
