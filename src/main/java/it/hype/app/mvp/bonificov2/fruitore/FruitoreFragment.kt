/*
 * Lets the user choose who the transfer is for (one or more natural persons, a legal person or a
 * condominium) and enter their identifiers, then passes the data to FruitorePresenter. onStart
 * subscribes the presenter and requests the types. showTipoFuitore builds the bottom sheet and
 * applies the stored type through onSelectedOption, which switches the visible container and seeds
 * the person list. Row edits go from the adapter callbacks to the presenter, and the presenter's
 * replies come back through the FruitoreView overrides. SessionBonifico holds the chosen type and
 * the saved people, and errorList holds per-row validity that sets whether the continue button is
 * enabled.
 */
package it.hype.app.mvp.bonificov2.fruitore

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.hype.app.R
import it.hype.app.components.dls.HypeRow
import it.hype.app.components.dls.bottomsheet.BottomItem
import it.hype.app.components.dls.bottomsheet.HypeBottomSheet
import it.hype.app.components.dls.bottomsheet.RightView
import it.hype.app.databinding.FragmentFruitoreBinding
import it.hype.app.generics.viewbinding.ViewBindingHolder
import it.hype.app.generics.viewbinding.ViewBindingHolderImpl
import it.hype.app.mvp.bonificov2.SessionBonifico
import it.hype.app.mvp.bonificov2.fruitore.adapter.PersonaFisicaAdapter
import it.hype.app.mvp.bonificov2.setDefaultBonificoAppBar
import it.hype.app.ui.main.MainActivity
import it.hype.app.util.keyboardChangeButtonStyle
import it.hype.app.util.setSoftKeyboardVisibility
import it.hype.app.util.showToast
import it.hype.core.model.vo.bonifico.FruitoreType
import it.hype.core.model.vo.paymentresource.BeneficiaryType
import org.koin.androidx.scope.fragmentScope
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.component.inject
import org.koin.core.scope.Scope

class FruitoreFragment : Fragment(), FruitoreView, KoinScopeComponent, AndroidScopeComponent, ViewBindingHolder<FragmentFruitoreBinding> by ViewBindingHolderImpl() {

    /**
     * The fragment's own Koin scope, from which the presenter below is resolved lazily on first
     * use.
     */
    override val scope: Scope by fragmentScope()

    private val mPresenter: FruitorePresenter by inject()

    /**
     * Stays null until showTipoFuitore runs, so a tap on the selector before the types arrive does
     * nothing.
     */
    private var bottomSheet: HypeBottomSheet? = null

    /**
     * The adapter's callbacks bring row removal, text edits and focus-time validation back into
     * this fragment, which forwards them to the presenter.
     */
    private val personaFisicaAdapter = PersonaFisicaAdapter(
            clickListener = { removePersonaFisica(it) },
            textChangeListener = { index, text -> updatePersonaList(index, text) },
            onFocusItemListener = { index, isValid -> validationCheck(index, isValid) }
    )

    /**
     * Row index mapped to that row's validity; a missing key means the row has not been checked
     * yet. Keys must follow adapter positions, which is why removePersonaFisica shifts them.
     */
    private val errorList = ArrayMap<Int, Boolean>()
    /**
     * Picks which container's fields the continue button submits.
     */
    private var mFruitoreType: FruitoreType = FruitoreType.PERSONA_FISICA

    /**
     * The last received types; onSelectedOption matches them by title and addButtonVisibility
     * reads the persona-fisica limit from them.
     */
    private var beneficiarioTypeList: List<BeneficiaryType> = listOf()

    /**
     * Hides the add button only when size equals the persona-fisica limit, for example limit 3 and
     * size 3 gives GONE, while size 2 shows it again. If no type matches the id, the button is
     * left unchanged.
     */
    private fun addButtonVisibility(size: Int) {
        val persone = beneficiarioTypeList.filter { it.id == FruitoreType.PERSONA_FISICA.type }
        persone.forEach {
            if (size == it.limit) binding?.personaFisicaContainer?.fruitoreAddPersonaFisica?.visibility = View.GONE
            else if (binding?.personaFisicaContainer?.fruitoreAddPersonaFisica?.visibility != View.VISIBLE) binding?.personaFisicaContainer?.fruitoreAddPersonaFisica?.visibility = View.VISIBLE
        }
    }

