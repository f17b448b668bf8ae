/*
 * Builds the navigation actions that leave the bill-compiling screen. Each companion factory
 * returns a private data class that carries the arguments. Its actionId names the navigation
 * action, and its arguments getter packs the values into a new Bundle on every read. Required
 * arguments are written as Parcelable when their class implements it, otherwise as Serializable,
 * and otherwise the getter throws UnsupportedOperationException. The optional bill is written the
 * same way, but with no throwing branch. Because these are data classes, two directions with equal
 * arguments compare as equal.
 */
package it.hype.app.mvp.bollettini.compilebollettino

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class CompileBollettinoFragmentDirections private constructor() {
  private data class ToInfoBollettinoFragment(
    val type: BollettinoType
  ) : NavDirections {
    /**
     * The navigation graph resolves this id to the destination and to any options the action
     * defines.
     */
    override val actionId: Int = R.id.to_infoBollettinoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The test runs on the declared class, not on the value, so every instance takes the same
        // branch. A Kotlin enum class that is not Parcelable is Serializable and lands in the
        // second branch.
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(BollettinoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The keys used here must match the ones the destination's Args class reads, or the
        // argument arrives missing.
        return result
      }
  }

  /**
   * The bill goes under "bollettino", the key BollettiniResultFragmentArgs reads.
   */
  private data class ToBollettiniResultFragment(
    val type: ResultType,
    val bollettinoType: BollettinoType,
    val body: String? = null,
    val bill: Bollettino? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_bollettiniResultFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putParcelable("bollettinoType", this.bollettinoType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putSerializable("bollettinoType", this.bollettinoType as Serializable)
        } else {
          throw UnsupportedOperationException(BollettinoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // putString stores a null body too, so the "body" key is always present, possibly holding
        // null.
        result.putString("body", this.body)
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
          // The nullable cast lets a missing bill through, and it is stored as null under
          // "bollettino". If Bollettino were neither Parcelable nor Serializable, the key would
          // simply be absent.
          result.putParcelable("bollettino", this.bill as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putSerializable("bollettino", this.bill as Serializable?)
        }
        return result
      }
  }

  /**
   * Carries the bill type and an optional existing bill to prefill the form; with no bill,
   * "bollettino" holds null.
   */
  private data class ToMakeBollettinoFragment(
    val type: BollettinoType,
    val bollettino: Bollettino? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_makeBollettinoFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(BollettinoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putParcelable("bollettino", this.bollettino as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putSerializable("bollettino", this.bollettino as Serializable?)
        }
        return result
      }
  }

  /**
   * Its arguments are identical to ToMakeBollettinoFragment; only actionId differs, so navigation
   * follows what that other action defines in the graph.
   */
  private data class ToMakeBollettinoFragmentPop(
    val type: BollettinoType,
    val bollettino: Bollettino? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_makeBollettinoFragment_pop

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(BollettinoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putParcelable("bollettino", this.bollettino as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putSerializable("bollettino", this.bollettino as Serializable?)
        }
        return result
      }
  }

  /**
   * The factory defaults match the data-class defaults, so optional arguments left out become null
   * in the Bundle.
   */
  companion object {
    fun toInfoBollettinoFragment(type: BollettinoType): NavDirections =
        ToInfoBollettinoFragment(type)

    fun toBollettiniResultFragment(
      type: ResultType,
      bollettinoType: BollettinoType,
      body: String? = null,
      bill: Bollettino? = null
    ): NavDirections = ToBollettiniResultFragment(type, bollettinoType, body, bill)

    fun toMakeBollettinoFragment(type: BollettinoType, bollettino: Bollettino? = null):
        NavDirections = ToMakeBollettinoFragment(type, bollettino)

    /**
     * Use this factory instead of toMakeBollettinoFragment when navigation should go through the
     * to_makeBollettinoFragment_pop action.
     */
    fun toMakeBollettinoFragmentPop(type: BollettinoType, bollettino: Bollettino? = null):
        NavDirections = ToMakeBollettinoFragmentPop(type, bollettino)
  }
}
