/*
 * Builds navigation directions for two actions leaving the insert-code screen: one carries a
 * PayShopBean to the pay-shop screen, the other carries a result type plus optional shop info and
 * texts to a result screen. Callers get them only through the companion factories, since the outer
 * class and both direction classes have private constructors. Each arguments getter builds a new
 * Bundle on every read.
 */
package it.hype.app.ui.p2b.insertcode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.p2b.PayShopBean
import it.hype.core.model.vo.p2b.PrettyShopInfo
import java.io.Serializable

class InsertCodeFragmentDirections private constructor() {
  private data class ToPayShopFragment(
    val payShopBean: PayShopBean
  ) : NavDirections {
    override val actionId: Int = R.id.to_payShopFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Parcelable-or-Serializable choice is made on the declared class, not the instance;
        // if neither fits, the exception surfaces when arguments is read, not when the direction
        // is created.
        if (Parcelable::class.java.isAssignableFrom(PayShopBean::class.java)) {
          result.putParcelable("payShopBean", this.payShopBean as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PayShopBean::class.java)) {
          result.putSerializable("payShopBean", this.payShopBean as Serializable)
        } else {
          throw UnsupportedOperationException(PayShopBean::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToResult(
    val type: ResultType = ResultType.KO,
    val prettyShopInfo: PrettyShopInfo? = null,
    val title: String? = null,
    val body: String? = null,
    val buttonText: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_result

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the pay-shop action, there is no else branch here, so a ResultType that is
        // neither type is left out of the Bundle without an error.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", type as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(PrettyShopInfo::class.java)) {
          // A null prettyShopInfo is still written, so the key is present with a null value.
          result.putParcelable("prettyShopInfo", prettyShopInfo)
        } else if (Serializable::class.java.isAssignableFrom(PrettyShopInfo::class.java)) {
          result.putSerializable("prettyShopInfo", prettyShopInfo as Serializable?)
        }
        // Null texts are stored as null entries under their keys.
        result.putString("title", title)
        result.putString("body", body)
        result.putString("buttonText", buttonText)
        return result
      }
  }

  companion object {
    fun toPayShopFragment(payShopBean: PayShopBean): NavDirections =
        ToPayShopFragment(payShopBean)

    /**
     * With every default, toResult() yields a KO result with no shop info and no texts.
     */
    fun toResult(
      type: ResultType = ResultType.KO,
      prettyShopInfo: PrettyShopInfo? = null,
      title: String? = null,
      body: String? = null,
      buttonText: String? = null
    ): NavDirections = ToResult(type, prettyShopInfo, title, body, buttonText)
  }
}
