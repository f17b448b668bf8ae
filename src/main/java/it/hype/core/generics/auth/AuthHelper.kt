/*
 * Keeps the signed-in user's credentials and login flags on the device and runs the login calls
 * against AuthRepository. Tokens, codes, the device id and the user data (as JSON) go through
 * EncSharedPrefs, while boolean flags go into the AUTH_SHARED_PREFS and APP_SHARED_PREFS files.
 * The auth token is also cached in memory. The strong login needs firstStepStrongLogin to store a
 * session id before secondStepStrongLogin can use it, whereas bioToken and fastLogin each sign in
 * from a single token. Authentication state is published through liveAuthState, and lastAuthState
 * keeps the last value set so it can be read synchronously.
 */
package it.hype.core.generics.auth

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import androidx.preference.PreferenceManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import it.hype.core.generics.security.EncSharedPrefs
import it.hype.core.model.network.wrapper.Resource
import it.hype.core.model.util.randomKey
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.vo.AuthenticationState
import it.hype.core.model.vo.auth.LoginSecondStepResult
import it.hype.core.model.vo.splashscreen.ThemeSharedPrefs
import it.hype.core.oldcore.EnumAccountType
import it.hype.core.oldcore.EnumLoginStatus
import it.hype.core.oldcore.LoginSharedPrefs
import it.hype.core.oldcore.data.PrivateHypeHttpClientBuilder
import it.hype.core.oldcore.storage.CacheDB
import it.hype.core.repository.auth.AuthRepository
import it.hype.core.repository.dashboard.DashboardRepository
import it.hype.core.repository.newwalkthrough.NewWalkthroughRepository
import it.hype.core.repository.wolf.WolfRepository
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * This is a process-wide singleton whose property initializers run on first access. Because
 * sharedPreferences reads context at that moment, Koin must already be able to supply a Context
 * before anything touches AuthHelper.
 */
@Suppress("TooManyFunctions")
object AuthHelper : KoinComponent {
    /**
     * APP_PREFS and AUTH_PREFS name SharedPreferences files, and the remaining constants are keys.
     * The store each key lives in is decided by the code that uses it: for example, BIO_FLAG goes
     * in AUTH_PREFS, SHOW_ALERT in APP_PREFS and TOKEN_AUTH in EncSharedPrefs.
     */
    private const val APP_PREFS = "APP_SHARED_PREFS"
    private const val AUTH_PREFS = "AUTH_SHARED_PREFS"
    private const val USER = "USER_DATA"
    private const val TOKEN_AUTH = "AUTH_TOKEN"
    private const val TOKEN_BIO = "BIO_TOKEN"
    private const val CODE_IB = "IB_CODE"
    private const val SESSION = "SESSION_TOKEN"
    private const val EMAIL = "USER_EMAIL"
    private const val ID_CRM = "ID_CRM"
    private const val ID_MERGE_ALIAS = "ID_MERGE_ALIAS"
    private const val ID_MERGE_VERSION = "ID_MERGE_VERSION"
    private const val SHA_KEY = "KEY_SHA_HTTP"
    private const val SHA_EXP = "EXP_SHA_HTTP"
    private const val PUSH_TOKEN = "PUSH_TOKEN"
    private const val RESET_PSW = "PASSWORD_RESET"
    private const val DEVICE_ID = "UNIQUE_ID_KEY"
    private const val AGE = "AGE"
    private const val BIO_FLAG = "BIO_FLAG"
    private const val FAST_LOGIN = "FAST_LOGIN"
    private const val FAST_LOGIN_ANALYTICS = "FAST_LOGIN_ANALYTICS"
    private const val FIRST_LOGIN = "FIRST_LOGIN"
    private const val SHOW_ALERT = "SHOW_ALERT"

