package it.hype.app.mvp.insurance.auto

import android.os.Build

import it.hype.core.model.vo.insurance.auto.InsuranceQuoteBean
import it.hype.core.model.vo.insurance.auto.Option
import it.hype.core.model.vo.insurance.auto.PaymentFrequency
import it.hype.core.model.vo.insurance.auto.option

object AutoInsuranceOptionStorage {

  val listOfGarantee: MutableList<Option> = mutableListOf()
  val listOfAdditional: MutableList<Option> = mutableListOf()

  var total_amount: String? = null
  var total_amount_additional: String? = null

  var selectedOption: Option? = null
  var insuranceQuoteBean: InsuranceQuoteBean? = null
  var additionalQuoteBean: InsuranceQuoteBean? = null

  private var insuranceQuoteId: String = ""

  var index_bundle_to_refersh: Int? = null
  var canBeSaved: Boolean = true
  var issuingCompany: String = ""

  private fun listOfOption(additional: Boolean) = if (additional) listOfAdditional else listOfGarantee

  fun getGuarantee(
    id: Int,
    codeGuarantee: String,
    additional: Boolean = false,
  ) = listOfOption(additional).firstOrNull { it.id == id }?.guarantees?.firstOrNull { guarantee ->
    guarantee.code == codeGuarantee
  }

  /**
   * carico in due strutture dati facilmente accedibili le garanzie passate
   * Così di fatto avrò una struttura che mi espone direttamente le opzioni e le garanzie
   *   Option [
   *    Guarantee RCA []
   *    Guarantee KASKO []
   *   ]
   *
   * @param insuranceQuoteBean l'oggetto che contiene la struttura dati API
   *
   */
  @Suppress("RedundantNullableReturnType", "UnnecessaryParentheses")
  fun populateListOfGuarantee(
    insuranceQuoteBean: InsuranceQuoteBean,
    additional: Boolean = false,
  ) {
    // The quote id is taken only from the first bean loaded, and it throws if that bean has no
    // quoteId; later loads keep the stored id.
    if (insuranceQuoteId.isBlank() || insuranceQuoteId.isEmpty()) {
      insuranceQuoteId = insuranceQuoteBean.quoteId!!
    }

    // A missing flag counts as "cannot be saved".
    canBeSaved = insuranceQuoteBean.canBeSaved ?: false
    issuingCompany = insuranceQuoteBean.issuingCompany ?: ""

    listOfOption(additional).clear()
    val listIndex: MutableList<Option> = listOfOption(additional)
    var nextId = 0
    listIndex += insuranceQuoteBean.guarantees?.map { guarantee ->
      guarantee?.options?.mapIndexed { index, option ->
        option {
          // Ids run on across all guarantees' options, so each option in the flattened list has
          // its own id.
          id = nextId++

          populate(
            idserver = option?.id,
            paymentFrequency = PaymentFrequency.paymentFreq(guarantee.paymentFrequency ?: "yearly"),
            imageUri = option?.provider?.imageUri,
            title = if (additional) {
              // Additional options are named after their first guarantee; an empty guarantee list
              // throws here.
              option?.guarantee?.get(0)?.description ?: ""
            } else {
              option?.description ?: ""
            },
            guarantees = option?.guarantee?.filterNotNull() ?: emptyList(),
            provider = option?.provider,
            codeOption = option?.code ?: "",
          )
        }
      } ?: emptyList()
    }?.flatten() ?: emptyList()

    // Only guarantee options set selectedOption: if several are selected, the last one wins; if none
    // is, the previous selectedOption stays.
    if (!additional) listOfOption(additional).forEach { if (it.selected) selectedOption = it }
  }

  /**
   * Rimuove gli eventuali additionals aggiunti a quella opzione
   */
  fun removeAllAdditionalFromSelectedOption() = selectedOption!!.also {
    it.additionals.clear()
    listOfAdditional.clear()
    it.updatePrice()
  }

  /**
   * imposto a true o false l'additional voluto a seconda
   * della situazione attuale
   */
  fun selectAdditional(id: Int): Option {
    val additional = listOfOption(true).firstOrNull { guarantee -> guarantee.id == id }
    if (additional != null) {
      // Each call flips the flag, so calling twice restores the original state.
      additional.selected = !additional.selected
    }
    return selectedOption!!.also {
      if (additional != null) {
        if (additional.selected) {
          it.additionals.add(additional.guarantees!![0])
        } else {
          it.additionals.remove(additional.guarantees!![0])
        }
      }
      it.updatePrice()
    }
  }

  /**
   * imposta la garanzia che è stata selezionata e ne aggiorna il prezzo
   *
   * @param id id dell'opzione
   * @param guaranteeCode codice della garanzia selezionata
   * @param planCode codice del piano che dobbiamo selezionare
   * @param additional se true lavora sulla lista degli additional e restituisce l'opzione selezionata
   *
   */
  fun selectPlan(
    id: Int,
    guaranteeCode: String,
    planCode: String,
    additional: Boolean = false,
  ): Option {
    val option = listOfOption(additional).first {
      it.id == id
    }
    val guarantee = option.guarantees!!.first {
      it.code == guaranteeCode
    }

    // Exactly the plan with matching code ends up selected; if none matches, all are deselected
    // and the guarantee keeps its old price.
    guarantee.plans.forEach {
      it.selected = it.code == planCode
      if (it.selected) {
        guarantee.price = it.price
        guarantee.priceOriginal = it.priceOriginal
      }
    }

    option.updatePrice()

    if (!additional) return option

    val selected = selectedOption!!
    // Only an additional that is already selected is swapped into the chosen option, replacing the
    // entry with the same code.
    if (listOfOption(additional).first { it.id == id }.selected) {
      // removeIf needs API 24; the fallback removes only the first matching entry.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        selected.additionals.removeIf { it.code == guaranteeCode }
      } else {
        selected.additionals.removeAt(selected.additionals.indexOfFirst { it.code == guaranteeCode })
      }
      selected.additionals.add(option.guarantees!![0])
      selected.updatePrice()
    }
    return selected
  }

  /**
   * dati in ingresso l'id di quale opzione voglio selezionare tra quelle nella lista,
   * oltre a selezionare quella corretta, deseleziono le altre
   *
   * @param id id dell'opzione che voglio selezionare
   */
  fun updateSelection(id: Int) = listOfGarantee.apply {
    forEach {
      it.selected = it.id == id
    }
  }.first {
    it.selected
  }.also {
    selectedOption = it
  }
}
