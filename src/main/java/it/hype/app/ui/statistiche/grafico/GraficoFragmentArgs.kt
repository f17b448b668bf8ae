/*
 * Carries the chart screen's navigation arguments, a required chart type and a nullable account id
 * array, into and out of a Bundle. toBundle writes them under the keys "type" and "account", and
 * fromBundle reads them back under the same keys, so the two sides must agree. The type is stored
 * as Parcelable or Serializable, depending on which interface ChartType implements. Both
 * directions throw if it implements neither.
 */
package it.hype.app.ui.statistiche.grafico

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import it.hype.core.model.vo.statistics.ChartType
import java.io.Serializable

data class GraficoFragmentArgs(
  val type: ChartType,
  val account: IntArray?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ChartType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ChartType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(ChartType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putIntArray("account", this.account)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GraficoFragmentArgs {
      // Sets this class's class loader so Parcelable values in the bundle can be unmarshalled.
      bundle.classLoader = GraficoFragmentArgs::class.java.classLoader
      val __type : ChartType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(ChartType::class.java) ||
            Serializable::class.java.isAssignableFrom(ChartType::class.java)) {
          __type = bundle.get("type") as ChartType?
          if (__type == null) {
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(ChartType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __account : IntArray?
      if (bundle.containsKey("account")) {
        // The key must be present, but the array stored under it may be null.
        __account = bundle.getIntArray("account")
      } else {
        throw IllegalArgumentException("Required argument \"account\" is missing and does not have an android:defaultValue")
      }
      return GraficoFragmentArgs(__type, __account)
    }
  }
}
