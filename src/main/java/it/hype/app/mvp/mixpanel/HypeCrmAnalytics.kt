/*
 * Sends analytics events to a CRM backend through CrmRepository, as an implementation of
 * HypeAnalytics. track and trackList build a CrmTrackingBundle and emit it into a shared flow. A
 * collector started in init forwards each bundle to repository.track, but only once crmId is set.
 * crmId, idTracking and idAnagraphic are shared mutable state filled by initPostLogin or
 * initPreLogin, which fetch the CRM ID, save it through AuthHelper and then register the push
 * token.
 */
package it.hype.app.mvp.mixpanel

import it.hype.app.util.isConsumerFlavor
import it.hype.core.generics.auth.AuthHelper
import it.hype.core.model.util.format
import it.hype.core.model.vo.UserProfileBean
import it.hype.core.model.vo.crm.CrmFcmTokenBundle
import it.hype.core.model.vo.crm.CrmTrackingBundle
import it.hype.core.repository.crm.CrmRepository
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class HypeCrmAnalytics(
    private val scope: CoroutineScope,
    private val deviceId: String,
    internal val repository: CrmRepository
) : HypeAnalytics {

    /**
     * Set while a post-login CRM ID request runs, so that overlapping initPostLogin calls start
     * one request. It is Volatile because the launched coroutine may clear it on another thread.
     */
    @Volatile
    private var initialization = false
    private var idTracking = ""
    private var idAnagraphic = ""
    /**
     * Stays empty until a CRM ID response arrives, and while it is empty the collector discards
     * events.
     */
    internal var crmId = ""

    /**
     * Without replay or buffer, emit waits for the collector to take each bundle, and bundles
     * emitted before the collector subscribes are lost.
     */
    private val channel = MutableSharedFlow<CrmTrackingBundle>()

    init {
        scope.launch {
            channel.collect {
                Timber.d("CRM Hype - Trying track event : ${it.eventType}")
                // Reads crmId at delivery time, not the idCrm captured in the bundle. Bundles that
                // fail this check are neither sent nor kept.
                if ( crmId.isNotBlank() || crmId.isNotEmpty() ) {
                    repository.track(it)
                        .onSuccess { response -> Timber.d("CRM Hype - ${it.eventType} - Track event successful: ${response.isSuccessful}") }
                        .onFailure { ex -> Timber.e("CRM Hype - ${it.eventType} - Track event successful: false - ${ex.message}") }
                }
            }
        }
    }

    /**
     * Copies the caller's attributes first and then writes idAnagraphic and DeviceId, so those
     * keys always hold this object's values. For example, {"DeviceId" to "a", "x" to "1"} becomes
     * {"x" to "1", "idAnagraphic" to idAnagraphic, "DeviceId" to deviceId}. A null eventName
     * becomes "".
     */
    private fun generateBundle(
        eventName: String?,
        attributes: Map<String, Any>?,
    ): CrmTrackingBundle {
        val requestName = crmId
        val eventType = eventName ?: ""
        // The pattern keeps milliseconds and has no zone designator.
        val timestamp = Date().format("yyyy-MM-dd'T'HH:mm:ss.SSS")
        val location = if (isConsumerFlavor()) "HYPE" else "HYPEBIZ"
        val payload = idTracking
        val customAttributes = mutableMapOf<String, Any>().also { map ->
            attributes?.let { map.putAll(it) }
            map["idAnagraphic"] = idAnagraphic
            map["DeviceId"] = deviceId
        }

        return CrmTrackingBundle(
            idCrm = requestName,
            eventType = eventType,
            eventTime = timestamp,
            data = customAttributes,
            channel = location,
            idTracking = payload
        )
    }

    /**
     * Only logs the outcome: a response whose isSuccessful is false and a failed call are both
     * logged as KO.
     */
    private fun setFcmTokenPostLogin(fcm_token: String, device_id: String) {
        scope.launch {
            repository.updateToken(CrmFcmTokenBundle(fcm_token, device_id))
                .onSuccess {
                    if (it.isSuccessful) {
                        Timber.d("CMR FCM TOKEN OK")
                    } else {
                        Timber.e("CMR FCM TOKEN KO")
                    }
                }
                .onFailure {
                    Timber.e("CMR FCM TOKEN KO")
                    Timber.d(it)
                }
        }
    }

    private fun setFcmTokenPreLogin(fcm_token: String, device_id: String) {
        scope.launch {
            repository.registerDevicePreLogin(CrmFcmTokenBundle(fcm_token, device_id))
        }
    }

    /**
     * The bundle is built inside the coroutine, so it captures the ids as they are when the
     * coroutine runs, and the caller never waits on emit.
     */
    override fun track(eventName: String?, attributes: Map<String, String>?, uniqueId: String?) {
        scope.launch {
            val bundle = generateBundle(eventName = eventName, attributes)
            channel.emit(bundle)
        }
    }

    /**
     * Each list stays a list inside the bundle's data map.
     */
    override fun trackList(eventName: String?, map: Map<String, List<String>>) {
        scope.launch {
            val bundle = generateBundle(eventName = eventName, map)
            channel.emit(bundle)
        }
    }

    override fun flush() {
        // No implementation
    }

    override val type: String get() = "CRM"

    override fun initPostLogin(bean: UserProfileBean?, uniqueId: String?) {
        Timber.d("Get CRM ID Post Login")
        // Claims the flag under a lock, so only one caller launches the request. Later callers
        // return at once until the result clears the flag.
        val start = synchronized(this) {
            if (initialization) false else { initialization = true; true }
        }
        if (start) {
            scope.launch {
                initialization = true

                // Stored before the request, so later bundles carry these ids even if the call
                // fails. A null bean leaves both empty.
                idTracking = bean?.idTracking ?: ""
                idAnagraphic = bean?.idAnagraphic ?: ""

                repository.getCrmId(AuthHelper.getDeviceId())
                    .onSuccess { response ->
                        initialization = false

                        if (response.isSuccessful) {
                            Timber.d("CRM ID OK")
                            val responseCrmIdBody = response.body()
                            // A successful response without a body or id sets crmId to "", which
                            // keeps events blocked.
                            this@HypeCrmAnalytics.crmId = responseCrmIdBody?.id ?: ""
                            AuthHelper.saveIdCrm(crmId)
                            setFcmTokenPostLogin(AuthHelper.getPushToken(), AuthHelper.getDeviceId())
                        } else {
                            Timber.e("CRM ID KO")
                        }
                    }
                    .onFailure {
                        initialization = false
                        Timber.e("CRM ID KO")
                        Timber.d(it)
                    }
            }
        }
    }

    /**
     * Not guarded by the initialization flag, so it can overlap initPostLogin, and whichever
     * response lands last sets crmId.
     */
    override fun initPreLogin(bean: UserProfileBean?, uniqueId: String?) {
        scope.launch {
            Timber.d("Get CRM ID Pre Login")

            val fcmToken = AuthHelper.getPushToken()

            // With no push token nothing is fetched and crmId keeps its previous value.
            if (fcmToken.isBlank()) {
                return@launch
            }

            repository.getCrmIdPreLogin(AuthHelper.getDeviceId())
                .onSuccess { response ->
                    if (response.isSuccessful) {
                        val responseCrmIdBody = response.body()
                        this@HypeCrmAnalytics.crmId = responseCrmIdBody?.id ?: ""
                        AuthHelper.saveIdCrm(crmId)
                        setFcmTokenPreLogin(fcmToken, AuthHelper.getDeviceId())
                    }
                }
                .onFailure {
                    Timber.d("Get CRM ID Pre Login error: ${it.message}")
                }
        }
    }

    override fun registerSuperProperties(map: Map<String, String>) {
        // No implementation
    }

    override fun clearUTMSuperProperties() {
        // No implementation
    }

    override fun setUserProperty(properties: Map<String, String>) {
        // No implementation
    }

    /**
     * These setters build a one-entry map and pass it to setUserProperty, which has no
     * implementation in this class.
     */
    override fun setInvestmentAbTest(insertAbTestResult: Boolean) {
        setUserProperty(
            mapOf("ab_investimenti" to insertAbTestResult.toString())
        )
    }

    override fun setRadarTipsAbTest(insertAbTestResult: Boolean) {
        setUserProperty(
            mapOf("ab_radar_tips_tinycards" to insertAbTestResult.toString())
        )
    }

    override fun setAssociationEmailAbTest(insertAbTestResult: Boolean) {
        setUserProperty(
            mapOf("ab_associazione_email" to insertAbTestResult.toString())
        )
    }

    override fun setStatoContoDepositoProperty(statoConto: String) {
        setUserProperty(
            mapOf("CONTI_DEPOSITO_STATO" to statoConto)
        )
    }

    override fun updateBitcoinWallet(state: String) {
        setUserProperty(
            mapOf(
                "bitcoin_wallet" to state
            )
        )
    }
}