    internal val context: Context by inject()
    private val gson: Gson by inject()
    /**
     * This is created eagerly when the object is initialized, unlike the injected fields, which
     * resolve lazily. It holds the bio, fast-login, analytics and first-login flags.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(AUTH_PREFS, Context.MODE_PRIVATE)
    /**
     * This file's name contains APP_PREFS, so clearAllShared skips it and its values survive
     * clearUsrData.
     */
    private val sharedPreferencesApp: SharedPreferences =
        context.getSharedPreferences(APP_PREFS, Context.MODE_PRIVATE)
    private val authRepository: AuthRepository by inject()
    internal val dashboardRepository: DashboardRepository by inject()
    internal val wolfRepository: WolfRepository by inject()
    internal val newWalkthroughRepository: NewWalkthroughRepository by inject()
    /**
     * Starts as UNAUTHENTICATED. As a StateFlow, it passes collectors only the latest value and
     * drops emissions equal to the current one.
     */
    internal val liveAuthState: MutableStateFlow<AuthenticationState> =
        MutableStateFlow(AuthenticationState.UNAUTHENTICATED)
    /**
     * Stays null until emitAuthState, disassociateDevice or sessionExpiredLogout sets it;
     * currentAuthState maps null to UNAUTHENTICATED.
     */
    private var lastAuthState: AuthenticationState? = null
    /**
     * Uses the Main dispatcher for the fire-and-forget emits. The SupervisorJob keeps one failed
     * child from cancelling the others.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * In-memory copy of TOKEN_AUTH. saveAuthToken and clearUsrData must update it together with
     * the store, or authToken would return a stale value.
     */
    private var currentAuthToken: String? = null

    init {
        // Runs after the property initializers above, and must finish before any EncSharedPrefs
        // read or write in this object.
        EncSharedPrefs.initSharedPrefs(context)
    }

    /**
     * Metodo che cancella tutte le shared prefs tranne APP_SHARED_PREFS e quelle del device ID
     */
    internal fun clearAllShared() {
        // The parent of filesDir is the app's data directory, and the shared_prefs folder under it
        // holds one XML file per preferences name. If the parent is null, no file is touched.
        context.filesDir.parent?.let { parentDir ->
            val sharedPreferencesDir = File("$parentDir/shared_prefs/")
            // list() returns null when the folder cannot be read, and then the loop is skipped.
            // Files whose names contain the device id marker or APP_PREFS are kept.
            sharedPreferencesDir.list()?.map { preferenceFileName ->
                if (preferenceFileName.contains("Shared prefs dev ID").not() &&
                    preferenceFileName.contains(APP_PREFS).not()
                ) {
                    // Clearing through the SharedPreferences API first also empties the instance
                    // Android keeps cached in memory for that name, which deleting the file alone
                    // would not. The ".xml" suffix is stripped to get the preferences name back.
                    context.getSharedPreferences(
                        preferenceFileName.replace(".xml", ""),
                        Context.MODE_PRIVATE,
                    )
                        .edit()
                        .clear()
                        .apply()

                    File(
                        sharedPreferencesDir,
                        preferenceFileName,
                    ).delete()
                }
            }
        }
        // The default preferences are cleared through the API as well, so their cached instance is
        // emptied even though their file may already be gone.
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .clear()
            .apply()
    }

    /**
     *  Method to remove the auth preferences
     */
    internal fun removePreferences() {
        // Clears only the AUTH_SHARED_PREFS file. Afterwards the bio and fast flags read false,
        // and isFirstAccess reads its default of true.
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Metodo per il salvataggio del token di accesso
     */
    private fun saveAuthToken(token: String?) {
        currentAuthToken = token
        EncSharedPrefs.save(TOKEN_AUTH, token)
    }

    /**
     * Metodo per il salvataggio del deviceId
     */
    @SuppressLint("HardwareIds")
    internal fun saveDeviceId(deviceToken: String? = null): String {
        // A caller-supplied token is stored as is. Otherwise an id is built from the system
        // ANDROID_ID with a prefix, passed through Helper.md5 and given a suffix.
        val deviceId = if (deviceToken != null) {
            deviceToken
        } else {
            val ssaid = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID,
            )
            val id = "G#$ssaid"

            val generatedId = Helper.md5(id) + "hype"

            Timber.d("DeviceID: $generatedId")

            generatedId
        }

        // Returns the same value it stores, so the deviceId getter can hand it straight back to
        // its caller.
        EncSharedPrefs.save(DEVICE_ID, deviceId)
        return deviceId
    }

    private fun saveIbCode(code: String?) {
        EncSharedPrefs.save(CODE_IB, code)
    }

    private fun saveSessionId(token: String?) {
        EncSharedPrefs.save(SESSION, token)
    }

    private fun saveUserData(data: LoginSecondStepResult) {
        EncSharedPrefs.save(USER, gson.toJson(data))
    }

    /**
     * Written by firstStepStrongLogin and read by secondStepStrongLogin; it stays in the encrypted
     * store until cleared.
     */
    private val sessionId: String?
        get() = EncSharedPrefs.get(SESSION, null)

