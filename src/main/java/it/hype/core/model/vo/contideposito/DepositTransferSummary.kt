/*
 * Parcelable, Gson-mapped summary of a deposit transfer that converts into the CheckOrdinarioBean
 * type from the bonifico package.
 */
package it.hype.core.model.vo.contideposito

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import it.hype.core.model.vo.bonifico.CheckOrdinarioBean
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepositTransferSummary(
  @SerializedName("amount")
  val amount: Double?,

  @SerializedName("title")
  val title: String?,

  @SerializedName("iban")
  val iban: String?,

  @SerializedName("causal")
  val causal: String?,

  @SerializedName("executionDatePretty")
  val executionDatePretty: String?,

  @SerializedName("executionDateTransferService")
  val executionDateTransferService: String?,
) : Parcelable {

  /**
   * Arguments are positional, so their order must follow CheckOrdinarioBean's constructor. A fixed
   * false and a label, for example "Conto Deposito 42" for processId 42, fill the last two.
   */
  fun toCheckOrdinarioBean(processId: String) = CheckOrdinarioBean(
    amount,
    causal,
    executionDateTransferService,
    iban,
    false,
    "Conto Deposito $processId"
  )
}
