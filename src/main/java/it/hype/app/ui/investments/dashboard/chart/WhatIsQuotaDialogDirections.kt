/*
 * Exposes the investment result action from this dialog by delegating to
 * InvestmentNavigationDirections, so this dialog and the shared graph give callers the same
 * NavDirections.
 */
package it.hype.app.ui.investments.dashboard.chart

import androidx.navigation.NavDirections

import it.hype.app.InvestmentNavigationDirections
import it.hype.app.util.ResultType

public class WhatIsQuotaDialogDirections private constructor() {
  public companion object {
    public fun actionRefundFragmentToInvestmentResult(
      type: ResultType,
      title: String = "''",
      description: String = "''",
      buttonText: String = "''",
    ): NavDirections = InvestmentNavigationDirections.actionRefundFragmentToInvestmentResult(type,
      title, description, buttonText)
  }
}