    /**
     * Returns null both when nothing is stored and when the stored JSON cannot be parsed, so a
     * corrupt entry behaves like having no user.
     */
    private val userData: LoginSecondStepResult?
        get() {
            val userData = EncSharedPrefs.get(USER, null)

            return if (userData == null) {
                null
            } else {
                try {
                    gson.fromJson(
                        userData,
                        LoginSecondStepResult::class.java,
                    )
                } catch (e: JsonSyntaxException) {
                    null
                }
            }
        }

    suspend fun bioToken(bioToken: String): Resource<LoginSecondStepResult> {
        val result =
            authRepository.bioStepSignIn(
                deviceId,
                bioToken,
            )

        val data = result?.data

        // Success requires internalErrror equal to "000" plus a non-null authToken and a non-null
        // bioToken, even when biometrics are not enabled.
        return if (result?.internalErrror == "000" && data?.authToken != null && data.bioToken !=
            null
        ) {
            saveUserData(data)
            saveAuthToken(data.authToken)
            saveIbCode(data.accountDetails?.ibCode)

            // The fast state is true only when disclaimerUrl is null, empty or blank; any
            // disclaimer URL turns it off.
            saveFastState(data.disclaimerUrl.isNullOrEmpty() || data.disclaimerUrl.isBlank())
            saveBioFlag(data.enableBioFlag)
            // Set to true here and in fastLogin, and to false by firstStepStrongLogin, which
            // records how the current session was started.
            saveFastAnalytics(true)

            // The bio token is kept only when enableBioFlag is exactly true; false or null erases
            // any previously stored bio token.
            if (data.enableBioFlag == true) {
                saveBioToken(data.bioToken)
            } else {
                saveBioToken(null)
            }

            Resource.success(data)
        } else {
            // When the failure is a GeneralException, its status becomes the message and its
            // motivation is passed along with any partial data. Otherwise only responseDescr is
            // reported, which is null when the repository returned no result.
            val throwable = result?.exception
            if (throwable is GeneralException) {
                Resource.error(
                    message = throwable.generalError.status,
                    data = data,
                    motivation = throwable.generalError.motivation,
                )
            } else {
                Resource.error(
                    message = result?.responseDescr,
                )
            }
        }
    }

    /**
     * Clears the key and its expiration together, so neither is left without the other.
     */
    fun clearSha() {
        EncSharedPrefs.save(SHA_KEY, null)
        EncSharedPrefs.save(SHA_EXP, null)
    }

    /**
     * Metodo per la rimozione delle informazioni dell'utente dal sistema
     */
    suspend fun clearUsrData() {
        // Runs on IO because it deletes files and touches CacheDB.
        withContext(Dispatchers.IO) {
            val cacheDb = CacheDB.getInstance(context)

            // These values are read before the wipe so they can be written back afterwards.
            // Reading deviceId here can itself generate and save an id if none exists yet.
            val pushToken = pushToken
            val deviceId = deviceId
            val walkthrough = cacheDb.getWalkthrough()
            val oldResetPsw = resetPswUrl

            clearAllShared()
            PrivateHypeHttpClientBuilder.resetCookies()

            EncSharedPrefs.clear()
            // Reset right after EncSharedPrefs.clear, so the authToken getter reloads from the
            // now-empty store instead of returning the old token.
            currentAuthToken = null

            removePreferences()
            ThemeSharedPrefs.clearTypeTheme()
            dashboardRepository.clearEmptyStateSharedPreference()
            wolfRepository.clearWolfSharedPreferences()
            newWalkthroughRepository.clearWalkthroughPreferences()

            // Only non-blank values are restored. An empty push token or device id simply stays
            // absent, and a missing device id is regenerated on the next deviceId read.
            if (pushToken.isNotBlank()) {
                savePushToken(pushToken)
            }
            if (deviceId.isNotBlank()) {
                saveDeviceId(deviceId)
            }
            if (walkthrough != null) {
                cacheDb.saveWalkthrough(walkthrough)
            }
            if (!oldResetPsw.isNullOrBlank()) {
                saveResetPswUrl(oldResetPsw)
            }
            // Written after removePreferences, so after a wipe FIRST_LOGIN reads false instead of
            // falling back to its default of true.
            isFirstAccess = false
        }
    }