    private fun bindPersonaFisicaView() {
        binding?.personaFisicaContainer?.elencoFruitori?.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = personaFisicaAdapter
            // View.setOnScrollChangeListener needs API 23, so older devices use a RecyclerView
            // scroll listener instead; both clear focus whenever the list scrolls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                setOnScrollChangeListener { v, _, _, _, _ ->
                    this@FruitoreFragment.clearFocus(v)
                }
            } else {
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        this@FruitoreFragment.clearFocus(recyclerView)
                    }
                })
            }
        }
    }

    /**
     * Resets the presenter list, the adapter rows and the validity map together so that their
     * indexes stay aligned; every type switch starts here.
     */
    private fun clearData() {
        mPresenter.clearPersoneList()
        personaFisicaAdapter.clearPersoneList()
        errorList.clear()
    }

    /**
     * Clears the activity's focused view first and then the given view; an exception from the
     * second step is printed and not rethrown.
     */
    private fun clearFocus(v: View) {
        activity?.currentFocus?.clearFocus()
        try {
            v.clearFocus()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * key is compared to the type titles, so a string that matches no title leaves only the effect
     * of clearData. Each matching type shows its own container and enables the continue button.
     */
    private fun onSelectedOption(key: String) {
        clearData()
        beneficiarioTypeList.filter { it.title == key }.forEach {
            if (it.id == FruitoreType.PERSONA_GIURIDICA.type) {
                mFruitoreType = FruitoreType.PERSONA_GIURIDICA
                binding?.fruitoreBtnProsegui?.isEnabled = true
                binding?.personaFisicaContainer?.root?.visibility = View.GONE
                binding?.condominioContainer?.root?.visibility = View.GONE
                binding?.personaGiuridicaContainer?.root?.visibility = View.VISIBLE
                // Prefills the legal-person field with the tax code of the first saved person.
                if (!SessionBonifico.listOfPerson.isNullOrEmpty()) binding?.personaGiuridicaContainer?.fruitorePersonaGiuridica?.apply {
                    text = SessionBonifico.listOfPerson!![0].taxCode
                }
            } else if (it.id == FruitoreType.PERSONA_FISICA.type) {
                mFruitoreType = FruitoreType.PERSONA_FISICA
                binding?.fruitoreBtnProsegui?.isEnabled = true
                binding?.personaFisicaContainer?.fruitoreAddPersonaFisica?.visibility = View.VISIBLE
                binding?.personaFisicaContainer?.root?.visibility = View.VISIBLE
                binding?.condominioContainer?.root?.visibility = View.GONE
                binding?.personaGiuridicaContainer?.root?.visibility = View.GONE
                binding?.personaFisicaContainer?.elencoFruitori?.removeAllViews()

                // Restores the saved people, or starts with an empty entry
                SessionBonifico.listOfPerson?.let { fruitori ->
                    if (!fruitori.isNullOrEmpty()) {
                        mPresenter.restoreListOfPerson(SessionBonifico.listOfPerson!!)
                        SessionBonifico.listOfPerson?.forEach { fruitore ->
                            personaFisicaAdapter.notifyAddedItem(fruitore.taxCode)
                        }
                    } else mPresenter.addNewPersonaFisica()
                } ?: mPresenter.addNewPersonaFisica()

            } else if (it.id == FruitoreType.CONDOMINIO.type) {
                // The condominium fields are not prefilled from the session.
                mFruitoreType = FruitoreType.CONDOMINIO
                binding?.fruitoreBtnProsegui?.isEnabled = true
                binding?.personaFisicaContainer?.root?.visibility = View.GONE
                binding?.condominioContainer?.root?.visibility = View.VISIBLE
                binding?.personaGiuridicaContainer?.root?.visibility = View.GONE
            }
        }
    }

    /**
     * Removes the entry and moves every higher key down by one, so {0:true, 1:false, 2:true} with
     * index 1 removed becomes {0:true, 1:true}. The button state is not recomputed here.
     */
    private fun removePersonaFisica(index: Int) {
        errorList.remove(index)
        val shifted = errorList.filterKeys { it > index }
        shifted.keys.forEach { errorList.remove(it) }
        shifted.forEach { (key, value) -> errorList[key - 1] = value }
        mPresenter.removePersona(index)
    }

    private fun updatePersonaList(index: Int, text: String) {
        mPresenter.updatePersoneList(index, text)
    }

    /**
     * A negative index only recomputes the button. For example {0:true, 1:false} disables it, and
     * an empty map also disables it because no row has been validated.
     */
    private fun validationCheck(index: Int, isValid: Boolean) {
        if (index >= 0) {
            errorList[index] = isValid
        }
        binding?.fruitoreBtnProsegui?.isEnabled = !errorList.containsValue(false)
        if (errorList.isEmpty()) {
            binding?.fruitoreBtnProsegui?.isEnabled = false
        }
    }

    /**
     * Shown on the administrator field; the next two overrides also write to it, with different
     * messages.
     */
    override fun errorAmministratoreCondominio() {
        binding?.condominioContainer?.amministratore?.error = getString(R.string.format_not_valid)
    }

    override fun errorCondominioDifferente() {
        binding?.condominioContainer?.amministratore?.error = getString(R.string.fields_must_be_different)
    }

    override fun errorCondominioUguale() {
        binding?.condominioContainer?.amministratore?.error = getString(R.string.fields_must_be_equals)
    }

    override fun errorFruitoreCondominio() {
        binding?.condominioContainer?.identificativoFruitore?.error = getString(R.string.format_not_valid)
    }

    /**
     * Uses the generic invalid-format text when the presenter passes no message.
     */
    override fun errorPersonaGiuridica(errorMessage: String?) {
        binding?.personaGiuridicaContainer?.fruitorePersonaGiuridica?.error = errorMessage ?: getString(R.string.format_not_valid)
    }

    /**
     * Passes a mutable copy of the invalid row indexes to the adapter.
     */
    override fun errorPersoneFisiche(errorList: List<Int>) {
        personaFisicaAdapter.notifyError(errorList.toMutableList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentFruitoreBinding.inflate(inflater)
        // Gives the binding to ViewBindingHolderImpl, which backs the nullable binding property
        // used everywhere in this class.
        return initBinding(binding, this)
    }

    /**
     * position is ignored; the adapter appends the row by tax code.
     */
    override fun onPersonaAdded(position: Int, personaCodFisc: String) {
        personaFisicaAdapter.notifyAddedItem(personaCodFisc)
    }

    override fun onPersoneFisicheUpdated(size: Int) {
        addButtonVisibility(size)
    }

    override fun onStart() {
        super.onStart()
        // The view is subscribed before the types are requested, so the reply can reach it.
        mPresenter.subscribe(this)
        mPresenter.getTipiFruitore()
    }

    override fun onStop() {
        super.onStop()
        setSoftKeyboardVisibility(false)
        // Hides the keyboard and detaches the presenter; the next onStart fetches the types again
        // and reapplies the selection.
        mPresenter.unsubscribe()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.hypeappbar?.setDefaultBonificoAppBar()
        bindPersonaFisicaView()

        binding?.fruitoreSelector?.setOnClickListener {
            bottomSheet?.showBottomSheetDialog()
        }

        binding?.personaFisicaContainer?.fruitoreAddPersonaFisica?.setOnClickListener {
            mPresenter.addNewPersonaFisica()
        }

        binding?.fruitoreBtnProsegui?.keyboardChangeButtonStyle(activity)

        binding?.fruitoreBtnProsegui?.setOnClickListener {
            setSoftKeyboardVisibility(false)
            // The condominium case sends both fields at once. The legal-person case adds the tax
            // code before calling prosegui so the entry is present when it runs, and the
            // natural-person case relies on the list built up from the row edits.
            when (mFruitoreType) {
                FruitoreType.CONDOMINIO -> {
                    mPresenter.proseguiCondominio(binding!!.condominioContainer.identificativoFruitore.text, binding!!.condominioContainer.amministratore.text)
                }
                FruitoreType.PERSONA_GIURIDICA -> {
                    mPresenter.addPersonaGiuridica(binding!!.personaGiuridicaContainer.fruitorePersonaGiuridica.text)
                    mPresenter.prosegui(mFruitoreType)
                }
                else -> mPresenter.prosegui(mFruitoreType)
            }
        }

        // Initial label only; picking an item in the bottom sheet replaces it with that type's
        // title.
        binding?.fruitoreDetrazione?.text?.text = getString(R.string.persona_fisica)

    }

    /**
     * A null text shows nothing and evaluates to Unit.
     */
    override fun showError(text: String?) =
            text?.let { showToast(it) } ?: Unit

    override fun showErrorResId(resId: Int) {
        showToast(resId)
    }

    override fun showErrorType() {
        findNavController().navigateUp()
    }

    override fun showLoading(show: Boolean) {
        (activity as? MainActivity)?.showLoader(show)
    }

    override fun showTipoFuitore(data: List<BeneficiaryType>) {
        // Each sheet item uses the type's title, with an empty string when the title is null.
        val tipologie = mutableListOf<String>()
        data.forEach {
            tipologie.add(it.title ?: "")
        }
        beneficiarioTypeList = data
        // Each item's action stores the type in the session and updates the label, then reapplies
        // the selection from the type's string resource. A null id falls back to PERSONA_FISICA,
        // and valueOf needs the id to be an enum constant name.
        bottomSheet = HypeBottomSheet(requireContext(), data.map { type ->
            BottomItem(
                    title = type.title ?: "",
                    right = RightView(HypeRow.Type.NONE),
                    action = { _ ->
                        SessionBonifico.typeFruitore = FruitoreType.valueOf(type.id ?: FruitoreType.PERSONA_FISICA.type)
                        binding?.fruitoreDetrazione?.text?.text = type.title
                        onSelectedOption(getString(SessionBonifico.typeFruitore!!.idString))
                    }
            )
        })


        // On first entry the session has no type, so persona fisica is preselected; otherwise the
        // earlier choice is restored.
        if (SessionBonifico.typeFruitore == null) SessionBonifico.typeFruitore = FruitoreType.PERSONA_FISICA
        onSelectedOption(getString(SessionBonifico.typeFruitore!!.idString))
    }

    override fun toRiepilogo() {
        // Goes to the summary screen.
        findNavController().navigate(R.id.to_riepilogoFragment)
    }
}
