/*
 * Loads the user's profile with document status from HypeDataManager. In login mode it uses
 * loginGet on the plain path. Otherwise it uses get on the "/v2" path. getUserProfile takes the
 * mode from the one-shot inLogin flag. The Observable and suspend variants take it as an argument
 * and leave the flag alone. All of them go through loadProfile.
 */
package it.hype.core.oldcore.multihypeservices

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import it.hype.core.model.vo.UserProfileBean
import it.hype.core.oldcore.data.Result
import it.hype.core.oldcore.data.core.HypeDataManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

object UserServices {
    private const val PROFILE_PATH = "/u/profileWithDocumentStatus"
    // When set, the next getUserProfile call goes through HypeDataManager.loginGet
    // instead of HypeDataManager.get; the flag is reset after that call.
    var inLogin: Boolean = false

    fun getUserProfile(refresh: Boolean = false, fromDb: Boolean = false): Result<UserProfileBean>{
        // Read and clear happen in one synchronized block, so if inLogin is true and two threads
        // call at once, only one gets the login call and the other uses get.
        val login = synchronized(this) { inLogin.also { inLogin = false } }
        return loadProfile(refresh, fromDb, login)
    }

    private fun loadProfile(refresh: Boolean, fromDb: Boolean, login: Boolean): Result<UserProfileBean> {
        return if (login) {
            Timber.d("Login call")
            HypeDataManager.loginGet(PROFILE_PATH, UserProfileBean::class.java)
        }
        else HypeDataManager.get("/v2$PROFILE_PATH", UserProfileBean::class.java, fromDb) {
            !refresh
        }
    }

    fun getUserProfileAsObservable(refresh: Boolean = false, login: Boolean = false)
            : Observable<UserProfileBean> {
        return Observable.defer {
            // The login choice is passed with this call only.
            val r = loadProfile(refresh, false, login)
            // A set exception becomes onError; otherwise result is emitted and must be non-null.
            val exception = r.exception
            if (exception != null) Observable.error(exception)
            else Observable.just(r.result!!)
        }.subscribeOn(Schedulers.io())
    }

    suspend fun getUserProfileAsSuspendable(refresh: Boolean = false, login: Boolean = false)
            : Result<UserProfileBean> {
        return withContext(Dispatchers.IO) {
            // fromDb is always false here.
            loadProfile(refresh, false, login)
        }
    }
}
