/*
 * Builds the navigation directions used to leave the bollettino compile screen. Each companion
 * factory wraps its arguments in a private data class that implements NavDirections. The actionId
 * names the navigation action, and the arguments getter packs the fields into a new Bundle on
 * every read. For each argument's declared class, the packing checks at runtime whether it is
 * Parcelable or Serializable and stores the value accordingly. A required type that is neither
 * kind throws, whereas a nullable Bollettino of neither kind is simply not written.
 */
package it.hype.app.ui.bollettini.compilebollettino

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; it only holds the companion
 * factories below.
 */
class CompileBollettinoFragmentDirections private constructor() {
  private data class ToInfoBollettinoFragment(
    val type: BollettinoType
  ) : NavDirections {
    override val actionId: Int = R.id.to_infoBollettinoFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // This check is on the declared class, not on the runtime value, so every call takes the
        // same branch. An enum BollettinoType is Serializable and therefore reaches the
        // putSerializable branch.
        if (Parcelable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BollettinoType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // This is reached only when the declared type is neither Parcelable nor Serializable, so
          // building the arguments fails for every instance, not just for particular values.
          throw UnsupportedOperationException(BollettinoType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ToBollettiniResultFragment(
    val type: ResultType,
    val bollettinoType: BollettinoType,
    val body: String? = null,
    val bollettino: Bollettino? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_bollettiniResultFragment

    override val arguments: Bundle
      /**
       * The result bundle uses the keys "type", "bollettinoType", "body" and "bollettino". The
       * destination must read exactly these keys, with type holding the ResultType and
       * bollettinoType holding the BollettinoType.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        // Because putString accepts null, the "body" key is written even when no body was given,
        // and it then maps to null.
        result.putString("body", this.body)
        // Unlike the required arguments, this chain has no else branch. If Bollettino were neither
        // Parcelable nor Serializable, the key would be omitted instead of raising an error. A
        // null bollettino passes through the nullable cast and is stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putParcelable("bollettino", this.bollettino as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putSerializable("bollettino", this.bollettino as Serializable?)
        }
        return result
      }
  }

  private data class ToMakeBollettinoFragment(
    val type: BollettinoType,
    val bollettino: Bollettino? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_makeBollettinoFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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
        // This uses the same optional packing as the result directions, so a missing bollettino
        // still leaves a "bollettino" key, mapped to null.
        if (Parcelable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putParcelable("bollettino", this.bollettino as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Bollettino::class.java)) {
          result.putSerializable("bollettino", this.bollettino as Serializable?)
        }
        return result
      }
  }

  /**
   * This class carries the same fields and bundle keys as ToMakeBollettinoFragment. Only the
   * action id differs, so any behavioural difference comes from how that action is defined in the
   * navigation graph.
   */
  private data class ToMakeBollettinoFragmentPop(
    val type: BollettinoType,
    val bollettino: Bollettino? = null
  ) : NavDirections {
    override val actionId: Int = R.id.to_makeBollettinoFragment_pop

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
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

  companion object {
    /**
     * ActionOnlyNavDirections carries just the action id, and its arguments bundle is empty.
     */
    public fun actionCompileBollettinoFragmentToCompileUserFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_compileBollettinoFragment_to_compileUserFragment)

    public fun toInfoBollettinoFragment(type: BollettinoType): NavDirections =
        ToInfoBollettinoFragment(type)

    /**
     * body and bollettino default to null, so callers may pass only the two types. Both keys are
     * still written to the bundle, holding null.
     */
    public fun toBollettiniResultFragment(
      type: ResultType,
      bollettinoType: BollettinoType,
      body: String? = null,
      bollettino: Bollettino? = null
    ): NavDirections = ToBollettiniResultFragment(type, bollettinoType, body, bollettino)

    public fun toMakeBollettinoFragment(type: BollettinoType, bollettino: Bollettino? = null):
        NavDirections = ToMakeBollettinoFragment(type, bollettino)

    /**
     * This produces the same arguments as toMakeBollettinoFragment. Pick between the two by which
     * action id the navigation should follow.
     */
    public fun toMakeBollettinoFragmentPop(type: BollettinoType, bollettino: Bollettino? = null):
        NavDirections = ToMakeBollettinoFragmentPop(type, bollettino)
  }
}