    /**
     * Suspends for as long as the caller's coroutine stays active. The callback receives the
     * current state first and then each distinct change.
     */
    suspend fun collectAuthState(collect: (AuthenticationState) -> Unit) {
        liveAuthState.collect {
            collect(it)
        }
    }

    /**
     * Metodo per comunicare la rimozione dell'utente dal dispositivo
     */
    fun disassociateDevice() {
        // Returns before the emit happens. lastAuthState changes only after collectors have been
        // given REMOVED_USER.
        coroutineScope.launch {
            liveAuthState.emit(AuthenticationState.REMOVED_USER)
            lastAuthState = AuthenticationState.REMOVED_USER
        }
    }

    /**
     * Metodo per comunicare i cambi di stato dell'utente
     */
    suspend fun emitAuthState(newState: AuthenticationState) {
        // Equal states are not re-emitted, but lastAuthState is always updated. For example,
        // emitting UNAUTHENTICATED at start leaves the flow untouched while lastAuthState stops
        // being null.
        if (newState != liveAuthState.value) {
            liveAuthState.emit(newState)
        }
        lastAuthState = newState
    }

    suspend fun fastLogin(
        token: String,
    ): Resource<String> {
        val result =
            authRepository.fastStepSignIn(
                deviceId,
                token,
            )

        val data = result?.data

        // Uses the same success rule and saved fields as bioToken. On failure, though, the
        // GeneralException status goes into data and responseDescr is the message.
        return if (result?.internalErrror == "000" && data?.authToken != null && data.bioToken !=
            null
        ) {
            saveUserData(data)
            saveAuthToken(data.authToken)
            saveIbCode(data.accountDetails?.ibCode)
            saveFastState(data.disclaimerUrl.isNullOrEmpty() || data.disclaimerUrl.isBlank())
            saveBioFlag(data.enableBioFlag)
            saveFastAnalytics(true)

            if (data.enableBioFlag == true) {
                saveBioToken(data.bioToken)
            } else {
                saveBioToken(null)
            }

            // The success value is the disclaimer URL and may be null; isFastAccessEnabled was set
            // to true exactly when it is null or blank.
            Resource.success(data.disclaimerUrl)
        } else {
            val throwable = result?.exception
            if (throwable is GeneralException) {
                Resource.error(
                    message = result?.responseDescr,
                    data = throwable.generalError.status,
                    motivation = throwable.generalError.motivation,
                )
            } else {
                Resource.error(
                    message = result?.responseDescr,
                )
            }
        }
    }

    suspend fun firstStepStrongLogin(
        email: String,
        psw: String,
    ): Resource<String> {
        val result =
            authRepository.firstStepSignIn(
                email,
                psw,
            )

        val data = result?.data

        // Success here depends only on a non-null sessionId; internalErrror is not checked in this
        // step.
        return if (data?.sessionId != null) {
            saveSessionId(data.sessionId)
            saveFastAnalytics(false)
            Resource.success(null)
        } else {
            val throwable = result?.exception
            if (throwable is GeneralException) {
                Resource.error(
                    message = result?.responseDescr,
                    data = throwable.generalError.status,
                    motivation = throwable.generalError.motivation,
                )
            } else {
                Resource.error(
                    message = result?.responseDescr,
                )
            }
        }
    }

    /**
     * Missing or null values read as 0. A stored value that is not an integer makes toInt throw
     * NumberFormatException.
     */
    val age: Int
        get() = (EncSharedPrefs.get(AGE, "0") ?: "0").toInt()

    fun saveAge(age: String) {
        EncSharedPrefs.save(AGE, age)
    }

    fun saveBioFlag(bioFlag: Boolean?) {
        // commit writes synchronously before returning, and a null flag is stored as false.
        with(sharedPreferences.edit()) {
            putBoolean(BIO_FLAG, bioFlag ?: false)
            commit()
        }
    }

