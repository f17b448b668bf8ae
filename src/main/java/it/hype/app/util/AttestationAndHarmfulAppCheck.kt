/*
 * Runs Google Play Services SafetyNet checks and stores their results in DeviceInfoManager.
 * checkAttestationAndHarmfulApp is the entry point. When Play Services is available, it checks on
 * the io thread whether an attestation is already stored. Then, on the main thread, it requests a
 * new attestation only if none is stored, and it always asks for the harmful-app list. Both
 * requests finish later through Task listeners, so DeviceInfoManager is filled in after the entry
 * point has returned.
 */
package it.hype.app.util

import android.app.Activity
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.safetynet.SafetyNet
import com.google.android.gms.safetynet.SafetyNetApi
import com.google.android.gms.tasks.Task
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import it.hype.app.R
import it.hype.core.generics.auth.DeviceInfoManager
import it.hype.core.generics.security.HypeBase64
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.SecureRandom
import java.util.Random
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

object AttestationAndHarmfulAppCheck : KoinComponent {

  /**
   * Supplies the random bytes that start each nonce.
   */
  private val mRandom: Random = SecureRandom()
  val context: Context by inject()

  @Suppress("DEPRECATION")
  private fun getRequestNonce(data: String): ByteArray {
    val byteStream = ByteArrayOutputStream()
    val bytes = ByteArray(24)
    mRandom.nextBytes(bytes)
    try {
      byteStream.write(bytes)
      byteStream.write(data.toByteArray())
    } catch (e: IOException) {
      return data.toByteArray()
    }
    return byteStream.toByteArray()
  }

  /**
   * Asks SafetyNet for known harmful apps. When some are found, it logs each one and stores them
   * in DeviceInfoManager.harmfullApp. When the list is empty or the task fails, nothing is stored.
   */
  internal fun sendHarmfulApp(activity: Activity) {
    val client = SafetyNet.getClient(activity)
    val task = client.listHarmfulApps()
    task.addOnCompleteListener { listAppsResponse ->
      Timber.tag(AttestationAndHarmfulAppCheck::class.java.name).d(
          "Received listHarmfulApps() result")
      if (listAppsResponse.isSuccessful) {
        val result = listAppsResponse.result
        val appList = result.harmfulAppsList
        if (appList?.isNotEmpty() == true) {
          Timber.tag(AttestationAndHarmfulAppCheck::class.java.name).e(
              "Potentially harmful apps are installed!")
          var result = ""
          for (i in appList.indices) {
            val harmfulApp = appList[i]
            Timber.tag(AttestationAndHarmfulAppCheck::class.java.name).e(
                "Information about a harmful app:")
            Timber.tag(AttestationAndHarmfulAppCheck::class.java.name).e(
                "  APK: " + harmfulApp.apkPackageName)
            Timber.tag(AttestationAndHarmfulAppCheck::class.java.name).e(
                "  SHA-256: " + harmfulApp.apkSha256)
            Timber.tag(AttestationAndHarmfulAppCheck::class.java.name).e(
                "  Category: " + harmfulApp.apkCategory)
            // Each app adds "package;sha256;category;", so two apps give six fields, each ending
            // in a semicolon.
            result += harmfulApp.apkPackageName + ";" + harmfulApp.apkSha256 + ";" +
                harmfulApp.apkCategory + ";"
          }
          // The joined string is Base64-encoded before it is stored.
          DeviceInfoManager.harmfullApp = HypeBase64.encodeToString(result)
        } else {
          Timber.tag(AttestationAndHarmfulAppCheck::class.java.name).d(
              "There are no known potentially harmful apps installed.")
        }
      } else {
        Timber.d("An error occurred. " +
            "Call isVerifyAppsEnabled() to ensure that the user has consented.")
      }
    }
  }

  internal fun sendSafetyNetRequest(activity: Activity) {
    // The current time in milliseconds makes the nonce data differ between calls.
    val nonceData = "Safety Net HYPE: " + System.currentTimeMillis()
    val requestTask: Task<SafetyNetApi.AttestationResponse> =
        SafetyNet.getClient(activity).attest(getRequestNonce(nonceData), context.resources.getString(R.string.google_api_key))
    requestTask
        .addOnSuccessListener(activity) { attestationResponse ->
          Timber.tag(AttestationAndHarmfulAppCheck::class.java.name).d(
              "String: " + attestationResponse.getJwsResult())
          // checkAttestationAndHarmfulApp requests a new attestation only while this stored value
          // stays blank.
          DeviceInfoManager.attestation = attestationResponse.jwsResult;
        }
        .addOnFailureListener(activity) { e ->
          if (e is ApiException) {
            HypeCrashlytics.logException(e)
          } else {
            Timber.d("Error: %s", e.message)
          }
        }
  }

  fun checkAttestationAndHarmfulApp(activity: Activity): Disposable? {
    var disposable: Disposable? = null
    val googleApiAvailability = GoogleApiAvailability.getInstance()
    val googleServicesAvailable = googleApiAvailability.isGooglePlayServicesAvailable(activity,
        13000000) == ConnectionResult.SUCCESS
    if (googleServicesAvailable) {
      // defer reads the stored attestation at subscription time, on the io thread. It emits true
      // when the attestation is empty or blank.
      disposable = Single.defer {
        Single.just(if ((DeviceInfoManager.attestation.isEmpty() ||
                DeviceInfoManager.attestation.isBlank())) (true) else (false))
      }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe { it, throwable ->
            if (throwable == null) {
              if (it == true) {
                sendSafetyNetRequest(activity)
              }
            }
            // The harmful-app check runs even if reading the attestation failed or an attestation
            // is already stored.
            sendHarmfulApp(activity)
          }
    } else {
      Timber.e("GoogleApiClient false")
    }
    // Null when Play Services is unavailable; otherwise the caller can dispose it to drop the
    // pending callback.
    return disposable;
  }
}
