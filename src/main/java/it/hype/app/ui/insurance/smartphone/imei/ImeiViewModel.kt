/*
 * Validates a typed IMEI and reads the device's own IMEI, publishing results through LiveData
 * fields that a screen observes. checkImei strips whitespace, then checks length, digit-only
 * content and the Luhn check digit, and posts either an error message or the cleaned number.
 * getImei asks TelephonyManager and posts the id or an error flag.
 */
package it.hype.app.ui.insurance.smartphone.imei

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import it.hype.app.R
import kotlin.LazyThreadSafetyMode
import org.apache.commons.validator.routines.checkdigit.LuhnCheckDigit
import org.koin.core.KoinComponent
import org.koin.core.inject

class ImeiViewModel : ViewModel(), KoinComponent {

    /**
     * Resolved by Koin on first access without locking, which suits callers that already run on
     * the main thread to set LiveData values.
     */
    private val context by inject<Context>(mode = LazyThreadSafetyMode.NONE)
    val errorLiveData = MutableLiveData<Boolean>()
    val errorCheckLiveData = MutableLiveData<String>()
    val imeiLiveData = MutableLiveData<String>()
    val imeiCheckedLiveData = MutableLiveData<String>()

    fun checkImei(imei: String?) {
        try {
            // A null argument throws here and ends in the catch with the generic message. Example:
            // "12 345" becomes "12345", length 5, so the length error is posted.
            val imeiNoSpaces = "\\s".toRegex().replace(imei!!, "")
            val digits = "[0-9]*".toRegex()
            if (imeiNoSpaces.length !in 15..16)
                errorCheckLiveData.value = ("L’IMEI deve essere di 15 o 16 cifre")
            else if (!digits.matches(imeiNoSpaces))
                errorCheckLiveData.value = ("L'IMEI deve essere composto di sole cifre")
            else {
                if (LuhnCheckDigit.LUHN_CHECK_DIGIT.isValid(imeiNoSpaces)){
                    // Clearing the error before posting the number lets an observer bound to the
                    // field error drop the old message.
                    errorCheckLiveData.value = null
                    imeiCheckedLiveData.value = imeiNoSpaces
                } else
                    errorCheckLiveData.value = context.getString(R.string.wrong_imei)
            }
        } catch (e: Exception) {
            errorCheckLiveData.value = ("Errore di validazione Imei")
            e.printStackTrace()
        }
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getImei() {
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val deviceId = when {
                // API 26 and above read imei; older versions read deviceId. A null result or any
                // thrown exception sets errorLiveData to true.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                    telephonyManager.imei
                }
                else -> {
                    telephonyManager.deviceId
                }
            }

            if (deviceId == null) errorLiveData.value = true else imeiLiveData.value = deviceId
        } catch (e: Exception) {
            errorLiveData.value = true
        }
    }
}
