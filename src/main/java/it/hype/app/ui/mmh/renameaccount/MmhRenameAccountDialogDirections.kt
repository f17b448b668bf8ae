/*
 * Builds the navigation request that opens the result screen from the rename dialog. It packs the
 * result type, three texts and a rename flag into a Bundle under fixed keys. Because the
 * constructors are private, the companion factory is the only way to create one. A new Bundle is
 * built each time the arguments are read.
 */
package it.hype.app.ui.mmh.renameaccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.app.util.ResultType
import java.io.Serializable

class MmhRenameAccountDialogDirections private constructor() {
  private data class ToMmhResult(
    val type: ResultType,
    val title: String,
    val body: String,
    val buttonText: String,
    val fromRename: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_mmhResult

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared class, not the value. If ResultType is neither
        // Parcelable nor Serializable, every read of arguments throws.
        if (Parcelable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResultType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ResultType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("title", this.title)
        result.putString("body", this.body)
        result.putString("buttonText", this.buttonText)
        // The flag is always written, as false when the caller leaves it out.
        result.putBoolean("fromRename", this.fromRename)
        return result
      }
  }

  companion object {
    public fun toMmhResult(
      type: ResultType,
      title: String,
      body: String,
      buttonText: String,
      fromRename: Boolean = false
    ): NavDirections = ToMmhResult(type, title, body, buttonText, fromRename)
  }
}