    fun saveFastState(fastState: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(FAST_LOGIN, fastState)
            commit()
        }
    }

    fun saveFastAnalytics(fastAnalytics: Boolean) {
        with(sharedPreferences.edit()) {
            putBoolean(FAST_LOGIN_ANALYTICS, fastAnalytics)
            commit()
        }
    }

    /**
     * Reads true until something writes the flag; clearUsrData sets it to false.
     */
    var isFirstAccess: Boolean
        get() = sharedPreferences.getBoolean(FIRST_LOGIN, true)
        set(newValue) {
            with(sharedPreferences.edit()) {
                putBoolean(FIRST_LOGIN, newValue)
                commit()
            }
        }

    fun saveBioToken(bioToken: String?) {
        EncSharedPrefs.save(TOKEN_BIO, bioToken)
    }

    fun saveEmail(email: String) {
        EncSharedPrefs.save(EMAIL, email)
    }

    fun saveIdCrm(idCrm: String) {
        EncSharedPrefs.save(ID_CRM, idCrm)
    }

    /**
     * Lives in APP_SHARED_PREFS, so it survives clearUsrData, and it reads true until set.
     */
    var isShowNotificationAlert: Boolean
        get() = sharedPreferencesApp.getBoolean(SHOW_ALERT, true)
        set(newValue) {
            with(sharedPreferencesApp.edit()) {
                putBoolean(SHOW_ALERT, newValue)
                commit()
            }
        }

    /**
     * Stays UNAUTHENTICATED until a state is first emitted.
     */
    val currentAuthState: AuthenticationState
        get() =
            lastAuthState ?: AuthenticationState.UNAUTHENTICATED

    /**
     * On the first read the token is loaded from EncSharedPrefs and cached. While nothing is
     * stored, every read goes back to the store.
     */
    val authToken: String?
        get() = if (currentAuthToken != null) {
            currentAuthToken
        } else {
            currentAuthToken = EncSharedPrefs.get(TOKEN_AUTH, null)
            currentAuthToken
        }

    val bioFlag: Boolean
        get() = sharedPreferences.getBoolean(BIO_FLAG, false)

    val bioToken: String?
        get() = EncSharedPrefs.get(TOKEN_BIO, null)

    val deviceId: String
        get() {
            // The id from DeviceInfoManager takes precedence: it is saved, and cleared there so
            // the move happens only once. Next comes the id already stored, and only then a newly
            // generated one. For example, a stored id "abc" there is moved here on the first read,
            // and later reads return "abc" from EncSharedPrefs.
            val newToken = DeviceInfoManager.getStoredId()
            val oldToken = EncSharedPrefs.get(DEVICE_ID, null)
            return if (newToken.isNotBlank()) {
                DeviceInfoManager.clearId()
                saveDeviceId(newToken)
            } else {
                if (oldToken.isNullOrBlank()) {
                    saveDeviceId()
                } else {
                    oldToken
                }
            }
        }

    val email: String?
        get() = EncSharedPrefs.get(EMAIL, null)

    val fastAnalytics: Boolean
        get() = sharedPreferences.getBoolean(FAST_LOGIN_ANALYTICS, false)

    val ibCode: String?
        get() = EncSharedPrefs.get(CODE_IB, null)

    val idMergeAlias: String
        get() {
            val currentAlias = EncSharedPrefs.get(ID_MERGE_ALIAS, null)
            val currentVersion = EncSharedPrefs.get(ID_MERGE_VERSION, "0")

            // A new alias is created when none exists or when the stored version is anything but
            // "1". For example, an alias stored with version "0" is replaced once; afterwards the
            // same alias is returned until the store is cleared.
            return if (currentAlias == null || currentVersion != "1") {
                EncSharedPrefs.save(ID_MERGE_VERSION, "1")
                val newAlias = randomKey(12)
                EncSharedPrefs.save(ID_MERGE_ALIAS, newAlias)
                newAlias
            } else {
                currentAlias
            }
        }

    val isFastAccessEnabled: Boolean
        get() = sharedPreferences.getBoolean(FAST_LOGIN, false)

    /**
     * Whether the login of the older app versions (LoginSharedPrefs) had the user on fast or
     * fingerprint login.
     */
    val isOldFastEnabled: Boolean
        get() = LoginSharedPrefs.getStatus().let {
            it == EnumLoginStatus.FAST_LOGIN.value || it == EnumLoginStatus.FINGER_LOGIN.value
        }

    /**
     * Absent values read as "", which clearUsrData treats as nothing to restore.
     */
    val pushToken: String
        get() = EncSharedPrefs.get(PUSH_TOKEN, "") ?: ""

    val resetPswUrl: String?
        get() = EncSharedPrefs.get(RESET_PSW, null)

    val shaExpiration: String
        get() = EncSharedPrefs.get(SHA_EXP, "") ?: ""

    val shaKey: String
        get() = EncSharedPrefs.get(SHA_KEY, "") ?: ""

    /**
     * The level comes from the stored user data; when no data exists or it cannot be parsed,
     * EnumAccountType.get receives null.
     */
    val userLevel: EnumAccountType
        get() = EnumAccountType.get(
            userData?.accountDetails?.level,
        )

    fun savePushToken(pushToken: String) {
        EncSharedPrefs.save(PUSH_TOKEN, pushToken)
    }

    fun saveResetPswUrl(url: String) {
        EncSharedPrefs.save(RESET_PSW, url)
    }

    fun saveShaExpiration(key: String) {
        EncSharedPrefs.save(SHA_EXP, key)
    }

    fun saveShaKey(key: String) {
        EncSharedPrefs.save(SHA_KEY, key)
    }

    suspend fun secondStepStrongLogin(
        token: String,
    ): Resource<String> {
        // Without a session id from the first step, no request is made and an error is returned at
        // once.
        val sessionId = sessionId ?: return Resource.error("Errore")

        val result =
            authRepository.secondStepSignIn(
                sessionId,
                token,
            )

        val data = result?.data

        return if (result?.internalErrror == "000" && data?.authToken != null && data.bioToken !=
            null
        ) {
            val initialAcc = userData?.accountDetails?.accountNumber
            val newAcc = data.accountDetails?.accountNumber

            // When the signed-in account number differs from the stored one, the previous user's
            // data is wiped before the new data is saved. If either number is unknown, nothing is
            // wiped.
            if (initialAcc != null && newAcc != null && initialAcc != newAcc) {
                clearUsrData()
            }

            saveUserData(data)
            saveAuthToken(data.authToken)
            saveIbCode(data.accountDetails?.ibCode)
            saveFastState(data.disclaimerUrl.isNullOrEmpty() || data.disclaimerUrl.isBlank())
            saveBioFlag(data.enableBioFlag)
            // Unlike the token logins, this step stores the bio token whatever enableBioFlag says,
            // and it does not touch the fast-login analytics flag.
            saveBioToken(data.bioToken)
            // A missing disclaimer URL is returned as "" rather than null.
            Resource.success(data.disclaimerUrl ?: "")
        } else {
            val throwable = result?.exception
            if (throwable is GeneralException) {
                Resource.error(
                    message = result?.responseDescr,
                    data = throwable.generalError.status,
                    motivation = throwable.generalError.motivation,
                )
            } else {
                Resource.error(
                    message = result?.responseDescr,
                )
            }
        }
    }

    // The same values in the function and property forms that the older callers use.
    @JvmName("userLevelOf") fun getUserLevel() = userLevel
    @JvmName("deviceIdOf") fun getDeviceId() = deviceId
    @JvmName("authTokenOf") fun getAuthToken() = authToken
    @JvmName("pushTokenOf") fun getPushToken() = pushToken
    @JvmName("ageOf") fun getAge() = age
    @JvmName("ibCodeOf") fun getIbCode() = ibCode
    @JvmName("bioFlagOf") fun getBioFlag() = bioFlag
    @JvmName("shaKeyOf") fun getShaKey() = shaKey
    @JvmName("resetPswUrlOf") fun getResetPswUrl() = resetPswUrl
    @JvmName("idMergeAliasOf") fun getIdMergeAlias() = idMergeAlias
    @JvmName("fastAnalyticsOf") fun getFastAnalytics() = fastAnalytics
    @JvmName("emailOf") fun getEmail() = email
    @JvmName("bioTokenOf") fun getBioToken() = bioToken
    @JvmName("fastAccessEnabledOf") fun isFastAccessEnabled() = isFastAccessEnabled
    /**
     * setFirstAccess and the firstAccess property both read and write the same FIRST_LOGIN flag as
     * isFirstAccess.
     */
    @JvmName("firstAccessOf") fun setFirstAccess(firstAccess: Boolean) { isFirstAccess = firstAccess }
    var firstAccess: Boolean
        @JvmName("firstAccessGet") get() = isFirstAccess
        @JvmName("firstAccessSet") set(value) { isFirstAccess = value }

    /**
     * Metodo per il logout in caso di scadenza del token di sessione
     */
    fun sessionExpiredLogout() {
        // Only changes the published state, and does so asynchronously on the Main scope, in the
        // same way as disassociateDevice.
        coroutineScope.launch {
            liveAuthState.emit(AuthenticationState.UNAUTHENTICATED)
            lastAuthState = AuthenticationState.UNAUTHENTICATED
        }
    }
}
