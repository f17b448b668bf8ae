/*
 * Builds the NavDirections for three navigation actions, each pairing a fixed action id from R.id
 * with an argument Bundle. Each private data class rebuilds its Bundle from its properties every
 * time arguments is read. The outer constructor and the classes are private, so callers get
 * instances only through the companion factories, which are typed as plain NavDirections.
 */
package it.hype.app.ui.mmh

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

@StabilityInferred(parameters = 0)
public class MmhWebViewDirections private constructor() {
  private data class ToMmhFaqDialog(
    public val link: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_mmhFaqDialog

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        // A new Bundle is built on every read, so changes made to one returned Bundle never carry
        // over to the next.
        val result = Bundle()
        result.putString("link", this.link)
        return result
      }
  }

  private data class ToMmhResult(
    public val type: ResultType,
    public val title: String,
    public val body: String,
    public val buttonText: String,
    public val fromRename: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_mmhResult

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The branch depends on the ResultType class, not on the value. Every call therefore takes
        // the same path: Parcelable first, then Serializable. If ResultType is neither, every read
        // of arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else
        if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putString("body", this.body)
        result.putString("buttonText", this.buttonText)
        // fromRename is always written, so the receiver sees false when the caller omitted it.
        result.putBoolean("fromRename", this.fromRename)
        return result
      }
  }

  private data class ToSecondScaFragment(
    public val bankProfileId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_secondScaFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putString("bankProfileId", this.bankProfileId)
        return result
      }
  }

  public companion object {
    public fun toMmhFaqDialog(link: String): NavDirections = ToMmhFaqDialog(link)

    /**
     * Only fromRename is optional. The four other values must be supplied and are stored in the
     * Bundle as given.
     */
    public fun toMmhResult(
      type: ResultType,
      title: String,
      body: String,
      buttonText: String,
      fromRename: Boolean = false,
    ): NavDirections = ToMmhResult(type, title, body, buttonText, fromRename)

    public fun toSecondScaFragment(bankProfileId: String): NavDirections =
        ToSecondScaFragment(bankProfileId)
  }
}
