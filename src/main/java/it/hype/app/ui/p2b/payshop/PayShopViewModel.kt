/*
 * Checks a payment amount against the user's spendable balance and reports the result to the UI
 * through one-shot events. On creation it fetches the balance once and caches it in the
 * SavedStateHandle. handleConfirmClick compares against that cached value, while
 * checkCurrentAmount fetches the balance again on each call.
 */
package it.hype.app.ui.p2b.payshop

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import it.hype.app.generics.SingleLiveEvent
import it.hype.core.oldcore.multihypeservices.FinancialSituationServices
import java.math.BigDecimal
import kotlinx.coroutines.launch

class PayShopViewModel(private val state: SavedStateHandle) : ViewModel() {
  val showSaldoSuperato = SingleLiveEvent<Boolean>()
  val showErrorImport = SingleLiveEvent<Boolean>()
  val confirm = SingleLiveEvent<String>()

  init {
    viewModelScope.launch {
      val result = FinancialSituationServices.getBalance()
      val resData = result.data?.spendable
      state.set(SPENDABLE, resData)
    }
  }

  fun checkCurrentAmount(amount: BigDecimal) {
    viewModelScope.launch {
      val result = FinancialSituationServices.getBalance()
      // A failed fetch sends no event at all.
      if (result.exception != null) {
        return@launch
      }
      result.data!!.let {
        val balanceBigDecimal = it.spendable!!.toBigDecimal()
        showSaldoSuperato.value = balanceBigDecimal < amount
      }
    }
  }

  fun handleConfirmClick(amount: BigDecimal) {
    viewModelScope.launch {
      when {
        amount <= BigDecimal.ZERO -> showErrorImport.value = true
        // If the balance is not cached yet or was null, Double.MAX_VALUE lets any positive amount
        // through. Equality fails this check, so with 50 spendable an amount of 50 raises the
        // over-balance event.
        BigDecimal(state.get<Double>(SPENDABLE) ?: Double.MAX_VALUE) > amount -> {
          confirm.value = amount.toString()
        }
        else -> showSaldoSuperato.value = true
      }
    }
  }

  companion object {
    private const val SPENDABLE = "SPENDABLE"
  }
}
