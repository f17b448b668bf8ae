/*
 * Creates NavDirections for three navigation actions. The companion's factory functions are the
 * only entry points, because the class and both data classes are private. Two actions wrap data
 * classes that turn their properties into a Bundle, keyed by property name, when navigation reads
 * the arguments. The third action carries only an action id and no arguments.
 */
package it.hype.app.ui.mmh.management

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import it.hype.app.R
import it.hype.core.model.vo.detail.DetailUrlsType
import java.io.Serializable

class ConsentsManagementFragmentDirections private constructor() {
  public companion object {
    /**
     * The default values match the data class defaults. Omitted arguments are therefore still
     * written to the bundle, as null strings or false.
     */
    public fun toMmhProfilesFragment(
      serviceId: String? = null,
      renewal: Boolean = false,
      url: String? = null,
      bankId: String? = null,
    ): NavDirections = ToMmhProfilesFragment(serviceId, renewal, url, bankId)

    public fun toDetailFragment(
      id: String,
      path: DetailUrlsType,
      url: String? = null,
      hypeNative: Boolean = true,
    ): NavDirections = ToDetailFragment(id, path, url, hypeNative)

    /**
     * ActionOnlyNavDirections supplies an empty argument Bundle.
     */
    public fun toMmhWtFragment(): NavDirections = ActionOnlyNavDirections(R.id.to_mmhWtFragment)
  }

  private data class ToMmhProfilesFragment(
    public val serviceId: String? = null,
    public val renewal: Boolean = false,
    public val url: String? = null,
    public val bankId: String? = null,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_mmhProfilesFragment

    /**
     * A new Bundle is built on every read, so changes to a returned bundle do not carry over.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serviceId", this.serviceId)
        result.putBoolean("renewal", this.renewal)
        result.putString("url", this.url)
        result.putString("bankId", this.bankId)
        return result
      }
  }

  private data class ToDetailFragment(
    public val id: String,
    public val path: DetailUrlsType,
    public val url: String? = null,
    public val hypeNative: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_detailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        // The storage method is chosen at runtime from DetailUrlsType's class. Parcelable is
        // tested first, then Serializable. An enum type passes the Serializable test because every
        // Java enum implements it.
        if (Parcelable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putParcelable("path", this.path as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DetailUrlsType::class.java)) {
          result.putSerializable("path", this.path as Serializable)
        } else {
          // Reached only when DetailUrlsType implements neither interface, so the failure shows up
          // when the arguments are read, not at construction.
          throw UnsupportedOperationException(DetailUrlsType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("url", this.url)
        result.putBoolean("hypeNative", this.hypeNative)
        return result
      }
  }
}
