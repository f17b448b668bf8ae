/*
 * Converts this screen's one optional argument, a DisclaimerPage, to and from a Bundle or a
 * SavedStateHandle under the key "disclaimerPage". When writing, the code checks at runtime which
 * interface DisclaimerPage implements and stores the value as Parcelable or as Serializable. When
 * reading, either form is accepted. An absent key gives null, which matches the constructor
 * default.
 */
package it.hype.app.mvp.creditboost.v2

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import it.hype.core.model.vo.DisclaimerPage
import java.io.Serializable
import kotlin.jvm.JvmStatic

data class CBRejectedRequestFragmentArgs(
  val disclaimerPage: DisclaimerPage? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type that implements both is stored as Parcelable. If it
    // implements neither, the key is not written at all and no error is raised.
    if (Parcelable::class.java.isAssignableFrom(DisclaimerPage::class.java)) {
      result.putParcelable("disclaimerPage", this.disclaimerPage as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DisclaimerPage::class.java)) {
      result.putSerializable("disclaimerPage", this.disclaimerPage as Serializable?)
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Follows the same rules as toBundle, so both containers carry the value in the same form.
    if (Parcelable::class.java.isAssignableFrom(DisclaimerPage::class.java)) {
      result.set("disclaimerPage", this.disclaimerPage as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(DisclaimerPage::class.java)) {
      result.set("disclaimerPage", this.disclaimerPage as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CBRejectedRequestFragmentArgs {
      // Set before any read so a stored Parcelable is unmarshalled with this class's loader, which
      // can resolve DisclaimerPage.
      bundle.classLoader = CBRejectedRequestFragmentArgs::class.java.classLoader
      val __disclaimerPage : DisclaimerPage?
      if (bundle.containsKey("disclaimerPage")) {
        if (Parcelable::class.java.isAssignableFrom(DisclaimerPage::class.java) ||
            Serializable::class.java.isAssignableFrom(DisclaimerPage::class.java)) {
          // A key that is present but holds null also gives null, the same result as a missing
          // key.
          __disclaimerPage = bundle.get("disclaimerPage") as DisclaimerPage?
        } else {
          // Reached only when the key exists but DisclaimerPage implements neither interface. The
          // writers store nothing in that case, so this key can only come from elsewhere.
          throw UnsupportedOperationException(DisclaimerPage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __disclaimerPage = null
      }
      return CBRejectedRequestFragmentArgs(__disclaimerPage)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CBRejectedRequestFragmentArgs {
      val __disclaimerPage : DisclaimerPage?
      if (savedStateHandle.contains("disclaimerPage")) {
        if (Parcelable::class.java.isAssignableFrom(DisclaimerPage::class.java) ||
            Serializable::class.java.isAssignableFrom(DisclaimerPage::class.java)) {
          // Reads the value back in whatever form the writer stored it.
          __disclaimerPage = savedStateHandle.get<DisclaimerPage?>("disclaimerPage")
        } else {
          throw UnsupportedOperationException(DisclaimerPage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __disclaimerPage = null
      }
      return CBRejectedRequestFragmentArgs(__disclaimerPage)
    }
  }
}
