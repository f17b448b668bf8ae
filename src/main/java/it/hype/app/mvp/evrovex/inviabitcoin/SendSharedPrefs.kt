/*
 * Keeps the values of a bitcoin send flow in a private SharedPreferences file so that separate
 * screens can share them: the put methods write and the properties read them back. Writes use
 * apply, which updates memory at once and saves to disk in the background. Keys that were never
 * set read as an empty string, 0 or null, and clear drops them all.
 */
package it.hype.app.mvp.evrovex.inviabitcoin

import android.content.Context
import android.content.SharedPreferences
import it.hype.evrovex.bitcoinToSatoshi
import it.hype.core.model.vo.evrovex.SendType
import java.math.BigDecimal
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

object SendSharedPrefs : KoinComponent {
  private const val SHARED_ID = "SENDCONIOID"
  private const val AMOUNT = "amount"
  private const val ADDRESS = "address"
  private const val FEE_PER_BYTE = "fee_per_byte"
  private const val ABSOLUTE_FEE = "absolute_fee"
  private const val SEND_TYPE = "send_type"
  private const val MFA_TOKEN = "mfaToken"

  /**
   * Resolved on first use through Koin, so a Context must be registered in Koin before any member
   * is called.
   */
  private val sharedPref: SharedPreferences by lazy { get<Context>().getSharedPreferences(SHARED_ID, Context.MODE_PRIVATE) }

  fun putAddressAmount(address: String, amount: BigDecimal) {
    sharedPref.run {
      edit().run {
        putString(ADDRESS, address)
        // Stored as a Long in satoshi, so readers get satoshiAmount back rather than the
        // BigDecimal bitcoin value passed in.
        putLong(AMOUNT, bitcoinToSatoshi(amount))
        apply()
      }
    }
  }

  fun putFees(feePerByte: Long, absoluteFee: Long) {
    sharedPref.run {
      edit().run {
        putLong(FEE_PER_BYTE, feePerByte)
        putLong(ABSOLUTE_FEE, absoluteFee)
        apply()
      }
    }
  }

  fun putMfaToken(mfaToken: String) {
    sharedPref.run {
      edit().run {
        putString(MFA_TOKEN, mfaToken)
        apply()
      }
    }
  }

  fun setSendType(type: SendType = SendType.SEND) {
    sharedPref.run {
      edit().run {
        // Saved in its string form and parsed back by SendType.get when sendType is read.
        putString(SEND_TYPE, type.toString())
        apply()
      }
    }
  }

  val address: String get() = sharedPref.getString(ADDRESS, "") ?: ""

  val satoshiAmount: Long get() = sharedPref.getLong(AMOUNT, 0)

  val absoluteFee: Long get() = sharedPref.getLong(ABSOLUTE_FEE, 0)

  val feePerByte: Long get() = sharedPref.getLong(FEE_PER_BYTE, 0)

  val sendType: SendType get() = SendType.get(sharedPref.getString(SEND_TYPE, ""))

  val mfaToken: String? get() = sharedPref.getString(MFA_TOKEN, null)

  fun isNotConsolida(): Boolean = sendType != SendType.CONSOLIDA

  fun isConsolida(): Boolean = sendType == SendType.CONSOLIDA

  /**
   * Value for the analytics property "modalita"; any type other than the three listed throws.
   */
  val sendModalitaMixPanel: Map<String, String> get() = mapOf("modalita" to when (sendType) {
    SendType.SEND -> "invia_importo"
    SendType.SEND_ALL -> "invia_tutto"
    SendType.CONSOLIDA -> "consolida"
    else -> throw NoWhenBranchMatchedException()
  })

  /**
   * True for every type except SEND, including SEND_ALL and CONSOLIDA.
   */
  fun useAll(): Boolean = sendType != SendType.SEND

  fun clear() = sharedPref.edit().clear().apply()
}
