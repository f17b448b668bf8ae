/*
 * Builds a JSON object of device and app identity headers for the Flutter side. The values come
 * from device-info and auth helpers, and a Gson instance injected through Koin serializes them.
 */
package it.hype.app.flutter

import com.google.gson.Gson
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.generics.auth.DeviceInfoManager
import it.hype.core.oldcore.deviceinfo.PhoneInfo
import it.hype.core.oldcore.deviceinfo.getVersionApp
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FlutterModuleConfig : KoinComponent {

    /**
     * Koin resolves this lazily on first use, so a Gson definition must be registered before
     * getDeviceInfoHeaders is called.
     */
    private val gson: Gson by inject()

    /**
     * Device-Id and Unique-Device-ID carry the same AuthHelper.deviceId value. Every getter runs
     * before the try block, so only failures inside Gson are caught.
     */
    fun getDeviceInfoHeaders(): String = mapOf(
        "App-Version" to getVersionApp(),
        "Device-Id" to AuthHelper.deviceId,
        "Platform" to PhoneInfo.platform.prettyString,
        "Phone-Model" to PhoneInfo.getPhoneModel(),
        "Phone-Name" to PhoneInfo.getPhoneDevice(),
        "Unique-Device-ID" to AuthHelper.deviceId,
        "X-Cnctr-Attestation" to DeviceInfoManager.attestation,
        "X-Cnctr-Harmful" to DeviceInfoManager.harmfullApp,
        "Os-Version" to PhoneInfo.getOsVersion(),
        "Screen-Size" to PhoneInfo.getScreenSize(),
    ).let {
        // A serialization failure returns an empty string instead of propagating the exception.
        try {
            gson.toJson(it)
        } catch (e: Exception) {
            ""
        }
    }

}
