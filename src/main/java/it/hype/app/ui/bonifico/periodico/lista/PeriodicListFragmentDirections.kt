/*
 * Builds the NavDirections for the three actions that leave the periodic list. Each private data
 * class pairs one navigation action id with a Bundle of its arguments. The companion functions are
 * the only way to create them, and they return the plain NavDirections type. The arguments
 * property builds a new Bundle each time it is read, so later reads never share state. Because
 * these are data classes, two directions with equal arguments compare equal.
 */
package it.hype.app.ui.bonifico.periodico.lista

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.bonifico.BonificoContact
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

class PeriodicListFragmentDirections private constructor() {
  private data class ActionPeriodicListFragmentToBonificiRicorrentiMovement(
    val id: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_periodicListFragment_to_bonificiRicorrentiMovement

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  private data class ActionPeriodicListFragmentToBeneficiarioFragment(
    val bonificoContact: BonificoContact? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_periodicListFragment_to_beneficiarioFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the class, not the value, so a null contact is still written under
        // "bonificoContact". If the type were neither Parcelable nor Serializable, the key would
        // simply be left out.
        if (Parcelable::class.java.isAssignableFrom(BonificoContact::class.java)) {
          result.putParcelable("bonificoContact", this.bonificoContact as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BonificoContact::class.java)) {
          result.putSerializable("bonificoContact", this.bonificoContact as Serializable?)
        }
        return result
      }
  }

  private data class ActionPeriodicListFragmentToDetailFragment(
    val path: DetailUrlsType,
    val id: String,
    val url: String? = null,
    val hypeNative: Boolean = true
  ) : NavDirections {
    override val actionId: Int = R.id.action_periodicListFragment_to_detailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Unlike the optional contact, path is required. A type that can be neither parcelled nor
        // serialized throws here instead of being dropped. Every Java enum is Serializable, so an
        // enum would take the second branch.
        if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putParcelable("path", this.path as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putSerializable("path", this.path as Serializable)
        } else {
          throw UnsupportedOperationException(DetailUrlsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("id", this.id)
        // A null url is still stored under the key.
        result.putString("url", this.url)
        result.putBoolean("hypeNative", this.hypeNative)
        return result
      }
  }

  companion object {
    fun actionPeriodicListFragmentToBonificiRicorrentiMovement(id: String): NavDirections =
        ActionPeriodicListFragmentToBonificiRicorrentiMovement(id)

    fun actionPeriodicListFragmentToBeneficiarioFragment(bonificoContact: BonificoContact? = null):
        NavDirections = ActionPeriodicListFragmentToBeneficiarioFragment(bonificoContact)

    /**
     * For example, (RECURRENT, "42") gives a bundle with path RECURRENT, id "42", url null and
     * hypeNative true.
     */
    fun actionPeriodicListFragmentToDetailFragment(
      path: DetailUrlsType,
      id: String,
      url: String? = null,
      hypeNative: Boolean = true
    ): NavDirections = ActionPeriodicListFragmentToDetailFragment(path, id, url, hypeNative)
  }
}
