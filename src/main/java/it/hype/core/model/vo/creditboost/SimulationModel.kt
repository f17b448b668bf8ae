/*
 * Parcelable, Gson-mapped simulation data; only id has a default, so action, initialAmount, newCB
 * and balance must always be passed, though all but newCB may be null.
 */
package it.hype.core.model.vo.creditboost

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimulationModel(
  @SerializedName("id")
  val id: String? = null,
  @SerializedName("action")
  val action: String?,
  @SerializedName("initialAmount")
  val initialAmount: String?,
  @SerializedName("newCB")
  val newCB: Boolean,
  @SerializedName("balance")
  val balance: BigDecimal?
) : Parcelable
