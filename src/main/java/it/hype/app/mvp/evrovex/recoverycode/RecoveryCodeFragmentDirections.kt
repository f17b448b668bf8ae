/*
 * Builds the navigation actions that lead away from the recovery-code screen. Callers get a
 * NavDirections from the companion factories, and the navigation component reads its actionId and
 * its arguments Bundle to move to the next screen. Each private direction class holds one
 * argument. It writes that argument into a new Bundle under a fixed key, "indices" or "bundle",
 * each time arguments is read. The destination screen must therefore read those same keys.
 */
package it.hype.app.mvp.evrovex.recoverycode

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.mvp.evrovex.EvrovexResultBundle
import java.io.Serializable

/**
 * Serves only as a namespace for the companion factories, and the private constructor stops anyone
 * from creating an instance.
 */
public class RecoveryCodeFragmentDirections private constructor() {
  private data class ToInsertWordFragment(
    public val indices: IntArray
  ) : NavDirections {
    public override val actionId: Int = R.id.to_insertWordFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key must match the argument name that the insert-word destination reads.
        result.putIntArray("indices", this.indices)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToInsertWordFragment

      if (indices != other.indices) return false

      return true
    }

    /**
     * Hashes the contents of the array, so two instances holding equal indices get the same hash.
     */
    public override fun hashCode(): Int = indices.contentHashCode()

    public override fun toString(): String = "ToInsertWordFragment(indices=${indices.contentToString()})"
  }

  private data class ToEvrovexResultFragment(
    public val bundle: EvrovexResultBundle
  ) : NavDirections {
    public override val actionId: Int = R.id.to_evrovexResultFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The storage path is chosen from the EvrovexResultBundle class, not from the instance.
        // Parcelable is tried first, then Serializable, and if the type implements neither, every
        // read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
          result.putParcelable("bundle", this.bundle as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EvrovexResultBundle::class.java)) {
          result.putSerializable("bundle", this.bundle as Serializable)
        } else {
          throw UnsupportedOperationException(EvrovexResultBundle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other == null || this::class != other::class) return false

      other as ToEvrovexResultFragment

      if (bundle != other.bundle) return false

      return true
    }

    public override fun hashCode(): Int = bundle.hashCode()

    public override fun toString(): String = "ToEvrovexResultFragment(bundle=$bundle)"
  }

  public companion object {
    /**
     * Callers see only the NavDirections interface and never the private classes behind it.
     */
    public fun toInsertWordFragment(indices: IntArray): NavDirections = ToInsertWordFragment(indices)

    public fun toEvrovexResultFragment(bundle: EvrovexResultBundle): NavDirections =
        ToEvrovexResultFragment(bundle)
  }
}
